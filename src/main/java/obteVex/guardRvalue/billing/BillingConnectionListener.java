/*
 * Reacts to the billing client's connection lifecycle and passes each outcome to every listener in
 * BillingManager.purchaseListeners, marking the listener whose key matches this instance's key.
 * After a successful setup it asks the manager to refresh in-app and subscription purchases for
 * that key, then queries purchases and hands the returned list to handlePurchases. A failed setup
 * logs the response code and debug message and reports SETUP_ERROR. A disconnect only notifies
 * listeners and logs.
 */
package obteVex.guardRvalue.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.codec.StringDecoders;

class BillingConnectionListener implements BillingClientStateListener {

    final BillingManager manager;
    /**
     * Identifies which registered listener owns this connection; each listener compares its own
     * key with it.
     */
    final String key;
    BillingConnectionListener(BillingManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onBillingServiceDisconnected() {
        for (BillingListenerBase listener : BillingManager.purchaseListeners) {
            listener.onDisconnected();
        }

        BillingManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte)116, new byte[]{}));
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingListenerBase listener : BillingManager.purchaseListeners) {
                // Every listener hears that setup finished, but only one whose key equals this key
                // gets true.
                listener.onSetupFinished(listener.key.equals(key));
            }
            manager.refreshInApp(key);
            manager.refreshSubPurchases(key);

            manager.queryPurchases(key, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> list) {
                    // The query's own response code is not checked, so the list is passed on
                    // whatever the result.
                    manager.handlePurchases(key, StringDecoders.decodeReordered((byte)105, new byte[]{}, new byte[]{}), list);
                }
            });
        } else {
            BillingManager.logDebug(StringDecoders.decodeReordered((byte)116, new byte[]{}, new byte[]{}) + result.getResponseCode());
            BillingManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)116) + result.getDebugMessage());
            for (BillingListenerBase listener : BillingManager.purchaseListeners) {
                // A setup failure carries no purchase data, so the last argument is null.
                listener.onError(BillingEvent.SETUP_ERROR, result, listener.key.equals(key), null);
            }
        }
    }
}
