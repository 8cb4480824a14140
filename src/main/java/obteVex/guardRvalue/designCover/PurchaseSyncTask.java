/*
 * Runnable that passes one Purchase to PurchaseVerifier.verifyPurchase with its original JSON,
 * signature, first product id, order id and developer payload, after logging the product id and
 * the JSON.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class PurchaseSyncTask implements Runnable {
    final Purchase purchase;

    PurchaseSyncTask(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A purchase with no products is skipped without logging, because get(0) would otherwise
        // throw.
        if (purchase.getProducts().size() > 0) {
            LogManager.logInfo(PurchaseVerifier.getTag(), StringDecoders.decodeReordered((byte) 11, new byte[]{}, new byte[]{}) + ((String) purchase.getProducts().get(0)));
            String originalJson = purchase.getOriginalJson();
            LogManager.logInfo(PurchaseVerifier.getTag(), StringDecoders.decodeReordered((byte) 11, new byte[]{}, new byte[]{}) + originalJson);
            PurchaseVerifier.verifyPurchase(originalJson, purchase.getSignature(), (String) purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
