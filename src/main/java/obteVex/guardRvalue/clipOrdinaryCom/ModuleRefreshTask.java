/*
 * Runnable that logs under ReleaseScheduler's tag and then drives each AdLoader in
 * AdOverlayController.modules. On every run, each module gets the same six calls in a fixed order.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.AdLoader;
import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

class ModuleRefreshTask implements Runnable {
    @Override
    public void run() {
        FileLogger.info( ReleaseScheduler.getLogTag(), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 89, new byte[]{}));

        // Iterates the live values view, so the modules touched are whatever the map holds at this
        // moment.
        for (AdLoader module : AdOverlayController.modules.values()) {
            module.scheduleLoad();
            module.scheduleRetry();
            module.checkExpired();
            module.showWithDelay();
            module.scheduleLoad2();
            module.scheduleShow();
        }
    }
}
