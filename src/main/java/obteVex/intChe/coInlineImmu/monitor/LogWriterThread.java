/*
 * Background writer that drains the lines queued by MemoryLogger every 500 ms and appends them to
 * the log file. It loops only while both the running and the writing flags are set. It joins the
 * queued lines and clears the queue under the MemoryLogger class lock. The joined text is written
 * after the lock is released, so file I/O does not block logProcessInfo.
 */
package obteVex.intChe.coInlineImmu.monitor;

import android.app.Activity;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.Iterator;

class LogWriterThread extends Thread {
    final Activity activity;

    LogWriterThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (MemoryLogger.isRunning() && MemoryLogger.writing) {
            try {
                if (MemoryLogger.pendingLines != null && MemoryLogger.pendingLines.size() > 0) {
                    String str = "";
                    // logProcessInfo adds lines under the same lock
                    synchronized (MemoryLogger.class) {
                        Iterator<String> it = MemoryLogger.pendingLines.iterator();
                        while (it.hasNext()) {
                            str = str + it.next();
                        }
                        MemoryLogger.pendingLines.clear();
                    }
                    MemoryLogger.writeToFile(this.activity, str);
                }
                Thread.sleep(500);
            } catch (Exception e) {
                LogManager.logWarn(MemoryLogger.TAG, e.getMessage());
                MemoryLogger.running = true;
            }
        }
    }
}
