package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

import app.ads.banner.AdSession;

class InitSessionCallback implements AdSession{
    final InitTask host;

    InitSessionCallback(InitTask host) {
        this.host = host;
    }

    @Override
    public void onClose() {
        FileLogger.log(specOperandCursor.getLogTag(), StringDecryptor.decodeWithSeedLead((byte) 91, new byte[]{}, new byte[]{}));
        specOperandCursor.runEscapeCheck();
    }

    @Override
    public void onOpen() {
        FileLogger.log(specOperandCursor.getLogTag(), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 91, new byte[]{}));
    }
}
