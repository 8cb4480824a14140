/*
 * Logs a screen name with a decoded tag and prefix, reports it to
 * AnalyticsDispatcher.onScreenName, then records an AnalyticsHub event named after the screen.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class ScreenNameEventTask implements Runnable {
    final String screenName;

    ScreenNameEventTask(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void run() {
        FileLogger.info(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -101) + this.screenName);
        AnalyticsDispatcher.onScreenName(this.screenName);

        // Only this last call is guarded, so an exception from the log or the dispatcher ends run
        // before the event is recorded.
        try {
            AnalyticsHub.recordEvent(this.screenName, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -101));
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
