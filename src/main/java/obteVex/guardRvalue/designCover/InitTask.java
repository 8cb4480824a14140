/*
 * Runs a one-time setup: it turns on debug and logging in BillingManager, parses three decoded
 * lists into static fields on forwardCaDestroy, reads the account id, and builds a billing helper
 * bound to the stored activity with a new BillingEventHandler. Any exception from these steps is
 * caught and reported through postError with code -1 and the exception's message.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.billing.BillingManager;

import app.codec.StringDecoder;

class InitTask implements Runnable {
    InitTask() {
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42),
                StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}));
        try {
            BillingManager.setDebugEnabled(true);
            BillingManager.setLoggingEnabled(true);

            forwardCaDestroy.restoredSkus =
                    BillingManager.parseList(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 42));
            forwardCaDestroy.productIds =
                    BillingManager.parseList(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 42, new byte[]{}));
            forwardCaDestroy.subscriptionIds =
                    BillingManager.parseList(StringDecoder.decodeKeyFirst((byte) 42, new byte[]{}, new byte[]{}));
            // Only restoredSkus and productIds are handed to BillingManager; subscriptionIds is
            // kept on forwardCaDestroy alone.
            BillingManager.setRestoredSkus(forwardCaDestroy.restoredSkus);
            BillingManager.setProductIds(forwardCaDestroy.productIds);

            forwardCaDestroy.accountId = forwardCaDestroy.readSecureAsset(forwardCaDestroy.activity);

            forwardCaDestroy.billingHelper = BillingManager.getInstance()
                    .setListener(forwardCaDestroy.activity, new BillingEventHandler(forwardCaDestroy.activity))
                    .build(forwardCaDestroy.activity);
        } catch (Exception e) {
            forwardCaDestroy.postError(-1, e.getMessage());
        }
    }
}
