/*
 * Takes an ad loader, logs and records an event keyed by the loader's built URL, then hides its
 * placement asynchronously and sets its floor price to 0. When resetOnAccept is true, the URL is
 * also passed to iterationSubrSerial.logMessage.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

import app.ads.loader.AdLoader;

class CursorResetConsumer extends LoaderConsumer {
    /**
     * This is fixed at construction and is the only input besides the loader that changes what
     * accept does.
     */
    final boolean resetOnAccept;

    CursorResetConsumer(boolean resetOnAccept) {
        this.resetOnAccept = resetOnAccept;
    }

    @Override
    public void accept(AdLoader loader) {

        FileLogger.log(specOperandCursor.getLogTag(), loader.buildUrl() + StringDecryptor.decodeWithSeedLead((byte) 89, new byte[]{}, new byte[]{}));
        defCheStatement.recordEvent(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 89), loader.buildUrl());

        loader.hidePlacementAsync();
        loader.setFloorPrice(0);
        if (resetOnAccept) {
            iterationSubrSerial.logMessage(loader.buildUrl());
        }
    }
}
