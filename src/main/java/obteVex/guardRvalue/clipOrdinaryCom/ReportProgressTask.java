/*
 * Walks every adapter in symbolDatabaseBorder.loaders. An adapter that is clicked but not yet
 * displayed is marked displayed and has its refresh scheduled after delay. For the first other
 * adapter met, SessionGuard reposts the run with delay and extraDelay, as long as its shared count
 * of reposts is below 30.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

// portrait twin of RetryViewsTask: loads the adapters not yet shown, polls again while one is not ready
class ReportProgressTask implements Runnable {
    final SessionGuard sessionGuard;
    final long delay;
    final long extraDelay;

    ReportProgressTask(SessionGuard guard, long d, long extra) {
        this.sessionGuard = guard;
        this.delay = d;
        this.extraDelay = extra;
    }

    @Override
    public void run() {
        LogManager.log(SessionGuard.logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 66));
        // Limits the repost to one per run, however many adapters fall into the else branch.
        boolean flag = false;

        for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
            if (adLoader.isClicked() && !adLoader.isDisplayed()) {
                adLoader.setDisplayed(true);
                adLoader.scheduleRefresh(this.delay);
            } else if (!flag && SessionGuard.activeCount < 30) {
                this.sessionGuard.postDelayedRun(this.delay, this.extraDelay);
                ++SessionGuard.activeCount;
                flag = true;
            }
        }
    }
}
