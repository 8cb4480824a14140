/*
 * Runs one ad pass. First, every registered loader starts loading an interstitial. Next, the pass
 * stops unless a forced reload is flagged or the cooldown check passes. Then one loader is picked
 * and bound to the current activity. The rule for picking depends on the resolved format. Outside
 * the primary and secondary formats, the first loader in map order that can show a reward is used.
 * In those two formats, the ranked top-ads list is walked instead. A successful pick raises the
 * shared counter and returns early.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.clipOrdinaryCom.AdFormat;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.codec.StringDecoders;

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;

class SessionChecker implements Runnable {
    final AdController host;

    SessionChecker(AdController controller) {
        host = controller;
    }

    @Override
    public void run() {
        // Each registered loader has its retry limit set to 0 before it is asked to load an
        // interstitial for the shared current activity.
        Iterator<AdLoader> iterator = symbolDatabaseBorder.loaders.values().iterator();
        int i;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // i is reset on every pass, so it is 0 when the loop exits. The ranked loop below
            // starts counting from that value.
            i = 0;
            if (!hasNext) {
                break;
            }
            AdLoader loader = iterator.next();
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -120,
                    new byte[]{}),
                    loader.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{},
                    (byte) -120));
            loader.setRetryLimit(0);
            loader.loadInterstitial(symbolDatabaseBorder.currentActivity);
        }
        // A forced reload skips the cooldown check entirely. Otherwise, a failed cooldown check
        // ends the run before any event is recorded.
        if (symbolDatabaseBorder.forceReload) {
            LogManager.logInfo(AdController.logTag,
                    StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -120));
        } else if (!AdController.checkCooldown()) {
            return;
        }
        defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -120,
                new byte[]{}, new byte[]{}), null);
        // The loaders are tried in the map's iteration order, and the first one that can show a
        // reward for the current activity is used.
        if (symbolDatabaseBorder.resolveState() != AdFormat.FORMAT_PRIMARY
                && symbolDatabaseBorder.resolveState() != AdFormat.FORMAT_SECONDARY) {
            for (AdLoader loader : symbolDatabaseBorder.loaders.values()) {
                if (loader.canShowReward(symbolDatabaseBorder.currentActivity)) {
                    LogManager.logInfo(AdController.logTag,
                            StringDecoders.decodeString(new byte[]{}, (byte) -120,
                            new byte[]{}) + loader.buildUrl());
                    loader.bindActivity(symbolDatabaseBorder.currentActivity);
                    symbolDatabaseBorder.incrementCounter();
                    defCheStatement.recordEvent(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{},
                            (byte) -120), loader.buildUrl());
                    if (!AdController.debugEnabled) {
                        AdLoader.recordResumeTime();
                    }
                    return;
                }
            }
            // No loader qualified. This event is recorded here, and the one after the if/else is
            // recorded as well, so two events are logged.
            defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -120,
                    new byte[]{}, new byte[]{}), null);
        } else {
            LogManager.logInfo(AdController.logTag,
                    StringDecoders.decodeReordered((byte) -120,
                    new byte[]{}, new byte[]{}));
            // Candidates are looked up by label in ranked-list order. A label with no registered
            // loader gives null and is passed over.
            ArrayList<RankedItem> list = symbolDatabaseBorder.getTopAds();
            for (; i < list.size(); i++) {
                RankedItem entry = list.get(i);
                LogManager.logInfo(AdController.logTag,
                        StringDecoders.decodeString(new byte[]{}, (byte) -120, new byte[]{}) + entry.getLabel());
                try {
                    AdLoader loader = symbolDatabaseBorder.loaders.get(entry.getLabel());
                    // A ranked candidate must also report an available ad. The map-order branch
                    // above checks only whether a reward can be shown.
                    if (loader != null && loader.canShowReward(symbolDatabaseBorder.currentActivity) && loader.isAdAvailable()) {
                        defCheStatement.recordEvent(StringDecoders.decodeTrailing(new byte[]{},
                                new byte[]{}, (byte) -120), loader.buildUrl());
                        loader.bindActivity(symbolDatabaseBorder.currentActivity);
                        // Besides the shared counter, the chosen ranked entry's own hit count is
                        // raised.
                        entry.incrementHits();
                        symbolDatabaseBorder.incrementCounter();
                        if (!AdController.debugEnabled) {
                            AdLoader.recordResumeTime();
                        }
                        return;
                    }
                } catch (Exception e) {
                    LogManager.logWarn(AdController.logTag, e.getMessage());
                }
            }
            // An empty ranked list ends the run with no event recorded. A non-empty list where
            // nothing qualified records two events, this one and the one below.
            if (list.size() == 0) {
                return;
            }
            defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -120,
                    new byte[]{}, new byte[]{}), null);
        }
        defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -120,
                new byte[]{}, new byte[]{}), null);
    }
}
