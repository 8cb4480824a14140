package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

class TrackingConsumer implements Consumer<String> {
    @Override
    public void accept(String name) {
        TrackingManager.sendEvent(name);
    }
}
