/*
 * Forwards an event name to the Tenjin SDK only when TenjinTracker.isEnabled(false) returns true
 * and the SDK is non-null; otherwise the name is dropped.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

public class DisabledGatedEventConsumer implements Consumer<String> {
    @Override
    public void accept(String name) {
        if (TenjinTracker.isEnabled(false)) {
            TenjinSDK sdk = TenjinTracker.getSdk();
            if (sdk != null) {
                sdk.eventWithName(name);
            }
        }
    }
}
