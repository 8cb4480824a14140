/*
 * Runnable that writes a debug line under the reporter's tag with the message appended, then
 * passes the code and message to BillingReporter.recordEvent.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class EventLogTask implements Runnable {
    final String msg; final int code;

    EventLogTask(String m, int c) { msg = m; code = c; }

    @Override
    public void run() {
        LogManager.logDebug(
                BillingReporter.getTag(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)109) + msg);
        BillingReporter.recordEvent(code, msg);
    }
}
