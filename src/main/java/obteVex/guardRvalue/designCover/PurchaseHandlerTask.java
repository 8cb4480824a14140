/*
 * Runnable that routes one billing Purchase by its state: a purchased one goes to
 * forwardCaDestroy.postRestoredPurchase, then a PendingPurchaseCleanup is queued on the owner
 * delegate's UI thread; a pending one is recorded twice by recordEvent (order id, then productId),
 * noted in the shared log buffer and reported through postLoadError.
 */
package obteVex.guardRvalue.designCover;

import com.android.billingclient.api.Purchase;

import obteVex.flashConsole.screenIntBrac.defCheStatement;

import codec.StringDecryptor;

/**
 * 处理单个 Purchase 的任务：已购买（状态 1）时交给 forwardCaDestroy 处理并在 UI 线程继续；
 * 挂起（状态 2）时记录订单号与 productId，追加到结果缓冲并回调 {@link forwardCaDestroy#postLoadError}。
 */
class PurchaseHandlerTask implements Runnable {
    final BillingEventHandler owner;
    final Purchase purchase;
    final String productId;
    /**
     * StringBuffer methods are synchronized, so appends stay intact if the caller shares this
     * buffer across threads.
     */
    final StringBuffer log;

    PurchaseHandlerTask(BillingEventHandler owner, Purchase purchase, String productId, StringBuffer log) {
        this.owner = owner;
        this.purchase = purchase;
        this.productId = productId;
        this.log = log;
    }

    @Override
    public void run() {
        // Play Billing uses 1 for purchased and 2 for pending; any other state falls through with
        // no effect.
        if (purchase.getPurchaseState() == 1) {
            forwardCaDestroy.postRestoredPurchase(purchase);
            // The cleanup receives this task so it can reach owner, purchase and productId after
            // the restore was posted.
            owner.delegate.runOnUiThread(new PendingPurchaseCleanup(this));
        } else if (purchase.getPurchaseState() == 2) {
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -59, new byte[]{}), purchase.getOrderId());
            defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLead((byte) -59, new byte[]{}, new byte[]{}), productId);
            log.append(StringDecryptor.decodeWithSeedLead((byte) -59, new byte[]{}, new byte[]{}));
            // The state is passed through unchanged, so the receiver always gets 2 here.
            forwardCaDestroy.postLoadError(purchase.getPurchaseState(), StringDecryptor.decodeWithSeedLead((byte) -59, new byte[]{}, new byte[]{}));
        }
    }
}
