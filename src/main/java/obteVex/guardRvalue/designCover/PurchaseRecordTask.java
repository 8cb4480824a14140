/*
 * Runnable that records one purchase through PurchaseVerifier.recordPurchase. Before the call it
 * replaces any null or empty order id, product id or payload with an empty string. It logs each
 * value before the call and a closing marker after it.
 */
package obteVex.guardRvalue.designCover;

import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class PurchaseRecordTask implements Runnable {
    final String orderId;
    final String payload;
    final String productId;

    PurchaseRecordTask(String orderId, String productId, String payload) {
        this.orderId = orderId;
        this.productId = productId;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public void run() {
        String product;
        String payloadValue;
        String empty = "";
        // TextUtils.isEmpty treats both null and "" as empty, so recordPurchase never receives
        // null. For example, a null orderId becomes "", while "abc" passes through unchanged.
        String order = !TextUtils.isEmpty(this.orderId) ? this.orderId : empty;
        if (!TextUtils.isEmpty(this.productId)) {
            product = this.productId;
        } else {
            product = empty;
        }
        if (!TextUtils.isEmpty(this.payload)) {
            payloadValue = this.payload;
        } else {
            payloadValue = empty;
        }
        LogManager.logDebug(PurchaseVerifier.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) 109, new byte[]{}));
        LogManager.logInfo(PurchaseVerifier.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 109) + order);
        LogManager.logInfo(PurchaseVerifier.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) 109, new byte[]{}) + product);
        LogManager.logInfo(PurchaseVerifier.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 109) + payloadValue);
        // Runs after all three values are logged; the closing debug line comes after it, so an
        // exception from recordPurchase skips that line.
        PurchaseVerifier.recordPurchase(order, product, payloadValue);
        LogManager.logDebug(PurchaseVerifier.getTag(), StringDecoders.decodeReordered((byte) 109, new byte[]{}, new byte[]{}));
    }
}
