/*
 * Reacts to the billing client's connection events for one product ID and passes the outcome to
 * every listener in the shared static BillingManager.listeners list. A successful setup tells each
 * listener whether it is the one bound to this product. It then clears the manager's pending and
 * cached state for the product, and only after that queries purchases, whose results go back to
 * the manager. A failed setup logs the response code and debug message and reports a SETUP error
 * to each listener instead.
 */
package obteVex.guardRvalue.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.List;

import app.codec.StringDecoder;

class BillingSetupListener implements BillingClientStateListener {
    final String productId;
    final BillingManager manager;
    BillingSetupListener(BillingManager manager, String productId) {
        this.manager = manager;
        this.productId = productId;
    }
    @Override
    public void onBillingServiceDisconnected() {
        // A dropped connection is reported through onReady on every registered listener, whatever
        // product it is bound to.
        for (BillingListener listener : BillingManager.listeners) {
            listener.onReady();
        }
        BillingManager.logMessage((StringDecoder.decodeKeyFirst((byte) (0x15), new byte[] {}, new byte[] {})));
    }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        FileLogger.debug((StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) (0x15), new byte[] {})), (StringDecoder.decodeKeyFirst((byte) (0x15), new byte[] {}, new byte[] {})));
        // Zero is the billing library's OK response code; any other code takes the error branch.
        if (billingResult.getResponseCode() == 0) {
            for (BillingListener lifecycleOwner : BillingManager.listeners) {
                lifecycleOwner.onConnectionChanged(lifecycleOwner.productId.equals(productId));
            }
            // Both clear calls finish before the purchase query is issued, so the callback below
            // can only run after the product's state has been reset.
            manager.clearPending(productId);
            manager.clearCache(productId);
            manager.queryPurchases(productId, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                    // The callback's own BillingResult is not checked; the purchase list goes to
                    // the manager together with a fixed label produced by StringDecoder.
                    manager.onPurchasesQueried(productId, (StringDecoder.decodeKeyFirst((byte) (0x44), new byte[] {}, new byte[] {})), purchases);
                }
            });
        } else {
            BillingManager.logMessage((StringDecoder.decodeKeyFirst((byte) (0x15), new byte[] {}, new byte[] {})) + billingResult.getResponseCode());
            BillingManager.logMessage((StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) (0x15), new byte[] {})) + billingResult.getDebugMessage());
            for (BillingListener listener : BillingManager.listeners) {
                // The last argument is always null here, and the boolean tells each listener
                // whether its productId matches the one whose setup failed.
                listener.onError(RequestType.SETUP, billingResult, listener.productId.equals(productId), null);
            }
        }
    }
}
