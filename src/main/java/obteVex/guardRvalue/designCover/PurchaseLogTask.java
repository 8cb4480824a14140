/*
 * Runnable that handles a completed purchase, but only when the purchase lists at least one
 * product. It logs the first product id and the sku, marks the sku through
 * BillingManager.trackProduct, then passes the signature, first product id, order id and developer
 * payload to forwardCaDestroy.itemProject.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecryptor;

class PurchaseLogTask implements Runnable {

    final Purchase purchase;
    final String sku;

    PurchaseLogTask( Purchase purchase, String sku) {
        this.purchase = purchase;
        this.sku = sku;
    }

    @Override
    public void run() {
        // A purchase with an empty product list is skipped completely, with no logging or
        // tracking.
        if (purchase.getProducts().size() > 0) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2f), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2f) + purchase.getProducts().get(0));
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2f), StringDecryptor.decodeWithSeedLead((byte) 0x2f, new byte[]{}, new byte[]{}) + sku);
            String signature = purchase.getSignature();
            // Only the first product is used, even if the purchase lists several.
            String baseProductId = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();
            BillingManager.trackProduct(sku);
            forwardCaDestroy.itemProject(sku, signature, baseProductId, orderId, developerPayload);
        }
    }
}
