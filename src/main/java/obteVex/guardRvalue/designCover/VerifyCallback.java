package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.DebugTracker;
import obteVex.guardRvalue.net.http.PurchaseListener;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;

import codec.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCallback implements PurchaseListener {
    final PurchaseTokenCallback request;

    VerifyCallback(PurchaseTokenCallback purchaseTokenCallback) {
        this.request = purchaseTokenCallback;
    }

    @Override
    public void onError(int i, String str) {
        DebugTracker.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.productId);
        DebugTracker.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.purchase.getOrderId());
        FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]), StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]) + i + StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97) + str);
        PurchaseHelper.postLoadError(i, StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]));
    }

    @Override
    public void onSuccess(String str) {
        try {
            DebugTracker.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.productId);
            DebugTracker.recordEvent(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -97), this.request.purchase.getOrderId());
            FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]), StringDecryptor.decodeKeyFirst((byte) -97, new byte[0], new byte[0]) + str);
            JSONObject jSONObject = new JSONObject(str);
            jSONObject = BillingManager.mergeJson(new JSONObject(this.request.orderId), jSONObject);
            PurchaseHelper.postPurchase(this.request.purchase, jSONObject.toString());
        } catch (JSONException e) {
            FileLogger.info(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]), StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -97, new byte[0]) + e.getMessage());
            PurchaseHelper.postLoadError(-1, e.getMessage());
        }
    }
}
