package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

class IntegerFlushConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer count) {
        TrackingManager.trackRetention();
    }
}
