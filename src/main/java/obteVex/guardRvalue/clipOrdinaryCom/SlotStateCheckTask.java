package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.log.cache.Logger;

import app.codec.StringDecoder;

import app.ads.banner.tab.BrowserTab;

class SlotStateCheckTask implements Runnable {
    final DelayController owner;

    SlotStateCheckTask(DelayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Logger.verbose(DelayController.TAG,
                    StringDecoder.decodeWithSeedLead((byte) -80,
                    new byte[]{}, new byte[]{}) + symbolDatabaseBorder.modules.values().size());

            for (BrowserTab tab : symbolDatabaseBorder.modules.values()) {
                Logger.verbose(DelayController.TAG,
                        StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -80, new byte[]{})
                        + tab.isHidden2() + StringDecoder.decodeWithSeedLead((byte) -80, new byte[]{}, new byte[]{}) + symbolDatabaseBorder.getState());
                if (tab.isHidden2() || symbolDatabaseBorder.getState() == LoadMode.ACTIVE) {
                    if (!tab.getHasBeenShown()) {
                        Logger.debug(DelayController.TAG,
                                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -80, new byte[]{})
                                + tab.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -80));
                        tab.attach2(symbolDatabaseBorder.currentActivity);
                    }

                    if (!tab.isVisible()) {
                        Logger.debug(DelayController.TAG,
                                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -80, new byte[]{})
                                + tab.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -80));
                        tab.beginShow(symbolDatabaseBorder.currentActivity);
                    }
                }
            }
        } catch (Exception e) {
            Logger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -80), e.getMessage());
        }
    }
}
