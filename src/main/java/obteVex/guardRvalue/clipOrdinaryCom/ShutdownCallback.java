package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.Callback2;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class ShutdownCallback implements Callback2 {
    final InitTask owner;

    ShutdownCallback(InitTask task) {
        this.owner = task;
    }

    @Override // app.ads.loader.Callback2
    public void execute() {
        FileLogger.debug(specOperandCursor.getLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 91));
        specOperandCursor.postRelease(false, true, false);
    }
}
