/*
 * Registers one path as a product id in the shared billing state held by forwardCaDestroy, and
 * saves the changed list through BillingManager.saveSkuList. A path ending in a certain decoded
 * suffix has the suffix removed and goes to pendingSkus. Any other path goes to skuList as it is.
 * If billing is not ready, it posts an init error instead.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingManager;

import app.codec.StringDecoders;

class AddPathTask implements Runnable {
    final String path;

    AddPathTask(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        if (forwardCaDestroy.billingHelper != null && forwardCaDestroy.initialized) {
            LogManager.logDebug(forwardCaDestroy.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}) + this.path);
            String skuId;
            if (this.path.endsWith(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12))) {
                // The suffix is removed by its length: a 10-character path with a 4-character
                // suffix keeps its first 6 characters.
                skuId = this.path.substring(0, this.path.length() - StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12).length());
                // The contains check keeps each list free of duplicates and skips the save when
                // nothing changed.
                if (!forwardCaDestroy.pendingSkus.contains(skuId)) {
                    forwardCaDestroy.pendingSkus.add(skuId);
                    BillingManager.saveSkuList(StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}), forwardCaDestroy.pendingSkus);
                }
            } else if (!forwardCaDestroy.skuList.contains(this.path)) {
                forwardCaDestroy.skuList.add(this.path);
                BillingManager.saveSkuList(StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}), forwardCaDestroy.skuList);
            }
        } else {
            forwardCaDestroy.postInitError(-1, StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
        }
    }
}
