/*
 * Reports a custom event under its key in two places: to AnalyticsHub with a decoded prefix joined
 * to the value, then to TenjinTracker with the key alone.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import app.codec.StringDecoders;

class CustomEventTask implements Runnable {
    final String key;
    final String value;

    CustomEventTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            // The inner try keeps an AnalyticsHub failure from skipping the Tenjin call; the outer
            // try catches a Tenjin failure, and both only log a warning with the exception
            // message.
            try {
                AnalyticsHub.reportEvent(key,
                        StringDecoders.decodeKeyFirst((byte) 98, new byte[]{},
                        new byte[]{}) + value);
            } catch (Exception e) {
                LogManager.logWarn(StringDecoders.decodeKeyFirst((byte) 98,
                        new byte[]{}, new byte[]{}), e.getMessage());
            }
            TenjinTracker.trackCustomEvent(key);
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeKeyFirst((byte) 98,
                    new byte[]{},
                    new byte[]{}), e.getMessage());
        }
    }
}
