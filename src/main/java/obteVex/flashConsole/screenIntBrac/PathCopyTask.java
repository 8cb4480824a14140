package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class PathCopyTask implements Runnable {
    final String source;
    final String target;

    PathCopyTask(String source, String target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            try {
                AnalyticsHub.recordEvent(this.source, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 117, new byte[]{}) + this.target);
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage());
            }

            AnalyticsDispatcher.onNamedEvent(this.source, this.target);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
