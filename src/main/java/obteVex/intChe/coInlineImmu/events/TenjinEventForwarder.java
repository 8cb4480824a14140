/*
 * Implements saveSlot.ValueListener: on each change it logs the new value, then sends it as a
 * Tenjin event name if TenjinTracker returns a non-null SDK.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import com.tenjin.android.TenjinSDK;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.resoHead;

import app.codec.StringDecoders;

public class TenjinEventForwarder implements obteVex.intChe.coInlineImmu.saveSlot.ValueListener {
    @Override
    public void onValueChanged(String value) {
        // Logging comes before the SDK check, so the value is logged even when no SDK exists.
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}) + value);
        TenjinSDK sdk = TenjinTracker.getSdk();
        if (sdk != null) {
            sdk.eventWithName(value);
        }
    }
}
