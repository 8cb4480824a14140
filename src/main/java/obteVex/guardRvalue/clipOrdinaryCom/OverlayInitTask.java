package obteVex.guardRvalue.clipOrdinaryCom;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import evreLix.popIllinois.deleInitialization.ActivityDelegate;
import evreLix.popIllinois.deleInitialization.ActivityProvider;

import app.ads.banner.AdListener;
import app.ads.banner.core.BrowserTab;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

class OverlayInitTask implements Runnable {
    OverlayInitTask() {
    }

    @Override
    public void run() {
        if (!RemoteConfig.isCooldownAllowed()) {
            CooldownTimer.startCooldown();
        }
        OverlayController.rvalueRequested = true;
        AdManager.currentActivity = (ActivityDelegate) ActivityProvider.getActivity();
        BrowserTab.setAdListener(new AdListener() {
            @Override
            public void onAdVisible() {
                OverlayController.postVisibility(true);
            }

            @Override
            public void onAdDismissed() {
                OverlayController.resetSmartMode();
            }

            @Override
            public void onAdReady() {
                OverlayController.postSmartMode(true);
            }
        });
        if (BrowserTab.getContainer() == null) {
            BrowserTab.setOverlayLayout(new RelativeLayout(AdManager.currentActivity));
            if (!OverlayController.visible) {
                OverlayController.visible = true;
                AdManager.currentActivity.addContentView(BrowserTab.getContainer(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (OverlayController.layoutParams == null) {
            OverlayController.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            OverlayController.layoutParams.addRule(14);
            OverlayController.layoutParams.addRule(OverlayController.anchorTop ? 10 : 12);
            FileLogger.info(OverlayController.warnTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -96, new byte[0]) + OverlayController.anchorTop);
            if (OverlayController.anchorTop) {
                BrowserTab.getContainer().setGravity(48);
            } else {
                BrowserTab.getContainer().setGravity(80);
            }
            for (BrowserTab tab : AdManager.modules.values()) {
                if (tab.isHidden2() || AdManager.getState() == LoadMode.EAGER) {
                    FileLogger.info(OverlayController.warnTag, tab.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) -96, new byte[0], new byte[0]));
                    tab.attachToActivity(AdManager.currentActivity);
                    try {
                        tab.attachToLayout(BrowserTab.getContainer(), OverlayController.layoutParams);
                    } catch (IllegalStateException e) {
                        FileLogger.info(OverlayController.warnTag, StringDecoder.decodeWithSeedLead((byte) -96, new byte[0], new byte[0]));
                    }
                }
            }
        }
    }
}
