package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.tab.Callback2;
import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;

class ShutdownCallback implements Callback2 {
    final InitTask owner;

    ShutdownCallback(InitTask task) {
        this.owner = task;
    }

    @Override // app.ads.banner.tab.Callback2
    public void onCancel() {
        FileLogger.debug(OperandCursor.getLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 91));
        OperandCursor.postRelease(false, true, false);
    }
}
