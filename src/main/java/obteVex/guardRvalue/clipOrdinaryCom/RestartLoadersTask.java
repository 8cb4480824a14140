/*
 * A Runnable that logs once and then, for every AdLoader in AdDispatcher.loaders, calls six loader
 * methods in a fixed order.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class RestartLoadersTask implements Runnable {
    @Override
    public void run() {
        LogManager.logInfo(
                AdQueueManager.getTag(),
                StringDecoders
                        .decodeKeyMiddle(new byte[]{},
                                (byte) 16, new byte[]{})

        );

        // All six calls finish for one loader before the next loader starts. An exception from any
        // call is not caught, so it stops the loop for the remaining loaders.
        for (AdLoader adLoader : AdDispatcher.loaders.values()) {
            adLoader.scheduleRefresh();
            adLoader.scheduleRefresh2();
            adLoader.requestNextAd();
            adLoader.scheduleRetry2();
            adLoader.stopTimers();
            adLoader.scheduleLoad();

        }
    }
}
