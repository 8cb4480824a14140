/*
 * Reports how long has passed since the start time stored for a key in defCheStatement.timestamps,
 * to AnalyticsHub as decoded text followed by the number and to AnalyticsDispatcher as a long.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class DurationEventTask implements Runnable {
    final String key;

    DurationEventTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            // If the lookup yields null, longValue throws and the outer catch logs it, so nothing
            // is reported for that key.
            long startTime = defCheStatement.timestamps.get(this.key).longValue();
            // -1 when no start time was recorded
            long elapsed = -1L;
            // A start of 0 or less keeps -1; otherwise, e.g. a start of 1000 and a current time of
            // 4500, the elapsed value is 3500 milliseconds.
            if (startTime > 0L) {
                elapsed = System.currentTimeMillis() - startTime;
            }

            // A failing AnalyticsHub call is only logged and does not stop AnalyticsDispatcher
            // from getting the duration.
            try {
                AnalyticsHub.recordEvent(
                        this.key,
                        StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 117) + elapsed
                );
            } catch (Exception e) {
                FileLogger.info(
                        StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage()
                );
            }

            AnalyticsDispatcher.onDuration(this.key, elapsed);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
