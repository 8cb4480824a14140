/*
 * Background thread that empties MemoryLogger.pendingLines into the log file every 500 ms while
 * logging runs and storage is enabled. It joins and clears the queued lines under the MemoryLogger
 * class lock, then writes outside the lock, so appendProcessStats is blocked only while the lines
 * are copied.
 */
package obteVex.intChe.coInlineImmu.memory;

import android.app.Activity;

import obteVex.guardRvalue.logcache.FileLogger;

class LogFlushThread extends Thread {
  final Activity activity;

  LogFlushThread(Activity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    while (MemoryLogger.isRunning() && MemoryLogger.storageEnabled) {
      try {
        if (MemoryLogger.pendingLines != null) {
          if (MemoryLogger.pendingLines.size() > 0) {
            String str = "";
            // appendProcessStats adds lines under the same lock
            synchronized (MemoryLogger.class) {
              for (String s : MemoryLogger.pendingLines) {
                str += s;
              }
              MemoryLogger.pendingLines.clear();
            }
            MemoryLogger.writeToFile(activity, str);
          }
        }
        Thread.sleep(500);
      } catch (Exception e) {
        FileLogger.info(MemoryLogger.TAG, e.getMessage());
      }
    }
  }
}
