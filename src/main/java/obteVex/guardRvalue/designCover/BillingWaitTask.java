/*
 * Runnable that blocks until the shared latch in forwardCaDestroy is counted down, clears
 * paywallShown, and then posts exactly one outcome chosen from the flags and the result that the
 * product details callbacks left behind.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/* Waits until every product details query QueueFlushTask started has answered, then reports the outcome. */
class BillingWaitTask implements Runnable {
    final QueueFlushTask owner;

    BillingWaitTask(QueueFlushTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
            // Blocks whichever thread runs this; in ProductDetailsCallback every callback counts
            // the latch down once.
            forwardCaDestroy.latch.await();
            forwardCaDestroy.paywallShown = false;
            if (forwardCaDestroy.subscribeInProgress && forwardCaDestroy.restoreInProgress) {
                forwardCaDestroy.postRestoreDone();
            } else if (forwardCaDestroy.billingResult == null) {
                forwardCaDestroy.postFlushError(-2, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
            } else {
                forwardCaDestroy.postFlushError(forwardCaDestroy.billingResult.getResponseCode(), forwardCaDestroy.billingResult.getDebugMessage());
            }
        } catch (InterruptedException ex) {
            // An interruption ends the wait with only a warning: paywallShown stays as it was and
            // no outcome is posted.
            FileLogger.warn(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83), StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}) + ex.getMessage());
        }
    }
}
