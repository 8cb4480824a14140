/*
 * Runnable that walks every module in symbolDatabaseBorder.modules and asks any module that is not
 * ready, or not loaded, to show itself with symbolDatabaseBorder.currentActivity, then calls start
 * on the owning BackgroundWorker. The two checks are independent, so one module can receive both
 * calls in one pass. An exception from any module or from start is caught and only its message is
 * logged. In that case start is skipped if the exception came from the loop.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

import app.ads.banner.model.BrowserTab;

class WorkerRunnable implements Runnable {
    /**
     * Worker whose start is called after every module has been checked.
     */
    final BackgroundWorker owner;

    WorkerRunnable(BackgroundWorker worker) {
        this.owner = worker;
    }

    @Override
    public void run() {
        try {
            FileLogger.warn(
                    BackgroundWorker.logTag,
                    StringDecoder.decodeWithSeedLast(
                            new byte[]{}, new byte[]{}, (byte) 15)
                            + symbolDatabaseBorder.modules.values().size()
            );
            for (BrowserTab module : symbolDatabaseBorder.modules.values()) {
                if (!module.isReady()) {
                    FileLogger.debug(
                            BackgroundWorker.logTag,
                            StringDecoder.decodeWithSeedLast(
                                    new byte[]{}, new byte[]{}, (byte) 15)
                                    + module.getCacheKey()
                                    + StringDecoder.decodeWithSeedLast(
                                    new byte[]{}, new byte[]{}, (byte) 15)
                    );
                    module.showWithActivity(symbolDatabaseBorder.currentActivity);
                }
                if (!module.getLoaded()) {
                    FileLogger.debug(
                            BackgroundWorker.logTag,
                            StringDecoder.decodeWithSeedLead(
                                    (byte) 15, new byte[]{},
                                    new byte[]{}
                            )
                                    + module.getCacheKey()
                                    + StringDecoder.decodeWithSeedLast(
                                    new byte[]{}, new byte[]{}, (byte) 15)
                    );
                    module.showIn(symbolDatabaseBorder.currentActivity);
                }
            }
            // Reached only when the whole loop finished without an exception.
            owner.start();
        } catch (Exception e) {
            FileLogger.info(
                    StringDecoder.decodeWithSeedLead((byte) 15, new byte[]{},
                            new byte[]{}), e.getMessage()
            );
        }
    }
}
