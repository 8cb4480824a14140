/*
 * Supplies a string value through two paths that share one static cache. getCachedValue reloads
 * the cache from a preference store. fetchValue returns the cache if it is non-empty. Otherwise it
 * runs AdIdFetchTask on a new thread, waits up to one second for it to fill a one-slot array, and
 * on success caches and stores the result.
 */
package sdk.core.ui;

import android.content.Context;
import android.text.TextUtils;

import app.codec.StringDecoders;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

public class AdIdProvider {
    private static final String TAG;
    private static String cachedValue;

    static {
        TAG = StringDecoders.decodeReordered((byte) 77, new byte[]{}, new byte[]{});
        cachedValue = "";
    }

    public static String getCachedValue(Context context) {
        // Overwrites the cache on every call, so a missing or empty stored value resets it to the
        // empty string rather than null.
        cachedValue = readValue(context, StringDecoders.decodeString(new byte[]{}, (byte) 77, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 77));
        if (TextUtils.isEmpty(cachedValue)) {
            cachedValue = "";
        }
        return cachedValue;
    }

    public static String fetchValue(Context context) {
        if (!TextUtils.isEmpty(cachedValue)) {
            LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 77, new byte[]{}, new byte[]{}));
            return cachedValue;
        }
        // The one-element array lets the worker thread hand back its result; it stays null if the
        // task has not written to it by the time the wait ends.
        final String[] results = {null};
        Thread t = new Thread(new AdIdFetchTask(context, results));
        t.start();
        try {
            // Waits at most 1000 ms; if the thread is still running, execution continues and
            // results[0] may still be null, which leads to an empty return.
            t.join(1000);
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 77, new byte[]{}) + results[0]);
        } catch (InterruptedException e) {
            // An interrupt is only logged; the method still reads whatever the array holds.
            LogManager.logWarn(TAG, e.getMessage());
        }
        if (!TextUtils.isEmpty(results[0])) {
            cachedValue = results[0];
            storeValue(context, StringDecoders.decodeString(new byte[]{}, (byte) 77, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 77), cachedValue);
        }
        // Both null and empty results give an empty string, so callers never receive null.
        return TextUtils.isEmpty(results[0]) ? "" : results[0];
    }

    private static void storeValue(Context context, String fileId, String key, String value) {
        PreferenceStore prefs = ConfigStore.getConfig(fileId);
        // If no store exists for the file id, the value is kept only in the in-memory cache set
        // just before.
        if (prefs != null) {
            prefs.putString(key, value);
        }
    }

    private static String readValue(Context context, String fileId, String key) {
        PreferenceStore prefs = ConfigStore.getConfig(fileId);
        return prefs != null ? prefs.getString(key, null) : null;
    }
}
