/*
 * Runnable that brackets a call to BillingBridge.runCheck with two debug log lines; the second
 * line is not written if runCheck throws.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class CommandCheckTask implements Runnable {
    @Override
    public void run() {
        LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 109));
        BillingBridge.runCheck();
        LogManager.logDebug(BillingBridge.getTag(), StringDecoders.decodeString(new byte[]{}, (byte) 109, new byte[]{}));
    }
}
