/*
 * Lays out a BrowserTab in a new container that fills its parent (-1 is MATCH_PARENT for both
 * sides) and passes it the current activity. A consumer built with reattach true also logs the
 * tab's cache key through iterationSubrSerial.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.widget.RelativeLayout;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

import app.ads.banner.tab.BrowserTab;

class SlotLayoutConsumer extends BrowserTabConsumer {
    final boolean reattach;

    SlotLayoutConsumer(boolean reattach) {
        this.reattach = reattach;
    }

    @Override
    public void accept(BrowserTab tab) {
        FileLogger.verbose(specOperandCursor.getLogTag(), tab.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) 89, new byte[]{}, new byte[]{}));
        tab.attachView(BrowserTab.createContainer(), new RelativeLayout.LayoutParams(-1, -1), -10001, 11);
        // Passes the same -10001 and 11 that attachView received, so the request refers to the
        // view just attached.
        tab.handleRequest(symbolDatabaseBorder.currentActivity, -10001, 11, null);
        if (this.reattach) {
            iterationSubrSerial.logMessage(tab.getCacheKey());
        }

    }
}
