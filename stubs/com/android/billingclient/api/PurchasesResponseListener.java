// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesResponseListener (called members only).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
