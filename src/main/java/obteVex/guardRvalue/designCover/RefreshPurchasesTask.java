/*
 * Resets shared purchase state on forwardCaDestroy and restarts billing. pendingProducts is
 * created if absent and then emptied, and cacheHit and serviceConnected are set to false. After
 * that, connectClient and tryRestoreCache run on the shared activity, in that order. Without an
 * initialized billing helper, the task reports -1 through postError and stops.
 */
package obteVex.guardRvalue.designCover;

import java.util.ArrayList;

import app.codec.StringDecoder;

class RefreshPurchasesTask implements Runnable {
    @Override
    public void run() {
        if ((forwardCaDestroy.billingHelper == null) || (!forwardCaDestroy.initialized)) {
            forwardCaDestroy.postError(-1, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 42));
            return;
        }
        if (forwardCaDestroy.billingHelper != null) {
            if (forwardCaDestroy.pendingProducts == null) {
                forwardCaDestroy.pendingProducts = new ArrayList<>();
            }
            forwardCaDestroy.pendingProducts.clear();
            // Both flags are cleared before connectClient, so anything that call sets starts from
            // false.
            forwardCaDestroy.cacheHit = false;
            forwardCaDestroy.serviceConnected = false;
            forwardCaDestroy.logInfo(StringDecoder.decodeWithSeedLead((byte) 42, new byte[]{}, new byte[]{}));
            forwardCaDestroy.connectClient(forwardCaDestroy.activity);
            forwardCaDestroy.logInfo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 42, new byte[]{}));
            forwardCaDestroy.tryRestoreCache(forwardCaDestroy.activity);
        }
    }
}
