/*
 * Shows the given loader on symbolDatabaseBorder.currentActivity and then calls setAdUnitId2(0.0)
 * on it. Its cache key goes to iterationSubrSerial.logMessage only when notify was true at
 * construction.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

import app.ads.banner.AdLoader;

/**
 * 在当前 Activity 上展示广告
 */
class ShowLoaderConsumer extends LoaderConsumer {
    final boolean notify;

    ShowLoaderConsumer(boolean notify) {
        this.notify = notify;
    }

    @Override
    public void accept(AdLoader adLoader) {
        FileLogger.debug(specOperandCursor.getLogTag(), adLoader.getCacheKey() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 94));
        adLoader.showOnActivity(symbolDatabaseBorder.currentActivity);
        adLoader.setAdUnitId2(0.0);

        if (notify) {
            iterationSubrSerial.logMessage(adLoader.getCacheKey());
        }
    }
}
