/*
 * Builds a full-screen overlay container on the current activity and attaches eligible ad loaders
 * to it, centered horizontally at the top or bottom according to opObjectMuta.alignTop. It stores
 * the activity from programmerExport in symbolDatabaseBorder and registers a listener whose three
 * callbacks forward to opObjectMuta. It then creates the container and the shared layout params
 * only while each is still null, so later runs reuse them. All state is shared through static
 * fields of opObjectMuta, symbolDatabaseBorder and AdLoader.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import obteVex.intChe.coInlineImmu.programmerExport;

import app.ads.banner.AdListener;
import app.ads.loader.AdLoader;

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
        // The flag is set before the container exists, so it records that this task ran, not that
        // setup finished.
        opObjectMuta.overlayInitialized = true;
        symbolDatabaseBorder.currentActivity = programmerExport.getActivity();
        AdLoader.setAdListener(new AdListener() {
            @Override
            public void onAdVisible() {
                opObjectMuta.postVisibility(true);
            }

            @Override
            public void onAdDismissed() {
                opObjectMuta.resoProRec();
            }

            @Override
            public void onAdReady() {
                opObjectMuta.postSmartMode(true);
            }
        });
        // The visible flag stops the same container from being added to the activity a second time
        // if the layout was recreated after being shown.
        if (AdLoader.getOverlayLayout() == null) {
            AdLoader.setContentLayout(new RelativeLayout(symbolDatabaseBorder.currentActivity));
            if (!opObjectMuta.visible) {
                opObjectMuta.visible = true;
                symbolDatabaseBorder.currentActivity.addContentView(AdLoader.getOverlayLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Loaders are attached only on the run that first builds the params, so later runs do not
        // reattach them here.
        if (opObjectMuta.layoutParams == null) {
            opObjectMuta.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            opObjectMuta.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            opObjectMuta.layoutParams.addRule(opObjectMuta.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            FileLogger.info(opObjectMuta.warnTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -96, new byte[0]) + opObjectMuta.alignTop);
            if (opObjectMuta.alignTop) {
                AdLoader.getOverlayLayout().setGravity(Gravity.TOP);
            } else {
                AdLoader.getOverlayLayout().setGravity(Gravity.BOTTOM);
            }
            for (AdLoader tab : symbolDatabaseBorder.loaders.values()) {
                // When the resolved state is FIXED, every loader is attached whether or not it is
                // switched on.
                if (tab.isSwitchedOn() || symbolDatabaseBorder.resolveState() == AdFormat.FIXED) {
                    FileLogger.info(opObjectMuta.warnTag, tab.buildUrl() + StringDecoder.decodeWithSeedLead((byte) -96, new byte[0], new byte[0]));
                    tab.attachActivity(symbolDatabaseBorder.currentActivity);
                    // An IllegalStateException from one loader is logged and the loop continues
                    // with the next loader.
                    try {
                        tab.attachToContainer(AdLoader.getOverlayLayout(), opObjectMuta.layoutParams);
                    } catch (IllegalStateException e) {
                        FileLogger.info(opObjectMuta.warnTag, StringDecoder.decodeWithSeedLead((byte) -96, new byte[0], new byte[0]));
                    }
                }
            }
        }
    }
}
