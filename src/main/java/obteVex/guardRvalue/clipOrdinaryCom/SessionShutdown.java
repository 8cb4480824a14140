/*
 * Runnable that ends a session. It cancels scheduled work and may start a cooldown. It then clears
 * the session flags in CooldownTimer and calls resetAndLoad on each AdLoader in
 * symbolDatabaseBorder.loaders. The constructor flag decides whether AdLoader.autoRefresh is
 * switched off (false) or left unchanged (true).
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import java.util.Iterator;

import app.codec.StringDecoder;

import app.ads.loader.AdLoader;

class SessionShutdown implements Runnable {
    final boolean fullReset;

    SessionShutdown(boolean fullReset) {
        this.fullReset = fullReset;
    }

    @Override
    public void run() {
        FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -95, new byte[0]), StringDecoder.decodeWithSeedLast(new byte[0], new byte[0], (byte) -95));
        opObjectMuta.cancelScheduled();
        // The cooldown starts only if the session was initialized and active and RemoteConfig is
        // not ready. This check must come before the flags are cleared below, or it could never
        // pass.
        if (CooldownTimer.initialized && CooldownTimer.sessionActive && !RemoteConfig.isReady()) {
            CooldownTimer.startCooldown();
        }
        if (!this.fullReset) {
            AdLoader.autoRefresh = false;
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeWithSeedLead((byte) -95, new byte[0], new byte[0]));
        } else {
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -95, new byte[0]));
        }
        CooldownTimer.initialized = false;
        CooldownTimer.sessionActive = false;
        // Tear down every registered module
        Iterator it = symbolDatabaseBorder.loaders.values().iterator();
        while (it.hasNext()) {
            // Each value in the loaders map is cast to AdLoader, so a value of any other type
            // would throw ClassCastException partway through the teardown.
            AdLoader browserTab = (AdLoader) it.next();
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -95, new byte[0]) + browserTab.buildUrl());
            browserTab.resetAndLoad();
        }
    }
}
