/*
 * Chooses at most one BrowserTab per run and passes it to DelayController.selectTab, with a flag
 * that is true when the manifest is landscape. When ads are disabled, it only closes the open
 * session. In LAZY or ADAPTIVE mode it walks the ranked items in order and takes the first tab
 * that passes the orientation checks, counting a hit on that rank. In every other mode it takes
 * the first module that passes a shorter check.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.core.BrowserTab;
import app.ads.banner.RankedItem;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;
import obteVex.intChe.coInlineImmu.serializationRuntime.OrientationLock;

import java.util.ArrayList;

class OverlaySelectTask implements Runnable {
    final DelayController controller;

    OverlaySelectTask(DelayController firstEligibleCallback) {
        this.controller = firstEligibleCallback;
    }

    @Override
    public void run() {
        FileLogger.verbose(DelayController.TAG, StringDecoder.decodeWithSeedLead((byte) -80, new byte[0], new byte[0]));
        if (RemoteConfig.isAdsDisabled()) {
            FileLogger.debug(DelayController.TAG, StringDecoder.decodeWithSeedLead((byte) -80, new byte[0], new byte[0]));
            if (BrowserTab.getSession() != null) {
                BrowserTab.getSession().close();
            }
        } else if (AdManager.getState() == LoadMode.LAZY || AdManager.getState() == LoadMode.ADAPTIVE) {
            // Pick the first ranked tab that is ready to be shown
            FileLogger.verbose(DelayController.TAG, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -80, new byte[0]));
            ArrayList<RankedItem> rankedItems = AdManager.getRankedItems();
            for (int i = 0; i < rankedItems.size(); i++) {
                RankedItem rank = rankedItems.get(i);
                try {
                    // A rank whose label has no module yields null and is skipped. An exception
                    // for one rank is logged, and the next rank is tried.
                    BrowserTab tab = AdManager.modules.get(rank.getLabel());
                    if (OrientationLock.isManifestLandscape()) {
                        // Landscape needs a tab that has been shown, is running and is hidden.
                        // Portrait needs one that is visible, was dismissed and is hidden.
                        if (tab != null && tab.getHasBeenShown() && tab.isRunning() && tab.isHidden2()) {
                            this.controller.selectTab(tab, true);
                            rank.incrementHits();
                            return;
                        }
                    } else if (tab != null && tab.isVisible() && tab.getWasDismissed() && tab.isHidden2()) {
                        this.controller.selectTab(tab, false);
                        rank.incrementHits();
                        return;
                    }
                } catch (Exception e) {
                    FileLogger.info(DelayController.TAG, e.getMessage());
                }
            }
            // Only an empty rank list is logged here; ranks that all fail the checks produce no
            // message.
            if (rankedItems.size() == 0) {
                FileLogger.info(DelayController.TAG, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -80, new byte[0]));
            }
        } else {
            // Selection order follows the modules map's iteration order, not the ranking.
            for (BrowserTab tab2 : AdManager.modules.values()) {
                if (OrientationLock.isManifestLandscape()) {
                    if (tab2 != null && tab2.isRunning()) {
                        this.controller.selectTab(tab2, true);
                        return;
                    }
                } else if (tab2 != null && tab2.getWasDismissed()) {
                    this.controller.selectTab(tab2, false);
                    return;
                }
            }
        }
    }
}
