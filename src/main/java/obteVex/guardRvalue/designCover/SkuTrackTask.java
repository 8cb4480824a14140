/*
 * Records a SKU in two shared BillingBridge lists, trackedSkus and skuList. Each list is saved
 * through BillingManager.saveSkuList only when the SKU was newly added to it.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingManager;

import app.codec.StringDecoders;

class SkuTrackTask implements Runnable {
    final String sku;

    SkuTrackTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        // Without a helper or finished initialization, it posts init error -1 and leaves both
        // lists unchanged.
        if (BillingBridge.billingHelper == null || !BillingBridge.initialized) {
            BillingBridge.postInitError(-1, StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
            return;
        }
        LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}) + sku);
        // The contains check keeps each list free of duplicates, so adding a known SKU again saves
        // nothing.
        if (!BillingBridge.trackedSkus.contains(sku)) {
            BillingBridge.trackedSkus.add(sku);
            BillingManager.saveSkuList(StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}), BillingBridge.trackedSkus);
        }
        if (!BillingBridge.skuList.contains(sku)) {
            BillingBridge.skuList.add(sku);
            BillingManager.saveSkuList(StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}), BillingBridge.skuList);
        }
    }
}
