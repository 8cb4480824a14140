/*
 * Runnable that writes a debug line under the reporter's tag with the message appended, then
 * passes the code and message to BillingReporter.recordError.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ErrorLogTask implements Runnable {
    final String msg; final int code;
    ErrorLogTask(String m, int c) { msg = m; code = c; }
    @Override public void run() {
        LogManager.logDebug(BillingReporter.getTag(), StringDecoders.decodeReordered((byte)109, new byte[]{}, new byte[]{}) + msg);
        BillingReporter.recordError(code, msg);
    }
}
