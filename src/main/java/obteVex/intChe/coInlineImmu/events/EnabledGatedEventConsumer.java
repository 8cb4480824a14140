package obteVex.intChe.coInlineImmu.events;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class EnabledGatedEventConsumer implements Consumer<String> {
    @Override
    public void accept(String name) {
        if (TrackingManager.isEnabled(true)) {
            TenjinSDK sdk = TrackingManager.getSdk();
            if (sdk != null) {
                sdk.eventWithName(name);
            }
        }
    }
}
