/*
 * A ValueListener that logs a fixed message on each value change and then calls
 * symbolDatabaseBorder.refreshAll(). The orientation argument is not read.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.saveSlot.ValueListener;

import app.codec.StringDecoders;

class ErrorReporter implements ValueListener {
    @Override
    public void onValueChanged(String orientation) {
        LogManager.logInfo(
                StringDecoders
                        .decodeKeyMiddle(new byte[]{}, (byte) -38, new byte[]{}),
                StringDecoders
                        .decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -38)
        );
        symbolDatabaseBorder.refreshAll();
    }
}
