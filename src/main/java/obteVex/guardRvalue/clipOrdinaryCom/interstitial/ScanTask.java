/*
 * Runs one pass that reloads every registered module and then tries to show one of them on the
 * current activity. The pass goes ahead only when the registry is deferred or a trial is active.
 * In RANKED or WEIGHTED mode, candidates come from the ranked list in its order; in any other
 * mode, they come from the module map in its iteration order. The first module that qualifies is
 * shown, the launch count is raised, and the pass stops; otherwise analytics events are reported.
 */
package obteVex.guardRvalue.clipOrdinaryCom.interstitial;

import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import core.ads.mediation.ModeEnum;
import core.ads.mediation.AdRegistry;
import obteVex.guardRvalue.logcache.FileLogger;

import java.util.ArrayList;

import codec.StringDecryptor;

import app.ads.banner.RankedItem;
import app.ads.adapter.banner.BrowserTab;

class ScanTask implements Runnable {
    /**
     * Only its static members are read here; this instance reference is stored but not used in
     * run.
     */
    final TrialManager owner;

    ScanTask(TrialManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reset and reload every module first
        for (BrowserTab m : AdRegistry.modules.values()) {
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 98, new byte[]{}), m.getCacheKey() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 98, new byte[]{}));
            // Clears each module's request state to 0 before a fresh load is scheduled on the
            // current activity.
            m.setRequestState(0);
            m.scheduleLoad(AdRegistry.currentActivity);
        }
        // A deferred registry skips the trial check entirely; otherwise the pass ends here, after
        // the reload but before any show or analytics report, when no trial is active.
        if (AdRegistry.deferred) {
            FileLogger.debug(TrialManager.LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 98, new byte[]{}));
        } else {
            if (!TrialManager.isTrialActive()) {
                return;
            }
        }
        AnalyticsHub.report(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 98), null);
        if (AdRegistry.getState() == ModeEnum.RANKED || AdRegistry.getState() == ModeEnum.WEIGHTED) {
            FileLogger.debug(TrialManager.LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 98));
            ArrayList<RankedItem> ttTestKeys = AdRegistry.getRankedItems();
            for (int i = 0; i < ttTestKeys.size(); i++) {
                RankedItem item = ttTestKeys.get(i);
                FileLogger.debug(TrialManager.LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) 98, new byte[]{}, new byte[]{}) + item.getLabel());
                try {
                    BrowserTab tmp = AdRegistry.modules.get(item.getLabel());
                    // A label with no matching module is skipped, so the next ranked item can
                    // still be tried.
                    if (tmp == null) {
                        continue;
                    }
                    // An item is shown only if the module both accepts the current activity and
                    // reports isHidden2; failing either test moves on to the next ranked item.
                    if (tmp.shouldShow(AdRegistry.currentActivity)) {
                        if (tmp.isHidden2()) {
                            AnalyticsHub.report(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 98), tmp.getCacheKey());
                            tmp.showOnActivity(AdRegistry.currentActivity);
                            item.incrementHits();
                            AdRegistry.incrementLaunchCount();
                            // The static show time is recorded only while matchFlag is false.
                            if (!TrialManager.matchFlag) {
                                BrowserTab.markShowTime();
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    FileLogger.info(TrialManager.LOG_TAG, e.getMessage());
                }
            }
            // An empty ranked list returns without either of the following reports; a non-empty
            // list with no shown item reports here and again at the end, making two reports.
            if (ttTestKeys.size() == 0) return;
            AnalyticsHub.report(StringDecryptor.decodeWithSeedLead((byte) 98, new byte[]{}, new byte[]{}), null);
        } else {
            // Outside RANKED and WEIGHTED mode, no hidden check or hit count applies; the first
            // module accepting the activity is shown.
            for (BrowserTab m : AdRegistry.modules.values()) {
                if (m.shouldShow(AdRegistry.currentActivity)) {
                    FileLogger.debug(TrialManager.LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 98) + m.getCacheKey());
                    m.showOnActivity(AdRegistry.currentActivity);
                    AdRegistry.incrementLaunchCount();
                    AnalyticsHub.report(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 98), m.getCacheKey());
                    if (!TrialManager.matchFlag) {
                        BrowserTab.markShowTime();
                    }
                    return;
                }
            }
            AnalyticsHub.report(StringDecryptor.decodeWithSeedLead((byte) 98, new byte[]{}, new byte[]{}), null);
        }
        AnalyticsHub.report(StringDecryptor.decodeWithSeedLead((byte) 98, new byte[]{}, new byte[]{}), null);
    }
}
