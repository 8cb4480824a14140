package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import evreLix.popIllinois.deleInitialization.PurchaseDelegate;

import obteVex.guardRvalue.net.http.PurchaseListener;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.billing.TokenCallback;

import app.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifier implements TokenCallback {
    final PurchaseDelegate delegate;
    final String packageName;
    final Purchase purchase;
    final String purchaseJson;

    PurchaseVerifier(PurchaseDelegate delegate, String packageName, Purchase purchase, String purchaseJson) {
        this.delegate = delegate;
        this.packageName = packageName;
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    @Override
    public void onFailure(String token) {
        FileLogger.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}) + token);
        PurchaseCoordinator.postError(-1, token);
    }

    @Override
    public void onSuccess(String token) {
        PurchaseCoordinator.pendingPayload = token;
        FileLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) + PurchaseCoordinator.pendingPayload);
        try {
            BillingManager.verifyPurchase(delegate, packageName, purchase.getPurchaseToken(), PurchaseCoordinator.pendingPayload, new PurchaseListener() {
                @Override
                public void onError(int code, String message) {
                    FileLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}),
                            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -26) + code
                            + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}) + message);
                    PurchaseCoordinator.postError(code,
                            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -26) + message);
                }

                @Override
                public void onResponse(String responses) {
                    try {
                        FileLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}),
                                StringDecoder.decodeKeyFirst((byte) -26, new byte[]{}, new byte[]{}) + responses);
                        JSONObject obj = new JSONObject(responses);
                        JSONObject newobj = BillingManager.mergeJson(new JSONObject(purchaseJson), obj);
                        PurchaseCoordinator.pendingProducts.addAll(purchase.getProducts());
                        if (PurchaseCoordinator.isStillValid(newobj)) {
                            PurchaseCoordinator.postPurchase(purchase, newobj.toString());
                        }
                        PurchaseCoordinator.cacheHit = true;
                        PurchaseCoordinator.checkRestoreComplete();
                    } catch (JSONException e) {
                        PurchaseCoordinator.postError(-1, e.getMessage());
                        FileLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}), e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            PurchaseCoordinator.postError(-1, e.getMessage());
            FileLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42), e.getMessage());
        }
    }
}
