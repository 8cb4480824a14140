/*
 * Handles the response of a purchase verification step. An error is logged and posted with code
 * -1. A success response is stored in forwardCaDestroy.errorMessage, then passed to
 * BillingManager.requestConfig with the product id and purchase token. The result of that request
 * goes to an OrderResultCallback that wraps this object.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingManager;
import obteVex.guardRvalue.billing.PurchaseCallback;

import java.io.IOException;

import app.codec.StringDecoders;

class VerifyRequest implements PurchaseCallback {
   final BillingEventHandler owner;
   final Purchase purchase;
   final String productId;
   final String payload;

   VerifyRequest(BillingEventHandler owner, String skuDetails, Purchase purchase, String payload) {
      this.owner = owner;
      // The second constructor argument is kept as productId and later sent to requestConfig.
      this.productId = skuDetails;
      this.purchase = purchase;
      this.payload = payload;
   }

   @Override
   public void onError(String response) {
      LogManager.logDebug(forwardCaDestroy.getTag(), StringDecoders.decodeReordered((byte) 60, new byte[]{}, new byte[]{}) + response);
      forwardCaDestroy.postError(-1, response);
   }

   @Override
   public void onSuccess(String response) {
      // The response is saved to the shared static field first, and both the log line and the
      // request read it from there.
      forwardCaDestroy.errorMessage = response;
      LogManager.logWarn(forwardCaDestroy.getTag(), StringDecoders.decodeReordered((byte) 60, new byte[]{}, new byte[]{}) + forwardCaDestroy.errorMessage);

      try {
         BillingManager.requestConfig(owner.delegate, productId, purchase.getPurchaseToken(), forwardCaDestroy.errorMessage, new OrderResultCallback(this));
      } catch (IOException e) {
         LogManager.logWarn(forwardCaDestroy.getTag(), e.getMessage());
         forwardCaDestroy.postError(-1, e.getMessage());
      }

   }
}
