// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetailsResponseListener (called members only).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
