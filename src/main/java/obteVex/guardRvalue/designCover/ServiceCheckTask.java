/*
 * Runnable run against a LaunchActivity. When the activity is flagged inBackground, it asks
 * DeviceIntegrity whether the app is in the foreground and stores the answer in restartHandled. It
 * records a DebugTracker event when that answer is false and logs the result. If the activity is
 * not in the background, it only logs a warning.
 */
package obteVex.guardRvalue.designCover;

import obteVex.flashConsole.screenIntBrac.DebugTracker;
import obteVex.guardRvalue.net.logcache.DeviceIntegrity;
import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class ServiceCheckTask implements Runnable {
    final LaunchActivity connector;

    ServiceCheckTask(LaunchActivity launchActivity) {
        this.connector = launchActivity;
    }

    @Override
    public void run() {
        if (this.connector.inBackground) {
            // restartHandled is overwritten on every background run, so it always reflects the
            // most recent check.
            this.connector.restartHandled = DeviceIntegrity.isAppInForeground(this.connector);
            if (!this.connector.restartHandled) {
                DebugTracker.recordEvent(StringDecryptor.decodeKeyFirst((byte) -48, new byte[0], new byte[0]), null);
            }
            FileLogger.warn(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -48), StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -48) + this.connector.restartHandled);
            return;
        }
        FileLogger.warn(StringDecryptor.decodeKeyLast(new byte[0], new byte[0], (byte) -48), StringDecryptor.decodeKeyMiddle(new byte[0], (byte) -48, new byte[0]));
    }
}
