/*
 * Starts restore work when forwardCaDestroy has a billing helper and is initialized; otherwise it
 * reports failure with code -1 and clears inProgress. It calls restoreHistory if skuList is
 * non-empty and restoreSubscriptions if pendingSkus is non-empty, and sets the matching flag when
 * a list is empty. It then sizes initLatch to the number of restores started and launches
 * PurchaseCheckTask on a new thread.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.concurrent.CountDownLatch;

import app.codec.StringDecoders;

class StartWorkersTask implements Runnable {
    @Override
    public void run() {
        if (forwardCaDestroy.billingHelper != null && forwardCaDestroy.initialized) {
            int count = 0;
            LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
            if (forwardCaDestroy.billingHelper != null) {
                if (forwardCaDestroy.skuList.size() > 0) {
                    forwardCaDestroy.restoreHistory(forwardCaDestroy.activity);
                    count++;
                } else {
                    forwardCaDestroy.restoreInProgress = true;
                }

                if (forwardCaDestroy.pendingSkus.size() > 0) {
                    forwardCaDestroy.restoreSubscriptions(forwardCaDestroy.activity);
                    count++;
                }else{
                    forwardCaDestroy.purchasesPending = true;
                }
                LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}) + count);
                // One count per restore that was started
                forwardCaDestroy.initLatch = new CountDownLatch(count);
                try {
                    new Thread(new PurchaseCheckTask(this)).start();
                }catch (Exception e){
                    forwardCaDestroy.notifyResult(-1,e.getMessage());
                    LogManager.logWarn(forwardCaDestroy.getTag(),e.getMessage());
                }
            }
        } else {
            forwardCaDestroy.notifyResult(-1,StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
            forwardCaDestroy.inProgress = false;
        }
    }
}
