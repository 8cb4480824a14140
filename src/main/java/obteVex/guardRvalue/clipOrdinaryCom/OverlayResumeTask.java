/*
 * When symbolDatabaseBorder is initialized or specOperandCursor has a pending entry, sets
 * escapeRequested and calls onHidden2 on every loader. Otherwise it logs and asks opObjectMuta for
 * a delayed escape.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

class OverlayResumeTask implements Runnable {
    OverlayResumeTask() {
    }

    @Override
    public void run() {
        if (symbolDatabaseBorder.initialized || specOperandCursor.hasPendingEntry()) {
            opObjectMuta.escapeRequested = true;
            // An exception from any loader ends the loop and is only logged, so the remaining
            // loaders are skipped.
            try {
                for (AdLoader bannerLazy : symbolDatabaseBorder.loaders.values()) {
                    FileLogger.verbose(opObjectMuta.warnTag, bannerLazy.buildUrl() + StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]));
                    bannerLazy.onHidden2();
                }
                return;
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]), e.getMessage());
                return;
            }
        }
        FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]), StringDecoder.decodeWithSeedLead((byte) 111, new byte[0], new byte[0]));
        opObjectMuta.postEscapeDelayed();
    }
}
