/*
 * Sweeps each BrowserTab in AppState.modules. A tab that has been shown and is not destroyed is
 * paused and scheduled for an update after delayMillis, while any other tab can trigger a retry
 * through the owning DelayController. At most one retry is scheduled per run, and the static
 * DelayController.attemptCount limits how many runs may schedule one.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.tab.BrowserTab;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class SessionRetryTask implements Runnable {
    final DelayController owner;
    final long delayMillis;
    final long intervalMillis;

    SessionRetryTask(DelayController controller, long j, long j2) {
        this.owner = controller;
        this.delayMillis = j;
        this.intervalMillis = j2;
    }

    @Override // java.lang.Runnable
    public void run() {
        FileLogger.debug(DelayController.logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -80, new byte[]{}));
        // Set after the first retry is scheduled, so further tabs failing the check in the same
        // pass are only logged.
        boolean z = false;
        for (BrowserTab controller : AppState.modules.values()) {
            if (controller.getHasBeenShown() && !controller.isDestroyed()) {
                controller.setPaused4(true);
                FileLogger.debug(DelayController.logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -80, new byte[]{}) + controller.getCacheKey() + StringDecoder.decodeSeeded((byte) -80, new byte[]{}, new byte[]{}));
                // delayMillis serves both as each tab's update delay and as the retry delay;
                // intervalMillis only passes through to scheduleRetry.
                controller.scheduleUpdate(this.delayMillis);
            } else {
                FileLogger.debug(DelayController.logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) -80, new byte[]{}) + controller.getCacheKey());
                // Only one retry is scheduled per run, up to 30 in total
                if (!z && DelayController.attemptCount < 30) {
                    this.owner.scheduleRetry(this.delayMillis, this.intervalMillis);
                    // This task only increments the count; once it reaches 30, a run schedules no
                    // retry.
                    DelayController.attemptCount++;
                    z = true;
                }
            }
        }
    }
}
