/*
 * Handles one completed Purchase for a given sku. It logs the first product id and the sku, saves
 * the sku through BillingManager.saveToken, then passes the signature, product id, order id and
 * developer payload to forwardCaDestroy.itemProject.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import app.codec.StringDecoders;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

class PurchaseTask implements Runnable {
    final Purchase purchase;
    final String sku;

    PurchaseTask(Purchase purchase, String sku) {
        this.purchase = purchase;
        this.sku = sku;
    }

    @Override
    public void run() {
        // A purchase with an empty product list is skipped entirely, and only the first product id
        // is read.
        if (purchase.getProducts().size() > 0) {
            LogManager.logWarn(forwardCaDestroy.getTag(), StringDecoders.decodeReordered((byte) 11,
                    new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
            LogManager.logWarn(forwardCaDestroy.getTag(), StringDecoders.decodeReordered((byte) 11,
                    new byte[]{}, new byte[]{}) + sku);

            String signature = purchase.getSignature();
            String productId = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();
                // The sku field is what gets saved here, and this happens before itemProject is
                // called.
                BillingManager.saveToken(sku);

                forwardCaDestroy.itemProject(sku, signature, productId, orderId,
                        developerPayload);
        }
    }
}
