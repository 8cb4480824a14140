/*
 * Handles the HTTP reply for one order verification request held in a VerifyRequest. On both
 * outcomes it first writes the request's product id and the purchase's order id into
 * defCheStatement records, then logs. A failure is passed to PurchaseVerifier.postError with the
 * HTTP code. A successful body is parsed as JSON, merged with the request's own payload JSON, and
 * handed to PurchaseVerifier.postPurchase together with the purchase.
 */
package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.http.StringCallback;

import app.codec.StringDecoders;

import org.json.JSONException;
import org.json.JSONObject;

class OrderResultCallback implements StringCallback {
    /**
     * Supplies productId, purchase and payload to both callbacks; payload must parse as a JSON
     * object, or onSuccess ends in its JSONException branch.
     */
    final VerifyRequest request;

    OrderResultCallback(VerifyRequest request) {
        this.request = request;
    }

    @Override // obteVex.guardRvalue.http.StringCallback
    public void onError(int code, String message) {
        defCheStatement.putRecord(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -33), this.request.productId);
        defCheStatement.putRecord(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -33), this.request.purchase.getOrderId());
        LogManager.logWarn(PurchaseVerifier.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -33) + code + StringDecoders.decodeString(new byte[]{}, (byte) -33, new byte[]{}) + message);
        PurchaseVerifier.postError(code, StringDecoders.decodeString(new byte[]{}, (byte) -33, new byte[]{}));
    }

    @Override // obteVex.guardRvalue.http.StringCallback
    public void onSuccess(String result) {
        try {
            defCheStatement.putRecord(StringDecoders.decodeReordered((byte) -33, new byte[]{}, new byte[]{}), this.request.productId);
            defCheStatement.putRecord(StringDecoders.decodeReordered((byte) -33, new byte[]{}, new byte[]{}), this.request.purchase.getOrderId());
            LogManager.logWarn(PurchaseVerifier.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) -33, new byte[]{}) + result);
            JSONObject json1 = new JSONObject(result);
            // The request payload is the first argument and the server reply the second to
            // mergeJson; postPurchase receives the merged text, not the raw reply.
            JSONObject mergedJson = BillingManager.mergeJson(new JSONObject(this.request.payload), json1);
            PurchaseVerifier.postPurchase(this.request.purchase, mergedJson.toString());
        } catch (JSONException e) {
            LogManager.logWarn(PurchaseVerifier.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -33) + e.getMessage());
            PurchaseVerifier.postError(-1, e.getMessage());
        }
    }
}
