/*
 * Calls showAd on every AdLoader in symbolDatabaseBorder.loaders and clears
 * CooldownTimer.initialized. Only when RemoteConfig is enabled does it also reset the shared
 * opObjectMuta overlay fields.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import java.util.Iterator;

import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import app.ads.loader.AdLoader;

class ResetStateTask implements Runnable {
    ResetStateTask() {}

    @Override
    public void run() {
        Iterator iterator = symbolDatabaseBorder.loaders.values().iterator();

        while (iterator.hasNext()) {
            AdLoader tab = (AdLoader) iterator.next();
            tab.showAd();
        }

        CooldownTimer.initialized = false;
        // With the config disabled, opObjectMuta keeps its current values. In the reset,
        // initialReset is the only flag set to true.
        if (RemoteConfig.isEnabled()) {
            opObjectMuta.layoutParams = null;
            opObjectMuta.overlayInitialized = false;
            opObjectMuta.escapeRequested = false;
            opObjectMuta.initialReset = true;
            opObjectMuta.visible = false;
            opObjectMuta.scheduled = false;
            opObjectMuta.running = false;
        }

    }
}
