/*
 * Sets up billing in order: it turns on debug and auto-acknowledge, loads three stored product
 * lists into forwardCaDestroy, and registers two of them with BillingManager. It then derives the
 * payload key, attaches a BillingEventHandler and initializes. Any exception stops the sequence,
 * and it is reported through postOpsError with code -1.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.billing.BillingManager;

import app.codec.StringDecoders;

class InitDataTask implements Runnable {
   InitDataTask() {
   }

   @Override
   public void run() {
      LogManager.logDebug(forwardCaDestroy.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 13));

      try {
         BillingManager.setDebug(true);
         BillingManager.setAutoAcknowledge(true);
         forwardCaDestroy.pendingSkus = BillingManager.loadSkuList(StringDecoders.decodeString(new byte[]{}, (byte) 13, new byte[]{}));
         forwardCaDestroy.skuList = BillingManager.loadSkuList(StringDecoders.decodeString(new byte[]{}, (byte) 13, new byte[]{}));
         forwardCaDestroy.extraSkus = BillingManager.loadSkuList(StringDecoders.decodeString(new byte[]{}, (byte) 13, new byte[]{}));
         // The lists must be loaded before they are registered here, because these calls pass
         // whatever the fields currently hold.
         BillingManager.setSubsSkuList(forwardCaDestroy.pendingSkus);
         BillingManager.setInAppSkuList(forwardCaDestroy.skuList);
         forwardCaDestroy.payloadKey = forwardCaDestroy.createPayloadKey(forwardCaDestroy.activity);
         // This is assigned last, and only if every earlier step succeeded. A failure leaves
         // billingHelper unassigned by this run, so the guard in AddPathTask still fails.
         forwardCaDestroy.billingHelper = BillingManager.getInstance().attachListener(forwardCaDestroy.activity, new BillingEventHandler(forwardCaDestroy.activity)).initialize(forwardCaDestroy.activity);
      } catch (Exception e) {
         forwardCaDestroy.postOpsError(-1, e.getMessage());
      }

   }
}
