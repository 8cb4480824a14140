/*
 * Runnable that logs the stored message after a decoded prefix, then passes the stored code and
 * message to BillingBridge.onParseCode, in the same shape as the apply-code task.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ParseCodeTask implements Runnable {
    final String message;
    final int code;

    ParseCodeTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 109) + message);
        BillingBridge.onParseCode(code, message);
    }
}
