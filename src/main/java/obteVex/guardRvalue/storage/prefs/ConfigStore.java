/*
 * Static facade over one PreferenceStore that init creates from the application context. Until
 * that store exists, the getters return the caller's default and the writing methods return false.
 * getConfig returns one cached store per name. While the flag stays true, it first turns the name
 * into a Base64Xor encoding keyed by the package name, with some characters substituted. init runs
 * its directory scan before it creates the store, so the flag is settled before the first name is
 * encoded.
 */
package obteVex.guardRvalue.storage.prefs;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.codec.StringDecoders;

public class ConfigStore {
    private static final String TAG = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123);

    /**
     * Set only by init, from getApplicationContext; getConfig returns null while it is null.
     */
    private static volatile Context appContext = null;

    private static volatile PreferenceStore store = null;

    /**
     * Keyed by the name after any encoding, so each final name maps to one store instance.
     */
    private static volatile HashMap<String, PreferenceStore> storeCache = new HashMap<>();

    private static final String CONFIG_NAME = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123);

    /**
     * Starts true and is only set false, inside init. Both isPackageCheckPassed and
     * isEncryptEnabled return it, and getConfig encodes names only while it is true.
     */
    private static boolean legacyCheckPassed = true;

    /**
     * Despite the name, this writes: it forwards to putBoolean and returns that result, or returns
     * false before the store exists.
     */
    public static boolean getBoolean(String k, boolean v) {
        if (store == null) return false;
        return store.putBoolean(k, v);
    }

    public static boolean isPackageCheckPassed() {
        return legacyCheckPassed;
    }

    public static boolean isEncryptEnabled() {
        return legacyCheckPassed;
    }

    public static float getFloat(String k, float v) {
        if (store == null) return v;
        return store.getFloat(k, v);
    }

    /**
     * Writes through putInt and returns the store's result, or false before init has created the
     * store.
     */
    public static boolean matchesInt(String k, int v) {
        if (store == null) return false;
        return store.putInt(k, v);
    }

    public static boolean matchesFloat(String k, float v) {
        if (store == null) return false;
        return store.putFloat(k, v);
    }

    public static String getString(String k, String v) {
        if (store == null) return v;
        return store.getString(k, v);
    }

    public static void init(Context ctx) {
        // Once a store exists, repeat calls do nothing. If getConfig returned null, a later call
        // scans again and retries.
        if (store != null) {
            return;
        }

        // Scan the data directory; a matching nested entry turns off name encoding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File[] file = ctx.getDataDir().listFiles();
            // listFiles returns null when a directory cannot be listed; the null checks skip such
            // entries.
            if (file != null) {
                for (File f : file) {
                    if (f.getAbsolutePath().contains(StringDecoders.decodeReordered((byte)-123, new byte[]{}, new byte[]{}))) {
                        File[] child = f.listFiles();
                        if (child != null) {
                            for (File cf : child) {
                                if (cf.getAbsolutePath().contains(StringDecoders.decodeString(new byte[]{}, (byte)-123, new byte[]{}))) {
                                    // Any single match sets the flag; nothing sets it back, so
                                    // later getConfig calls use the plain name.
                                    legacyCheckPassed = false;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Assigned before getConfig runs, because getConfig returns null without a context.
        appContext = ctx.getApplicationContext();
        store = getConfig(CONFIG_NAME);
    }

    public static boolean getFlag(String k, boolean defaultFlag) {
        if (store == null) return defaultFlag;
        return store.getBoolean(k, defaultFlag);
    }

    public static boolean matchesString(String k, String v) {
        if (store == null) return false;
        return store.putString(k, v);
    }

    public static int getInt(String k, int i) {
        if (store == null) return i;
        return store.getInt(k, i);
    }

    public static boolean matchesLong(String k, long v) {
        if (store == null) return false;
        return store.putLong(k, v);
    }

    public static long getLong(String k, long defValue) {
        if (store == null) return defValue;
        return store.getLong(k, defValue);
    }

    public static PreferenceStore getConfig(String name) {
        // A null or empty name is rejected with a warning and a null result, and nothing is cached
        // for it.
        if (name == null || name.isEmpty()) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte)-123, new byte[]{}));
            return null;
        }
        if (appContext == null) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte)-123, new byte[]{}));
            return null;
        }
        if (legacyCheckPassed) {
            // Encode the name keyed by the package name, then substitute characters
            String encodeName = new String(Base64Xor.encode(name, appContext.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            if (!TextUtils.isEmpty(encodeName)) {
                // The Base64.DEFAULT text can hold line breaks and other characters, which these
                // chained replacements swap for other strings. The replacements run in this order,
                // and the last one replaces every newline.
                name = encodeName.replace(StringDecoders.decodeReordered((byte)-123, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123))
                        .replace(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123))
                        .replace(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123), StringDecoders.decodeString(new byte[]{}, (byte)-123, new byte[]{}))
                        .replace(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123), StringDecoders.decodeString(new byte[]{}, (byte)-123, new byte[]{}))
                        .replace(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123), StringDecoders.decodeReordered((byte)-123, new byte[]{}, new byte[]{}))
                        .replace("\n", StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123));
            } else {
                // Reached only when the encoding is empty; the empty string then becomes the cache
                // key.
                name = encodeName;
            }
            LogManager.logDebug(TAG, StringDecoders.decodeString(new byte[]{}, (byte)-123, new byte[]{}) + name);
        }
        // On a miss, a new store is created and cached, so repeated calls with one name return the
        // same instance.
        PreferenceStore cache = storeCache.get(name);
        if (cache == null) {
            cache = new PreferenceStore(appContext, name);
            storeCache.put(name, cache);
        }
        return cache;
    }
}
