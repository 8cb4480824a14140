/*
 * Consumes ad impression records and acts on their network string. For one value it reports the
 * impression to Tenjin and logs a Firebase Analytics event with the ad's unit, format, currency
 * and revenue. It also adds the revenue to a running total kept in SharedPreferences. For a second
 * value it only reports to Tenjin. The stored total carries across calls and restarts, and is
 * reported and reset once it reaches 0.01.
 */
package obteVex.intChe.coInlineImmu.events;

import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.function.Consumer;

import app.codec.StringDecoders;

/**
 * Receives ad impression callbacks and forwards them to the Tenjin SDK,
 * Firebase Analytics and a locally accumulated revenue total.
 */
public class AdImpressionTracker implements Consumer<AdImpressionData> {

    /**
     * Supplies the context for SharedPreferences and for the FirebaseAnalytics instance on every
     * call.
     */
    final Application application;

    public AdImpressionTracker(Application application) {
        this.application = application;
    }

    @Override
    public void accept(AdImpressionData data) {
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}));
        TenjinSDK sdk = TenjinTracker.getSdk();
        // network must be non-null because equals is called on it; a value matching neither branch
        // leaves only the log line written above.
        String networkType = data.network;

        if (networkType.equals(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}))) {
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23) + data.revenue);
            sdk.eventAdImpressionAppLovin(data.adObject);
            // Mode 0 is private mode, so only this app can read the stored total.
            SharedPreferences prefs = application.getApplicationContext().getSharedPreferences(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), 0);
            SharedPreferences.Editor editor = prefs.edit();
            double revenue = data.revenue;
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
            if (analytics == null) {
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}));
            }
            Bundle params = new Bundle();
            params.putString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}));
            params.putString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), data.adUnitId);
            params.putString(StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}), data.adFormat);
            params.putString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), data.currency);
            params.putDouble(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), revenue);
            params.putString(StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}));
            analytics.logEvent(StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}), params);

            // Takes the stored float (0 when absent), adds this revenue and narrows the sum to
            // float. For example, 0.004 stored plus 0.003 gives 0.007, which is kept; a following
            // 0.005 brings it to 0.012, which crosses the threshold.
            float accumulated = (float) (prefs.getFloat(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), 0.0f) + revenue);
            // At or above 0.01 the total is sent as its own event and reset to 0, so the same
            // amount is not added again; below it, the total waits for later impressions.
            if (accumulated >= 0.01d) {
                Bundle batchParams = new Bundle();
                batchParams.putDouble(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), accumulated);
                batchParams.putString(StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}));
                analytics.logEvent(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), batchParams);
                editor.putFloat(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), 0.0f);
            } else {
                editor.putFloat(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), accumulated);
            }
            // commit writes synchronously, so the next call reads the updated total; without it
            // the editor's changes are lost.
            editor.commit();
        } else if (networkType.equals(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}))) {
            sdk.eventAdImpressionTopOn(data.adObject);
        }
    }
}
