/*
 * Reports the outcome of a purchase acknowledgement to every listener in the shared
 * BillingManager.listeners collection. An OK response code sends onPurchaseUpdated to each
 * listener; any other code sends onError tagged RequestType.ACKNOWLEDGE, and also logs an error
 * line when BillingManager.iniDebug is set. In both branches the boolean tells a listener whether
 * its own productId equals the one this callback was built with, so a single broadcast lets each
 * listener recognise its own request.
 */
package obteVex.guardRvalue.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.codec.StringDecoder;

/**
 * Callback used to handle the result of an "Acknowledge Purchase" operation (acknowledgePurchase) in the Google Play Billing Library.
 * It notifies all registered listeners of the outcome.
 */
class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {

    final BillingManager manager;
    private String productId;
    private Purchase purchase;

    public AcknowledgeCallback(BillingManager manager, String productId, Purchase purchase) {
        this.manager = manager;
        this.productId = productId;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for ( BillingListener listener : BillingManager.listeners ) {

                // Every listener receives the same purchase, and only the equality flag differs
                // between them.
                listener.onPurchaseUpdated(purchase, listener.productId.equals(productId));
            }
        } else {
            for ( BillingListener listener : BillingManager.listeners ) {

                // An empty product list leaves no id from which to look up a product type, so an
                // empty type string is sent instead of calling manager.getProductType.
                if ( purchase.getProducts().size() > 0 ) {
                    listener.onError(RequestType.ACKNOWLEDGE, billingResult, listener.productId.equals(productId), manager.getProductType(purchase.getProducts().get(0) ));
                } else {
                    listener.onError(RequestType.ACKNOWLEDGE, billingResult, listener.productId.equals(productId), "" );
                }
            }

            if ( BillingManager.iniDebug)
                BillingManager.logError( StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 54, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeWithSeedLead((byte) 54, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());

        }
    }
}
