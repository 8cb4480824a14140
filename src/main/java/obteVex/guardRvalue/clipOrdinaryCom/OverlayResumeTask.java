package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.core.BrowserTab;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

class OverlayResumeTask implements Runnable {
    OverlayResumeTask() {
    }

    @Override
    public void run() {
        if (AdManager.paused || PendingTracker.hasPendingEntry()) {
            EscapeState.escapeActive = true;
            try {
                for (BrowserTab bannerLazy : AdManager.modules.values()) {
                    FileLogger.verbose(EscapeState.getTag(), bannerLazy.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]));
                    bannerLazy.scheduleImmediate();
                }
                return;
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]), e.getMessage());
                return;
            }
        }
        FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]), StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]));
        EscapeState.continueEscape();
    }
}
