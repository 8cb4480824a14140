/*
 * Runs the startup sequence for a MainActivity: service initialization, then linMeComm
 * initialization, then layout setup and ad loader attachment through symbolDatabaseBorder. The
 * first two steps each sit in their own try block, so a failure in one is logged and recorded as
 * an event without stopping the steps after it.
 */
package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.clipOrdinaryCom.linMeComm;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ConnectionTask implements Runnable {
    final MainActivity worker;

    ConnectionTask(MainActivity worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        // Catching Throwable rather than Exception means errors thrown during service setup are
        // absorbed too, and execution still reaches the linMeComm step.
        try {
            worker.initServices();
        } catch (Throwable e) {
            // The exception message is appended to a decoded message, and the result goes both to
            // the warning log and to the recorded event.
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -22), StringDecoders.decodeReordered((byte) -22,
                    new byte[]{}, new byte[]{}) + e.getMessage());
            defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -22,
                    new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) -22,
                    new byte[]{}, new byte[]{}) + e.getMessage());
        }

        try {
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -22), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -22));
            linMeComm.initialize(worker);
        } catch (Throwable e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -22), StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -22) + e.getMessage());
            defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -22,
                    new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -22) + e.getMessage());
        }

        LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -22), StringDecoders.decodeString(new byte[]{}, (byte) -22, new byte[]{}));

        // These two calls are outside any try block, so an exception from either propagates out of
        // run.
        symbolDatabaseBorder.initLayouts(worker);
        symbolDatabaseBorder.attachAdLoader(worker);
    }
}
