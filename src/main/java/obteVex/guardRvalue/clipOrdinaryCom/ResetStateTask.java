package obteVex.guardRvalue.clipOrdinaryCom;

import java.util.Iterator;

import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import app.ads.banner.tab.BrowserTab;

class ResetStateTask implements Runnable {
    ResetStateTask() {}

    @Override
    public void run() {
        Iterator iterator = symbolDatabaseBorder.modules.values().iterator();

        while (iterator.hasNext()) {
            BrowserTab tab = (BrowserTab) iterator.next();
            tab.showBanner();
        }

        CooldownTimer.initialized = false;
        if (RemoteConfig.isEnabled()) {
            opObjectMuta.layoutParams = null;
            opObjectMuta.rvalueRequested = false;
            opObjectMuta.escapeRequested = false;
            opObjectMuta.initialReset = true;
            opObjectMuta.visible = false;
            opObjectMuta.scheduled = false;
            opObjectMuta.running = false;
        }

    }
}
