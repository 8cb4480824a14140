/*
 * Listener for an owned-purchases query that moves the result onto the UI thread through
 * forwardCaDestroy.activity, where OwnedPurchaseCheck receives this callback, with its processor
 * and map, plus the purchase list.
 */
package obteVex.guardRvalue.designCover;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

/* Owned purchases for PurchaseProcessor go to OwnedPurchaseCheck on the UI thread. */
class PurchaseCallback implements PurchasesResponseListener {
    final PurchaseProcessor processor;
    final Map<String, String> ownedPurchases;

    PurchaseCallback(PurchaseProcessor processor, Map<String, String> ownedPurchases) {
        this.processor = processor;
        this.ownedPurchases = ownedPurchases;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // The BillingResult is not examined here, so the list is handed on whatever the response
        // code.
        forwardCaDestroy.activity.runOnUiThread(new OwnedPurchaseCheck(this, purchases));
    }
}
