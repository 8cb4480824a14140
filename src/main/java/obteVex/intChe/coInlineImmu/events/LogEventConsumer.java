package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

class LogEventConsumer implements Consumer<String> {
    @Override
    public void accept(String name) {
        TrackingManager.trackCustomEvent(name);
    }
}
