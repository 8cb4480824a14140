/*
 * Continues a purchase flow after a token request finishes. On success it stores the token in
 * forwardCaDestroy.fcmToken, logs it, and starts verification with BillingManager.verifyPurchase,
 * which gets a new VerifyCallback wrapping this callback. A failed token request and an
 * IOException from starting verification are both reported through postError with code -1.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.billing.PurchaseCallback;

import java.io.IOException;

import app.codec.StringDecoder;

class PurchaseTokenCallback implements PurchaseCallback {
    final Purchase purchase;
    final String productId;
    final String orderId;
    final BillingEventHandler verifier;

    PurchaseTokenCallback(BillingEventHandler v, String p, Purchase pu, String s) {
        verifier = v;
        productId = p;
        purchase = pu;
        orderId = s;
    }

    @Override
    public void onError(String message) {
        FileLogger.debug(StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}),
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -59) +
                        message);
        forwardCaDestroy.postError(-1, message);
    }

    @Override
    public void onSuccess(String fcmToken) {
        forwardCaDestroy.fcmToken = fcmToken;
        FileLogger.info(StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -59, new byte[]{}) +
                        forwardCaDestroy.fcmToken);

        try {
            // The delegate, product id and purchase token come from the constructor, and the fcm
            // token is the value stored just above.
            BillingManager.verifyPurchase(verifier.delegate, productId, purchase.getPurchaseToken(),
                    forwardCaDestroy.fcmToken,
                    new VerifyCallback(this));
        } catch (IOException e) {
            FileLogger.info(StringDecoder.decodeKeyFirst((byte) -59, new byte[]{}, new byte[]{}),
                    e.getMessage());
            forwardCaDestroy.postError(-1, e.getMessage());
        }
    }
}
