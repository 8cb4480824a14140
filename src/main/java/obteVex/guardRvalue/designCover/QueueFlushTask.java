/*
 * Runnable that drains pending billing work kept in static fields of forwardCaDestroy, once its
 * billing helper exists and is initialized. It queries subscriptions if productIds is non-empty
 * and restores if restoredSkus is non-empty. It then arms a latch sized to the number of requests
 * started and starts a BillingWaitTask thread to wait on it. If billing is not ready, it reports
 * -1 through ovQuSl and clears paywallShown.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.concurrent.CountDownLatch;

import app.codec.StringDecryptor;

class QueueFlushTask implements Runnable {

    @Override
    public void run() {
        if (forwardCaDestroy.billingHelper != null && forwardCaDestroy.initialized) {
            FileLogger.verbose(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2a), StringDecryptor.decodeWithSeedLead((byte) 0x2a, new byte[]{}, new byte[]{}));
            // c counts the requests actually started, from 0 to 2, and becomes the latch count.
            int c = 0;
            if (forwardCaDestroy.billingHelper != null) {
                if (forwardCaDestroy.productIds.size() > 0) {
                    forwardCaDestroy.querySubscriptions(forwardCaDestroy.activity);
                    c += 1;
                } else {
                    // With no product ids queued, no query is sent and the in-progress flag is set
                    // directly instead.
                    forwardCaDestroy.subscribeInProgress = true;
                }
                if (forwardCaDestroy.restoredSkus.size() > 0) {
                    forwardCaDestroy.restoreSubscriptions(forwardCaDestroy.activity);
                    c += 1;
                } else {
                    forwardCaDestroy.restoreInProgress = true;
                }
                FileLogger.verbose(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2a), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 0x2a, new byte[]{}) + c);
                // The latch needs one countdown per started request, so both lists non-empty gives
                // a count of 2. With both lists empty the count is 0, and an await returns
                // immediately.
                forwardCaDestroy.latch = new CountDownLatch(c);
                try {
                    new Thread(new BillingWaitTask(this)).start();
                } catch (Exception e) {
                    forwardCaDestroy.ovQuSl(-1, e.getMessage());
                    FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2a), e.getMessage());
                }
            }
        } else {
            forwardCaDestroy.ovQuSl(-1, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2a));
            forwardCaDestroy.paywallShown = false;
        }
    }
}
