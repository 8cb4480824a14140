/*
 * Logs the key with a decoded tag and prefix, passes it to AnalyticsDispatcher.onMessage, then
 * records an AnalyticsHub event under the key with a decoded value.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class MessageEventTask implements Runnable {
    final String key;

    MessageEventTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        FileLogger.info(
                StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -101) + this.key
        );
        // Only the AnalyticsHub call below is guarded; an exception from the log or from this
        // dispatch ends run before the event is recorded.
        AnalyticsDispatcher.onMessage(this.key);

        try {
            AnalyticsHub.recordEvent(
                    this.key, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -101)
            );
        } catch (Exception e) {
            FileLogger.info(
                    StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), e.getMessage()
            );
        }

    }
}
