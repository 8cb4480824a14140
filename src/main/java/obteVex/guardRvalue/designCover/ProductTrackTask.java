/*
 * Records a product id in two shared id lists on forwardCaDestroy, and saves each list through
 * BillingManager.saveList only when that list grows. It first needs a billing helper and the
 * initialized flag; if either is missing, it reports -1 through postQueryError and stops.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class ProductTrackTask implements Runnable {
    final String productId;

    ProductTrackTask(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        if ((forwardCaDestroy.billingHelper == null) || (!forwardCaDestroy.initialized)) {
            forwardCaDestroy.postQueryError(-1, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 42));
            return;
        }
        FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 42), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 42, new byte[]{}) + productId);
        // The contains checks keep both lists free of duplicates and skip the save when the id is
        // already there.
        if (!forwardCaDestroy.subscriptionIds.contains(productId)) {
            forwardCaDestroy.subscriptionIds.add(productId);
            BillingManager.saveList(StringDecoder.decodeWithSeedLead((byte) 42, new byte[]{}, new byte[]{}), forwardCaDestroy.subscriptionIds);
        }
        if (!forwardCaDestroy.productIds.contains(productId)) {
            forwardCaDestroy.productIds.add(productId);
            BillingManager.saveList(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 42, new byte[]{}), forwardCaDestroy.productIds);
        }
    }
}
