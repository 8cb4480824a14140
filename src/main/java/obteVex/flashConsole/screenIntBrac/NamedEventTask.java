/*
 * Sends a name and value pair to AnalyticsHub, as decoded text joined with the value, and then to
 * AnalyticsDispatcher.onNamedEvent.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class NamedEventTask implements Runnable {
    final String name;
    final String value;

    NamedEventTask(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            // The nested catch lets the dispatcher call run even if AnalyticsHub throws, and the
            // outer catch logs a dispatcher failure, so neither call's exception leaves run.
            try {
                AnalyticsHub.recordEvent(this.name, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 117, new byte[]{}) + this.value);
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage());
            }

            AnalyticsDispatcher.onNamedEvent(this.name, this.value);
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 117, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
