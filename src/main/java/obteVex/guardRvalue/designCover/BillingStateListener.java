/*
 * Billing connection listener that records the connection state in
 * forwardCaDestroy.serviceConnected and, on a successful setup, moves on to the restore check.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/* Connection result of a restore (RefreshPurchasesTask): once connected, checks whether the restore has finished. */
class BillingStateListener implements BillingClientStateListener {
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            forwardCaDestroy.serviceConnected = true;
            forwardCaDestroy.checkRestoreComplete();
        } else {
            // Any non-OK code leaves serviceConnected as it was and forwards the code together
            // with the debug message.
            forwardCaDestroy.postError(billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only the flag is cleared; no reconnect is started here.
        forwardCaDestroy.serviceConnected = false;
    }
}
