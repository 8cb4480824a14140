/*
 * Hands each AdRevenueData object as it is to TenjinTracker.trackTransaction and keeps no state.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import java.util.function.Consumer;

public class RevenueConsumer implements Consumer<AdRevenueData> {
    @Override
    public void accept(AdRevenueData data) {
        TenjinTracker.trackTransaction(data);
    }
}
