/*
 * Passes each received event name unchanged to TenjinTracker.trackCustomEvent and keeps no state
 * of its own.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import java.util.function.Consumer;

public class LogEventConsumer implements Consumer<String> {
    @Override
    public void accept(String name) {
        TenjinTracker.trackCustomEvent(name);
    }
}
