package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import java.util.Iterator;

import app.codec.StringDecoder;

import app.ads.banner.browser.BrowserTab;

class SessionShutdown implements Runnable {
    final boolean fullReset;

    SessionShutdown(boolean fullReset) {
        this.fullReset = fullReset;
    }

    @Override
    public void run() {
        FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -95, new byte[0]), StringDecoder.decodeWithSeedLast(new byte[0], new byte[0], (byte) -95));
        PostController.cancelScheduled();
        if (CooldownTimer.initialized && CooldownTimer.sessionActive && !RemoteConfig.isReady()) {
            CooldownTimer.startCooldown();
        }
        if (!this.fullReset) {
            BrowserTab.adReady = false;
            FileLogger.debug(PostController.warnTag, StringDecoder.decodeWithSeedLead((byte) -95, new byte[0], new byte[0]));
        } else {
            FileLogger.debug(PostController.warnTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -95, new byte[0]));
        }
        CooldownTimer.initialized = false;
        CooldownTimer.sessionActive = false;
        // Tear down every registered module
        Iterator it = AdRegistry.modules.values().iterator();
        while (it.hasNext()) {
            BrowserTab browserTab = (BrowserTab) it.next();
            FileLogger.debug(PostController.warnTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -95, new byte[0]) + browserTab.getCacheKey());
            browserTab.destroyAd();
        }
    }
}
