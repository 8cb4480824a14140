package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

class TrackEventConsumer implements Consumer<String> {
    @Override
    public void accept(String name) {
        TrackingManager.trackEvent(name);
    }
}
