/*
 * Acts on one purchase according to its state. A purchased one goes to the controller, and then a
 * consume task is queued on the UI thread. A pending one reports its order ID and product ID to
 * analytics, appends a note to the shared log buffer and posts an error. Any other state does
 * nothing.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;

import app.codec.StringDecoders;

class PurchaseStateHandler implements Runnable {

    final BillingEventHandler activity;
    final Purchase purchase;
    final String productId;
    /**
     * StringBuffer's methods are synchronized, so appends from this task's thread do not race
     * other appends to the same buffer.
     */
    final StringBuffer logBuffer;

    PurchaseStateHandler(BillingEventHandler activity, Purchase purchase, String productId, StringBuffer logBuffer) {
        this.activity = activity;
        this.purchase = purchase;
        this.productId = productId;
        this.logBuffer = logBuffer;
    }

    @Override
    public void run() {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            PurchaseController.onPurchased(purchase);
            activity.delegate.runOnUiThread(new PurchaseConsumeTask(this));

        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            AnalyticsHub.report(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 60),
                    purchase.getOrderId());
            AnalyticsHub.report(StringDecoders.decode(new byte[]{}, (byte) 60, new byte[]{}),
                    productId);
            logBuffer.append(StringDecoders.decode(new byte[]{}, (byte) 60, new byte[]{}));

            // The error code passed here is the purchase state constant itself, not a fixed error
            // number.
            PurchaseController.postError(purchase.getPurchaseState(),
                    StringDecoders.decode(new byte[]{}, (byte) 60, new byte[]{}));
        }
    }

}
