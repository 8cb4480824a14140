/*
 * Initialises defCheStatement with the captured activity, logs the key and tag, sends the pair to
 * AnalyticsHub and then AnalyticsDispatcher, and finally fires the key on EventBus.
 */
package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;
import obteVex.intChe.coInlineImmu.events.EventBus;

import app.codec.StringDecoder;

class TagEventTask implements Runnable {
    final Activity activity;
    final String key;
    final String tag;

    TagEventTask(Activity activity, String key, String tag) {
        this.activity = activity;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Called before any reporting and outside every try, so an exception here ends run before
        // anything is logged or sent.
        defCheStatement.initialize(this.activity);
        FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -100),
                StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -100) + this.key + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}) + this.tag);

        try {
            // The inner catch keeps an AnalyticsHub failure from skipping onTag; the outer catch
            // logs an onTag failure.
            try {
                AnalyticsHub.recordEvent(this.key, this.tag);
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
            }

            AnalyticsDispatcher.onTag(this.key, this.tag);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

        // Outside the try blocks, so it still runs after either report fails, but an EventBus
        // exception leaves run.
        EventBus.fireName(this.key);
    }
}
