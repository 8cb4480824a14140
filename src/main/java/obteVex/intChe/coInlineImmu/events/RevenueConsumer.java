package obteVex.intChe.coInlineImmu.events;

import java.util.function.Consumer;

class RevenueConsumer implements Consumer<AdRevenueData> {
    @Override
    public void accept(AdRevenueData data) {
        TrackingManager.trackTransaction(data);
    }
}
