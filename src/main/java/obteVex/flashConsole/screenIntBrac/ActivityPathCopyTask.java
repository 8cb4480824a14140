package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;
import obteVex.intChe.coInlineImmu.events.EventBus;

import app.codec.StringDecoder;

class ActivityPathCopyTask implements Runnable {
    final Activity activity;
    final String source;
    final String target;

    ActivityPathCopyTask(Activity activity, String source, String target) {
        this.activity = activity;
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        defCheStatement.initialize(this.activity);
        FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -100),
                StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -100) + this.source + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}) + this.target);

        try {
            try {
                AnalyticsHub.recordEvent(this.source, this.target);
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
            }

            AnalyticsDispatcher.onTag(this.source, this.target);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

        EventBus.fireName(this.source);
    }
}
