package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

class FlushTriggerConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer count) {
        TrackingManager.trackRetention();
    }
}
