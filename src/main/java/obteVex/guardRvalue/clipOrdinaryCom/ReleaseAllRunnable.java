/*
 * Runnable that, when nothing is initialized and no entry is pending, logs a warning and calls
 * iterationSubrSerial.escapeContReso instead. Otherwise it sets escapePending and calls
 * scheduleNextLoad on each registered loader.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class ReleaseAllRunnable implements Runnable {
    ReleaseAllRunnable() {
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!symbolDatabaseBorder.initialized && !specOperandCursor.hasPendingEntry()) {
            LogManager.logWarn(StringDecoders.decodeReordered((byte) 97, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 97, new byte[]{}));
            iterationSubrSerial.escapeContReso();
            return;
        }
        iterationSubrSerial.escapePending = true;
        try {
            for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
                LogManager.logInfo(iterationSubrSerial.getLogTag(), adLoader.buildUrl() + StringDecoders.decodeString(new byte[]{}, (byte) 97, new byte[]{}));
                adLoader.scheduleNextLoad();
            }
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 97), e.getMessage());
        }
    }
}
