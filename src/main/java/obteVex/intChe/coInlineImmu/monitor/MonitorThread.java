/*
 * Samples memory every 500 ms while MemoryLogger's running flag stays set, passing an empty second
 * argument and a fixed decoded label to logProcessInfo. Exceptions are logged and the loop carries
 * on.
 */
package obteVex.intChe.coInlineImmu.monitor;

import android.app.Activity;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class MonitorThread extends Thread {
    final Activity activity;

    MonitorThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (MemoryLogger.isRunning()) {
            try {
                MemoryLogger.logProcessInfo(this.activity, "", StringDecoders.decodeReordered((byte) 60, new byte[0], new byte[0]));
                Thread.sleep(500);
            } catch (Exception e) {
                LogManager.logWarn(MemoryLogger.TAG, e.getMessage());
            }
        }
    }
}
