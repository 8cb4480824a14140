package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;

import app.codec.StringDecoder;

/**
 * A Runnable that stores a single product ID in one of two saved lists.
 * <p>
 * This task checks if the product ID is already present to prevent duplicates.
 * Product IDs ending in a given suffix are stored without it in a separate list.
 * Each list is saved after it changes.
 * </p>
 */
 class SkuRegistrationTask implements Runnable {
    final String productId;

    /**
     * @param productId The product identifier to be stored.
     */
    SkuRegistrationTask(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        if (forwardCaDestroy.billingHelper == null || !forwardCaDestroy.initialized) {
            forwardCaDestroy.postQueryError(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42));
            return;
        }

        FileLogger.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}) + productId);

        // Product IDs with the suffix are stored without it in a separate list.
        if (productId.endsWith(StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}))) {
            FileLogger.verbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                    StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42) + productId);
            String skuBase = productId.substring(0, productId.length()
                    - StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}).length());
            if (!forwardCaDestroy.restoredSkus.contains(skuBase)) {
                FileLogger.verbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                        StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}) + skuBase);
                forwardCaDestroy.restoredSkus.add(skuBase);
                BillingManager.saveStrings(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                        forwardCaDestroy.restoredSkus);
            }
        } else {
            // Add other product IDs to the product list if not already present.
            if (!forwardCaDestroy.productIds.contains(productId)) {
                forwardCaDestroy.productIds.add(productId);
                BillingManager.saveStrings(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}),
                        forwardCaDestroy.productIds);
            }
        }

    }
}
