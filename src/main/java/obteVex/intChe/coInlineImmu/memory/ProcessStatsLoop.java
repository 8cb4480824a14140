/*
 * Background thread that calls MemoryLogger.appendProcessStats with an empty mark and a fixed tag
 * every 500 ms until MemoryLogger.stop clears running. Exceptions, an interrupt during sleep among
 * them, are logged and the loop goes on.
 */
package obteVex.intChe.coInlineImmu.memory;

import android.app.Activity;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class ProcessStatsLoop extends Thread {
  final Activity activity;

  ProcessStatsLoop(Activity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    while (MemoryLogger.isRunning()) {
      try {
        MemoryLogger.appendProcessStats(activity, "",
            StringDecryptor.decodeWithSeedLast(
                new byte[] {

                },

                new byte[] {

                }, (byte) -123));
        Thread.sleep(500);
      } catch (Exception e) {
        FileLogger.info(MemoryLogger.TAG, e.getMessage());
      }
    }
  }
}
