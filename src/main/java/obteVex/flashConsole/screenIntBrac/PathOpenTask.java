package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class PathOpenTask implements Runnable {
    final String path;

    PathOpenTask(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        FileLogger.info(
                StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -101) + this.path
        );
        AnalyticsDispatcher.onMessage(this.path);

        try {
            AnalyticsHub.recordEvent(
                    this.path, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -101)
            );
        } catch (Exception e) {
            FileLogger.info(
                    StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), e.getMessage()
            );
        }

    }
}
