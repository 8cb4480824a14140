package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;
import obteVex.intChe.coInlineImmu.events.EventBus;

import app.codec.StringDecoder;

class PathIndexTask implements Runnable {
    final String path;
    final int value;

    PathIndexTask(String path, int value) {
        this.path = path;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            AnalyticsHub.recordEvent(this.path, "" + this.value);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

        try {
            AnalyticsDispatcher.onProgress(this.path, this.value);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

        try {
            EventBus.fireName(this.path);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

    }
}
