/*
 * Sweeps each BrowserTab in AppState.modules. A tab that is ready but not yet loaded is flagged
 * pending and given a delayed load after delayMillis, while any other tab is logged with its ready
 * flag and load status and can make the owning BackgroundWorker schedule a show. Unlike
 * SessionRetryTask, nothing caps this across runs; only one scheduleShow happens per run.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.tab.BrowserTab;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class StatusNotifyTask implements Runnable {
    final BackgroundWorker owner;
    final long delayMillis;
    final long intervalMillis;

    StatusNotifyTask(BackgroundWorker worker, long j, long j2) {
        this.owner = worker;
        this.delayMillis = j;
        this.intervalMillis = j2;
    }

    @Override // java.lang.Runnable
    public void run() {
        FileLogger.debug(BackgroundWorker.logTag, StringDecoder.decodeSeeded((byte) 15, new byte[]{}, new byte[]{}));
        // Limits scheduleShow to the first tab failing the check in this pass; later ones are only
        // logged.
        boolean z = false;
        for (BrowserTab controller : AppState.modules.values()) {
            if (controller.isReady8() && !controller.isLoaded3()) {
                controller.setPendingFlag(true);
                controller.postDelayedLoad(this.delayMillis);
            } else {
                FileLogger.debug(BackgroundWorker.logTag, StringDecoder.decodeSeeded((byte) 15, new byte[]{}, new byte[]{}) + controller.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 15) + controller.isReady8() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 15, new byte[]{}) + controller.getLoadStatus() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 15, new byte[]{}));
                if (!z) {
                    // Both timing values come unchanged from this task's constructor.
                    this.owner.scheduleShow(this.delayMillis, this.intervalMillis);
                    z = true;
                }
            }
        }
    }
}
