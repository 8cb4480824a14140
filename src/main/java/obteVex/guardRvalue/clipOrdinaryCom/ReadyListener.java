package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.core.BrowserTab;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.ConfigLoader;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;

class ReadyListener implements ConfigLoader.ReadyCallback {
    ReadyListener() {
    }

    @Override
    public void onReady() {
        FileLogger.verbose(TabCoordinator.getTag(), StringDecoder.decodeWithSeedLead((byte) 17, new byte[0], new byte[0]));
        AdManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BrowserTab.setPaused(true);
                for (BrowserTab tab : AdManager.modules.values()) {
                    TabCoordinator.activateEntry(tab);
                }
                AnalyticsHub.getInstance().recordEventDefault(StringDecoder.decodeWithSeedLast(new byte[0], new byte[0], (byte) -76), "");
            }
        });
    }
}
