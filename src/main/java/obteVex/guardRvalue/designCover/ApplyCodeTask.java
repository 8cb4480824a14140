/*
 * Runnable that logs a debug line ending in the stored message, then passes the stored code and
 * message to BillingBridge.onApplyCode when it runs.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ApplyCodeTask implements Runnable {
    final String message;
    final int code;

    ApplyCodeTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) 109, new byte[]{}) + message);
        BillingBridge.onApplyCode(code, message);
    }
}
