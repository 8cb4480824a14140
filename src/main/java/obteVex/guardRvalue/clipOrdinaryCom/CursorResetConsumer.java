package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

import app.ads.banner.core.BrowserTab;

class CursorResetConsumer extends TabConsumer {
    final boolean resetOnAccept;

    CursorResetConsumer(boolean resetOnAccept) {
        this.resetOnAccept = resetOnAccept;
    }

    @Override
    public void accept(BrowserTab browserTab) {

        FileLogger.log(specOperandCursor.getLogTag(), browserTab.getCacheKey() + StringDecryptor.decodeWithSeedLead((byte) 89, new byte[]{}, new byte[]{}));
        defCheStatement.equivalenceHo(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 89), browserTab.getCacheKey());

        browserTab.startTimer();
        browserTab.setProgress(0.0d);
        if (resetOnAccept) {
            iterationSubrSerial.logMessage(browserTab.getCacheKey());
        }
    }
}
