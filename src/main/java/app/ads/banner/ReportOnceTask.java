/*
 * Fires one analytics event through AnalyticsHub, guarded by the static BrowserTab.flagI.
 */
package app.ads.banner;

import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;

import app.codec.StringDecoder;

// Reports the event only the first time it runs.
class ReportOnceTask implements Runnable {

    final BrowserTab tab;

    ReportOnceTask(BrowserTab tab2) {
        tab = tab2;
    }

    @Override
    public void run() {
        if (!BrowserTab.flagI) {
            // The flag is static, so once any tab's task has run, later runs from every tab skip
            // the event.
            BrowserTab.flagI = true;
            AnalyticsHub.getInstance().recordEventDefault(StringDecoder.decodeWithSeedLead((byte) 41,
                new byte[]{}, new byte[]{}), "");
        }
    }
}
