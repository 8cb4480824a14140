/*
 * Places one BrowserTab into the shared overlay container, positioned by
 * OverlayController.anchorTop. It builds the shared layout params and the full-screen container
 * only while they are null, but sets the container's gravity on every run. It attaches the tab
 * only when the tab reports hidden or the load mode is EAGER.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.banner.core.BrowserTab;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

class OverlayLayoutTask implements Runnable {
    final BrowserTab tab;

    OverlayLayoutTask(BrowserTab bannerLazy) {
        this.tab = bannerLazy;
    }

    @Override
    public void run() {
        if (OverlayController.layoutParams == null) {
            // -2 is WRAP_CONTENT for both sizes, rule 14 is CENTER_HORIZONTAL, and 10 or 12 pins
            // the view to the parent's top or bottom.
            OverlayController.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            OverlayController.layoutParams.addRule(14);
            OverlayController.layoutParams.addRule(OverlayController.anchorTop ? 10 : 12);
            FileLogger.verbose(OverlayController.warnTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -96, new byte[0]) + OverlayController.anchorTop);
        }
        if (BrowserTab.getContainer() == null) {
            BrowserTab.setOverlayLayout(new RelativeLayout(AdManager.currentActivity));
            if (!OverlayController.visible) {
                OverlayController.visible = true;
                // -1 is MATCH_PARENT, so the container covers the whole content area.
                AdManager.currentActivity.addContentView(BrowserTab.getContainer(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (OverlayController.anchorTop) {
            // 48 is Gravity.TOP and 80 is Gravity.BOTTOM, matching the top or bottom rule in the
            // layout params.
            BrowserTab.getContainer().setGravity(48);
        } else {
            BrowserTab.getContainer().setGravity(80);
        }
        FileLogger.verbose(OverlayController.warnTag, this.tab.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) -96, new byte[0], new byte[0]) + this.tab.isHidden2());
        if (this.tab.isHidden2() || AdManager.getState() == LoadMode.EAGER) {
            this.tab.attachToActivity(AdManager.currentActivity);
            try {
                FileLogger.verbose(OverlayController.warnTag, this.tab.getCacheKey() + StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -96, new byte[0]));
                this.tab.attachToLayout(BrowserTab.getContainer(), OverlayController.layoutParams);
            } catch (IllegalStateException e) {
                FileLogger.info(OverlayController.warnTag, StringDecoder.decodeWithSeedLead((byte) -96, new byte[0], new byte[0]));
            }
            // destroyAd runs even when attaching threw, because the catch only logs.
            this.tab.destroyAd();
        }
    }
}
