/*
 * Registered by InitTask as AdLoader's callback; when executed it logs and posts a release through
 * specOperandCursor with the flags false, true, false.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.Callback;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class ShutdownCallback implements Callback {
    final InitTask owner;

    ShutdownCallback(InitTask task) {
        this.owner = task;
    }

    @Override // app.ads.loader.Callback
    public void execute() {
        FileLogger.debug(specOperandCursor.getLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 91));
        specOperandCursor.postRelease(false, true, false);
    }
}
