/*
 * Never reads the count; each accept simply triggers TenjinTracker.trackRetention, whatever value
 * arrives.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import java.util.function.Consumer;

public class IntegerFlushConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer count) {
        TenjinTracker.trackRetention();
    }
}
