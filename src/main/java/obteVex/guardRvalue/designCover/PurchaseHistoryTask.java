/*
 * Forwards one purchase history record to forwardCaDestroy.itemProject, passing its original JSON,
 * its signature, its first product id, an empty string and its developer payload. A record with an
 * empty product list is ignored.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.PurchaseHistoryRecord;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class PurchaseHistoryTask implements Runnable {
    final PurchaseHistoryRecord purchaseHistoryRecord;

    PurchaseHistoryTask(PurchaseHistoryRecord purchaseHistoryRecord) {
        this.purchaseHistoryRecord = purchaseHistoryRecord;
    }

    @Override
    public void run() {
        if (purchaseHistoryRecord.getProducts().size() > 0) {
            // Only index 0 is logged and forwarded, so a record listing several products passes
            // just its first.
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 47) + purchaseHistoryRecord.getProducts().get(0));
            forwardCaDestroy.itemProject(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature(), purchaseHistoryRecord.getProducts().get(0), "", purchaseHistoryRecord.getDeveloperPayload());
        }
    }
}
