/*
 * Caches one string in a static field, backed by a ConfigStore preference store. loadValue fills
 * the cache from storage. fetchValue returns the cached value when it is non-empty; otherwise it
 * runs AdIdFetcher on a new thread that writes into a shared one-element array, waits up to one
 * second, and caches and stores any non-empty result.
 */
package obteVex.intChe.coInlineImmu;

import android.content.Context;
import android.text.TextUtils;

import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.storage.prefs.ConfigStore;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

public class ValueCache {

    private static final String prefKey = StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 117, new byte[] {});
    /**
     * An empty string means the value is not yet known; loadValue turns null or empty reads into
     * "" so that fetchValue's emptiness check covers both cases.
     */
    private static String sInputValue = "";

    public static String loadValue(Context context) {
        sInputValue = readStoredValue(context, StringDecoder.decodeWithSeedLead((byte) 117, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 117, new byte[] {}));
        if (TextUtils.isEmpty(sInputValue)) {
            sInputValue = "";
        }
        return sInputValue;
    }

    public static String fetchValue(Context context) {
        if (!TextUtils.isEmpty(sInputValue)) {
            FileLogger.verbose(prefKey, StringDecoder.decodeWithSeedLead((byte) 117, new byte[] {}, new byte[] {}));
            return sInputValue;
        }
        final String[] result = {null};

        Thread thread = new Thread(new AdIdFetcher(context, result));
        thread.start();
        try {
            // join returns after one second even if the fetcher is still running. In that case
            // result[0] may still be null and "" is returned, while the thread keeps running.
            thread.join(1000);  // Wait with timeout
            FileLogger.verbose(prefKey, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 117, new byte[] {}) + result[0]);
        } catch (InterruptedException e) {
            FileLogger.info(prefKey, e.getMessage());
        }
        if(TextUtils.isEmpty(result[0]) == false){
            sInputValue = result[0];
            storeValue(context,  StringDecoder.decodeWithSeedLead((byte) 117, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 117, new byte[] {}), sInputValue);
        }
        return TextUtils.isEmpty(result[0]) ? "" : result[0];
    }

    private static void storeValue(Context context, String storeName, String key, String value) {
        PreferenceStore prefs = ConfigStore.getConfig(storeName);
        if (prefs != null) {
            prefs.putString(key, value);
        }
    }

    private static String readStoredValue(Context context, String storeName, String key) {
        PreferenceStore prefs = ConfigStore.getConfig(storeName);
        // A missing store yields null, which loadValue then turns into an empty string.
        return prefs != null ? prefs.getString(key, null) : null;
    }
}
