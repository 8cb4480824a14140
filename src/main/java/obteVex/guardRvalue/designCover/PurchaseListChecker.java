/*
 * Runs on the UI thread after a purchase query returns and decides what to do with the purchase
 * held by the callback's verifier. A null list logs a warning and posts an error with code -1.
 * Otherwise it scans the list for a purchase whose first product ID matches. A match hands that
 * purchase to the billing helper for consumption. No match delivers the product, drops its entry
 * from the shared product map and saves the map.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingManager;

import java.util.List;

import app.codec.StringDecoders;

class PurchaseListChecker implements Runnable {

    final PurchaseQueryCallback callback;
    final List purchases;

    PurchaseListChecker(PurchaseQueryCallback callback, List purchases) {
        this.callback = callback;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (purchases == null) {
            LogManager.logWarn(PurchaseController.getTag(),
                    StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}));
            PurchaseController.postError(-1,
                    StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}));
            return;
        }

        boolean found = false;
        // Only the first product ID of each purchase is compared, so a multi-product purchase
        // matches on its first entry alone; the loop stops at the first hit.
        for (Purchase purchase : (List<Purchase>) purchases) {
            if ((purchase.getProducts()).get(0).equals((callback.taskRef.purchase.getProducts()).get(0))) {
                found = true;
                break;
            }
        }

        LogManager.logInfo(PurchaseController.getTag(),
                StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}) + found);
        if (found) {
            LogManager.logWarn(PurchaseController.getTag(),
                    StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14));
            // billingHelper is static shared state and may be null, in which case nothing is
            // consumed here.
            if (PurchaseController.billingHelper != null) {
                PurchaseController.billingHelper.consumeForActivity(PurchaseController.activity, callback.taskRef.purchase);
            }
        } else {
            LogManager.logInfo(PurchaseController.getTag(),
                    StringDecoders.decodeKeyFirst((byte) 14, new byte[]{}, new byte[]{}));
            PurchaseController.deliverProduct((callback.taskRef.purchase.getProducts()).get(0), callback.taskRef.purchase.getOrderId(), callback.taskRef.purchase.getDeveloperPayload());
            // The entry is removed before saving, so the saved map no longer holds the product
            // just delivered.
            callback.productMap.remove((callback.taskRef.purchase.getProducts()).get(0));
            BillingManager.saveSubscriptionTokens(callback.productMap);
        }
    }
}
