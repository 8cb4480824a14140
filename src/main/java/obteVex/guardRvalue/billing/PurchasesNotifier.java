/*
 * Broadcasts the result of a past-purchases query to every listener in BillingManager.listeners.
 * On an OK code with a non-null list, each listener receives the full purchase list through
 * onPurchasesRestored; otherwise each receives onError tagged RequestType.QUERY_PURCHASES.
 */
package obteVex.guardRvalue.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Notifies registered listeners about the result of a query to Google Play
 * for previous purchases.
 */
class PurchasesNotifier implements PurchasesResponseListener {

    final BillingManager manager;
    private String ownerId;

    public PurchasesNotifier(BillingManager manager, String ownerId) {
        this.manager = manager;
        this.ownerId = ownerId;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                list != null ) {
            for ( BillingListener listener : BillingManager.listeners ) {
                listener.onPurchasesRestored(list);
            }
        } else {
            for ( BillingListener listener : BillingManager.listeners ) {
                // Only the error path uses ownerId, flagging the listener whose productId equals
                // it; on success all listeners get the same list with no such flag.
                listener.onError(RequestType.QUERY_PURCHASES, billingResult, listener.productId.equals(ownerId), null );
            }
        }
    }
}
