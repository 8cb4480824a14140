/*
 * Walks every BrowserTab in symbolDatabaseBorder.modules, logging the tab count and, per tab, its
 * hidden flag next to the shared state. A tab qualifies when isHidden2() is true or the state is
 * LoadMode.ACTIVE. A qualifying tab that has never been shown is attached to the current activity.
 * A qualifying tab that is not visible is started with beginShow. Logging uses the static
 * DelayController.TAG.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;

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
            FileLogger.verbose(DelayController.TAG,
                    StringDecoder.decodeWithSeedLead((byte) -80,
                    new byte[]{}, new byte[]{}) + symbolDatabaseBorder.modules.values().size());

            for (BrowserTab tab : symbolDatabaseBorder.modules.values()) {
                FileLogger.verbose(DelayController.TAG,
                        StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -80, new byte[]{})
                        + tab.isHidden2() + StringDecoder.decodeWithSeedLead((byte) -80, new byte[]{}, new byte[]{}) + symbolDatabaseBorder.getState());
                // The two inner checks are independent. A tab that was never shown and is not
                // visible therefore gets attach2 and then beginShow in the same pass.
                if (tab.isHidden2() || symbolDatabaseBorder.getState() == LoadMode.ACTIVE) {
                    if (!tab.getHasBeenShown()) {
                        FileLogger.debug(DelayController.TAG,
                                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -80, new byte[]{})
                                + tab.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -80));
                        tab.attach2(symbolDatabaseBorder.currentActivity);
                    }

                    if (!tab.isVisible()) {
                        FileLogger.debug(DelayController.TAG,
                                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -80, new byte[]{})
                                + tab.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -80));
                        tab.beginShow(symbolDatabaseBorder.currentActivity);
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -80), e.getMessage());
        }
    }
}
