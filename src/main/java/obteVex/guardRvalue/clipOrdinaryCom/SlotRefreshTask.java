/*
 * For each BrowserTab in symbolDatabaseBorder.modules, logs its cache key, then schedules it,
 * flushes it and resets its expiry, in that order.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import java.util.Iterator;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

import app.ads.banner.tab.BrowserTab;

class SlotRefreshTask implements Runnable {
    SlotRefreshTask() {}

    @Override
    public void run() {
        try {
            Iterator iterator = symbolDatabaseBorder.modules.values().iterator();

            while (iterator.hasNext()) {
                BrowserTab tab = (BrowserTab) iterator.next();
                FileLogger.verbose(iterationSubrSerial.getTag(), tab.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) 111, new byte[]{}, new byte[]{}));
                tab.scheduleImmediate();
                tab.flushNow();
                tab.resetExpiry();
            }
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 111, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
