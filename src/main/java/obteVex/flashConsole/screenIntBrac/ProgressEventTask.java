/*
 * Reports an integer progress value for a key to three receivers in turn: AnalyticsHub as text,
 * AnalyticsDispatcher as an int, and EventBus by the key alone.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;
import obteVex.intChe.coInlineImmu.events.EventBus;

import app.codec.StringDecoder;

class ProgressEventTask implements Runnable {
    final String key;
    final int value;

    ProgressEventTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // Each call has its own try, so a failure in one is logged with the same decoded tag and
        // the later calls still run.
        try {
            // String concatenation turns the int into decimal text, e.g. 42 becomes "42".
            AnalyticsHub.recordEvent(this.key, "" + this.value);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

        try {
            AnalyticsDispatcher.onProgress(this.key, this.value);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

        try {
            EventBus.fireName(this.key);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -100, new byte[]{}), e.getMessage());
        }

    }
}
