/*
 * Responds to ad visibility changes by writing a tagged log line on show and on hide. On hide it
 * also calls specOperandCursor.runEscapeCheck.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

import app.ads.loader.AdVisibilityCallback;

class InitSessionCallback implements AdVisibilityCallback {
    final InitTask host;

    InitSessionCallback(InitTask host) {
        this.host = host;
    }

    @Override
    public void onHide() {
        FileLogger.log(specOperandCursor.getLogTag(), StringDecryptor.decodeWithSeedLead((byte) 91, new byte[]{}, new byte[]{}));
        // The check runs only on hide, after the hide message has been logged.
        specOperandCursor.runEscapeCheck();
    }

    @Override
    public void onShow() {
        FileLogger.log(specOperandCursor.getLogTag(), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 91, new byte[]{}));
    }
}
