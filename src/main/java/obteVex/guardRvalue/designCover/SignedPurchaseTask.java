package obteVex.guardRvalue.designCover;

/* Hands a signed purchase (signature, content, order id) to loInv. */
class SignedPurchaseTask implements Runnable {
    final String signature;
    final String content;
    final String orderId;

    SignedPurchaseTask(String signature, String content, String orderId) {
        this.signature = signature;
        this.content = content;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        forwardCaDestroy.loInv(signature, content, orderId);
    }
}
