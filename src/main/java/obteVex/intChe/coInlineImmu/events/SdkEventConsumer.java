/*
 * Fetches the Tenjin SDK from TenjinTracker on each call; if it is non-null, logs an info line
 * with the name appended, then sends the name as an event.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import com.tenjin.android.TenjinSDK;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.function.Consumer;

import app.codec.StringDecoders;

public class SdkEventConsumer implements Consumer<String> {
    @Override
    public void accept(String name) {
        TenjinSDK sdk = TenjinTracker.getSdk();
        // With a null SDK the call does nothing, not even the log line.
        if (sdk != null) {
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}) + name);
            sdk.eventWithName(name);
        }
    }
}
