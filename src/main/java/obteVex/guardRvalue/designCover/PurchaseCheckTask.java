/*
 * Runnable that blocks on forwardCaDestroy.initLatch until the billing callbacks count it down,
 * then clears inProgress and picks an outcome from shared state. If restoreInProgress and
 * purchasesPending are both set, it posts a cancel. Otherwise it finishes with -2 when no
 * BillingResult was stored, or with the stored result's response code and debug message.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

/**购买状态检查任务类内部实现**/
class PurchaseCheckTask implements Runnable {

    final StartWorkersTask owner;

    PurchaseCheckTask(StartWorkersTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-83));
            // SkuDetailsHandler counts the latch down in each of its callbacks, so the flags read
            // below are the ones those callbacks set before the count reached zero.
            forwardCaDestroy.initLatch.await();
            //等待 initLatch 计数归零
            forwardCaDestroy.inProgress = false;
            // In the shown handlers, restoreInProgress is set true only by a non-null SkuDetails
            // list.
            if (forwardCaDestroy.restoreInProgress && forwardCaDestroy.purchasesPending) {
                LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeReordered((byte)-83,new byte[]{},new byte[]{}));
                forwardCaDestroy.postCancel();
            } else {
                if (forwardCaDestroy.lastBillingResult == null) {
                    LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-83));
                    forwardCaDestroy.finishWithResult(-2,StringDecoders.decodeString(new byte[]{},(byte)-83,new byte[]{}));
                } else {
                    LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)-83));
                    if (forwardCaDestroy.lastBillingResult == null) {
                        forwardCaDestroy.finishWithResult(-2, StringDecoders.decodeReordered((byte)-83,new byte[]{},new byte[]{}));
                    } else {
                        forwardCaDestroy.finishWithResult(forwardCaDestroy.lastBillingResult.getResponseCode(), forwardCaDestroy.lastBillingResult.getDebugMessage());
                    }
                }
            }
        } catch (InterruptedException ex) {
            // An interrupt during the wait only logs a warning, leaving inProgress unchanged and
            // posting neither a finish nor a cancel.
            LogManager.logWarn(forwardCaDestroy.getTag(),StringDecoders.decodeReordered((byte)-83,new byte[]{},new byte[]{}) + ex.getMessage());
        }
    }
}
