package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import com.tenjin.android.TenjinSDK;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import sdk.core.ui.resoHead;

import app.codec.StringDecoders;

public class TenjinEventForwarder implements sdk.core.ui.ValueListener {
    @Override
    public void onValue(String value) {
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}) + value);
        TenjinSDK sdk = TenjinTracker.getSdk();
        if (sdk != null) {
            sdk.eventWithName(value);
        }
    }
}
