package obteVex.guardRvalue.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import app.codec.StringDecoder;

/**
 * Functional interface (callback) used to handle the result of a "Consume Purchase" operation (consumeAsync) in the Google Play Billing Library.
 * It is called when Google Play processes a request to mark a consumable purchase as consumed.
 */
class ConsumeCallback implements ConsumeResponseListener {

    final BillingManager manager;
    private String productId;
    private Purchase purchase;

    public ConsumeCallback(BillingManager manager, String productId, Purchase purchase) {
        this.manager = manager;
        this.productId = productId;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for ( BillingListener listener : BillingManager.listeners ) {

                listener.onPurchaseProcessed(purchase, outToken, listener.productId.equals(productId));
            }
        } else {
            for ( BillingListener listener : BillingManager.listeners ) {

                listener.onError(RequestType.CONSUME, billingResult, listener.productId.equals(productId), null );
            }

            if ( BillingManager.iniDebug)
                BillingManager.logError( StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -22, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -22, new byte[]{}) + billingResult.getDebugMessage());

        }
    }
}
