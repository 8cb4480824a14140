package obteVex.guardRvalue.clipOrdinaryCom;

import java.util.Iterator;

import obteVex.guardRvalue.log.cache.Logger;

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
                Logger.verbose(iterationSubrSerial.getTag(), tab.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) 111, new byte[]{}, new byte[]{}));
                tab.scheduleImmediate();
                tab.flushNow();
                tab.resetExpiry();
            }
        } catch (Exception e) {
            Logger.info(StringDecoder.decodeWithSeedLead((byte) 111, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
