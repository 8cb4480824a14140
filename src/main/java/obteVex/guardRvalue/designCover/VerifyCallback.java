/*
 * StringCallback for one verification request described by a PurchaseTokenCallback. Both outcomes
 * record events carrying the request's product id and order id, then log. An error goes to
 * forwardCaDestroy.postLoadError. A success parses the response, merges it with JSON built from
 * the request's orderId via BillingManager.mergeJson, and posts the result with the request's
 * purchase.
 */
package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.http.StringCallback;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;

import codec.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCallback implements StringCallback {
    final PurchaseTokenCallback request;

    VerifyCallback(PurchaseTokenCallback purchaseTokenCallback) {
        this.request = purchaseTokenCallback;
    }

    @Override
    public void onError(int i, String str) {
        defCheStatement.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.productId);
        defCheStatement.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.purchase.getOrderId());
        FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]), StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]) + i + StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97) + str);
        // Only the fixed message is forwarded, so the caller's str reaches the log and nothing
        // else.
        forwardCaDestroy.postLoadError(i, StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]));
    }

    @Override
    public void onSuccess(String str) {
        try {
            defCheStatement.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.productId);
            defCheStatement.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.purchase.getOrderId());
            FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]), StringDecryptor.decodeKeyFirst((byte) -97, new byte[0], new byte[0]) + str);
            JSONObject jSONObject = new JSONObject(str);
            // request.orderId must hold JSON object text. If it does not, the JSONException is
            // handled below exactly like a malformed response.
            jSONObject = BillingManager.mergeJson(new JSONObject(this.request.orderId), jSONObject);
            forwardCaDestroy.postPurchase(this.request.purchase, jSONObject.toString());
        } catch (JSONException e) {
            FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]), StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]) + e.getMessage());
            // No server code exists for a parse failure, so -1 is passed along with the exception
            // message.
            forwardCaDestroy.postLoadError(-1, e.getMessage());
        }
    }
}
