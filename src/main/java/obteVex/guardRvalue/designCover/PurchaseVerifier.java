/*
 * Checks a billing purchase in two steps, driven by PurchaseCallback. onSuccess stores the
 * returned token in the shared forwardCaDestroy.pendingPayload, then passes the package name, the
 * purchase token and that payload to BillingManager.verifyPurchase. A successful verification
 * response is parsed, merged into the purchase's own JSON, and posted only if
 * forwardCaDestroy.isStillValid accepts it. Every failure is reported through
 * forwardCaDestroy.postError, with -1 when no code is available.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import obteVex.guardRvalue.http.StringCallback;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.billing.PurchaseCallback;

import app.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifier implements PurchaseCallback {
    final coSpeDelegation delegate;
    final String packageName;
    final Purchase purchase;
    final String purchaseJson;

    /**
     * purchaseJson is kept separately from purchase because it becomes the base object that the
     * verification response is merged into.
     */
    PurchaseVerifier(coSpeDelegation delegate, String packageName, Purchase purchase, String purchaseJson) {
        this.delegate = delegate;
        this.packageName = packageName;
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    @Override
    public void onError(String token) {
        FileLogger.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}) + token);
        // A token failure has no numeric code of its own, so -1 is reported.
        forwardCaDestroy.postError(-1, token);
    }

    @Override
    public void onSuccess(String token) {
        // The verify call and the log line both read the payload back from this shared static
        // field, so it must be set first.
        forwardCaDestroy.pendingPayload = token;
        FileLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}) + forwardCaDestroy.pendingPayload);
        try {
            BillingManager.verifyPurchase(delegate, packageName, purchase.getPurchaseToken(), forwardCaDestroy.pendingPayload, new StringCallback() {
                @Override
                public void onError(int code, String message) {
                    FileLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}),
                            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -26) + code
                            + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}) + message);
                    // The verifier's own error code is passed through unchanged.
                    forwardCaDestroy.postError(code,
                            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -26) + message);
                }

                @Override
                public void onSuccess(String responses) {
                    try {
                        FileLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}),
                                StringDecoder.decodeKeyFirst((byte) -26, new byte[]{}, new byte[]{}) + responses);
                        JSONObject obj = new JSONObject(responses);
                        // Malformed purchaseJson or response text throws JSONException here, which
                        // the catch below reports.
                        JSONObject newobj = BillingManager.mergeJson(new JSONObject(purchaseJson), obj);
                        // Products are recorded before the validity check, so they are added even
                        // when the merged object is rejected.
                        forwardCaDestroy.pendingProducts.addAll(purchase.getProducts());
                        if (forwardCaDestroy.isStillValid(newobj)) {
                            forwardCaDestroy.postPurchase(purchase, newobj.toString());
                        }
                        // This runs whether or not the purchase was posted, but is skipped when
                        // parsing fails.
                        forwardCaDestroy.cacheHit = true;
                        forwardCaDestroy.checkRestoreComplete();
                    } catch (JSONException e) {
                        forwardCaDestroy.postError(-1, e.getMessage());
                        FileLogger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -26, new byte[]{}), e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // This catches exceptions thrown while the verify call is being started; errors
            // reported later go to the callback's onError instead.
            forwardCaDestroy.postError(-1, e.getMessage());
            FileLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42), e.getMessage());
        }
    }
}
