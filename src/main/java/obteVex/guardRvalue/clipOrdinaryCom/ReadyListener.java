/*
 * Once configuration is ready, switches on every loader in symbolDatabaseBorder, activates each
 * one through linMeComm, and then records an analytics event.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.ConfigLoader;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;

class ReadyListener implements ConfigLoader.ReadyCallback {
    ReadyListener() {
    }

    @Override
    public void onReady() {
        FileLogger.verbose(linMeComm.getTag(), StringDecoder.decodeWithSeedLead((byte) 17, new byte[0], new byte[0]));
        // The loader changes and the event are passed to symbolDatabaseBorder.runOnUi instead of
        // running inside the callback.
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                for (AdLoader tab : symbolDatabaseBorder.loaders.values()) {
                    tab.setSwitchedOn(true);
                    linMeComm.activateEntry(tab);
                }
                AnalyticsHub.getInstance().recordEventDefault(StringDecoder.decodeWithSeedLast(new byte[0], new byte[0], (byte) -76), "");
            }
        });
    }
}
