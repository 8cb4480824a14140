/*
 * Defines the Runnable that defCheStatement.modDatabase posts to the UI thread. It stores the
 * current time for its key in the shared timestamps map and reports an analytics event whose value
 * ends with the time. It then passes the key to the tracker, whether or not reporting threw an
 * Exception.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import app.codec.StringDecoders;

class RecordTimestampTask implements Runnable {
    final String key;

    RecordTimestampTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        // Overwrites any earlier time stored under the same key, so the map keeps only the latest
        // run per key.
        defCheStatement.timestamps.put(key, System.currentTimeMillis());
        try {
            AnalyticsHub.reportEvent(key,
                    StringDecoders.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) -117) + System.currentTimeMillis());
        } catch (Exception e) {
            // A failed report is only logged as a warning, so the tracking call below still runs.
            LogManager.logWarn(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -117),
                    e.getMessage());
        }
        TenjinTracker.trackEvent(key);
    }
}
