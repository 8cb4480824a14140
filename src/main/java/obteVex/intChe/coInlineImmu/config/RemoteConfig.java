/*
 * Turns setting keys into typed values, each accessor pairing one key from StringDecoder with a
 * fixed default. The typed readers (getBooleanSetting, getIntSetting, getFloatSetting) get a
 * string from the three-argument getRawSetting, then parse it or fall back to the caller's
 * default. That lookup tries the JSON object from bytDemarshal first, then resoHead's string for
 * the key, then a default. The static cache map, filled by putCachedValue, is read only by
 * lookupValue, lookupValueOrDefault, getCacheOrDefault, getCachedValueLogged and longSetting43;
 * the typed readers never consult it. Nothing else is memoized, so each call reads the current
 * remote and stored values, and no call order is required.
 */
package obteVex.intChe.coInlineImmu.config;

import android.content.Context;
import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

import java.util.concurrent.ConcurrentHashMap;

import app.codec.StringDecoder;

import org.json.JSONObject;

/**
 * All members are static, and the cache map is the only mutable state. It is a ConcurrentHashMap,
 * so putCachedValue and the cache readers may run on different threads without external locking.
 */
public class RemoteConfig {
    /**
     * Tag passed to every FileLogger call in this class.
     */
    private static final String LOG_TAG =
            StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{});
    // Values put in at runtime; looked up before the stored settings by some accessors.
    private static ConcurrentHashMap<String, String> cache =
            new ConcurrentHashMap<>();

    /**
     * Default 0: if the key is missing from both the remote JSON and resoHead, or holds text that
     * Float.parseFloat rejects, the result is 0.0f.
     */
    public static float floatSetting1() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 0);
    }

    public static boolean boolSetting2() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting3() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting4() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting5() {
        // Default true, so the flag is on unless a non-empty value is found. Any non-empty value
        // other than a case-insensitive "true" turns it off, including "1" or "yes".
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), true);
    }

    /**
     * Reads with no Context, so the three-argument getRawSetting uses resoHead's single-argument
     * lookup.
     */
    public static float getFloatSetting(String key, float defaultValue) {
        return getFloatSetting(key, defaultValue, null);
    }

    public static float floatSetting6() {
        // Example: remote "2" gives 2.0f, an absent key gives 1.5f, and remote "x" gives 1.5f
        // after the parse failure is logged.
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 1.5f);
    }

    public static boolean boolSetting7() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), true);
    }

    public static boolean boolSetting8() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting9() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    /**
     * Reads with no Context, so resolution is remote JSON, then resoHead.getStringResource(key),
     * then the default.
     */
    public static int getIntSetting(String key, int defaultValue) {
        return getIntSetting(key, defaultValue, null);
    }

    public static boolean boolSetting10() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), true);
    }

    public static boolean boolSetting11() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static int intSetting12() {
        // Default 30. Remote "45" gives 45, but "45.0" and " 45" both fail Integer.parseInt and
        // give 30.
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 30);
    }

    public static boolean boolSetting13() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting14() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    /**
     * Reads only the runtime cache and returns null for an absent key. Unlike lookupValue, it
     * never falls back to resoHead. The value is logged before it is returned.
     */
    public static String getCachedValueLogged(String key) {
        FileLogger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27) +
                key + StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + cache.get(key));

        return cache.get(key);
    }

    public static boolean boolSetting16() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting17() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting18() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static int intSetting19() {
        // Default 240. A value outside the int range, such as "3000000000", fails to parse and
        // yields 240.
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 240);
    }

    public static boolean boolSetting20() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting21() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static float floatSetting22() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 1.1f);
    }

    public static int intSetting23() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 70);
    }

    public static boolean boolSetting24() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    /**
     * With a null context the string comes from getRawSetting(key, null, ""); otherwise it comes
     * from getRawSettingForContext, which passes the context on to resoHead. Either way the raw
     * value is remote first, stored second, and "" when both are empty.
     */
    public static int getIntSetting(String key, int defaultValue, Context context) {
        String value;
        if (context == null) {
            value = getRawSetting(key, null, "");
        } else {
            value = getRawSettingForContext(key, context);
        }
        try {
            // An empty result means no source had a value, so parsing is skipped and the default
            // is returned without logging.
            if (!TextUtils.isEmpty(value)) {
                // Integer.parseInt accepts an optional leading sign but no whitespace, decimal
                // point or out-of-range digits. Any such value throws and is caught below.
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            // A parse failure is logged twice, once with the bare message and once with the key,
            // and then the default is returned.
            FileLogger.info(LOG_TAG, e.getMessage());
            FileLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + key
                    + StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return defaultValue;
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so passing null here throws
     * NullPointerException. Typed getters do not read this map, so storing a key here does not
     * change what getBooleanSetting, getIntSetting or getFloatSetting return for it.
     */
    public static void putCachedValue(String key, String value) {
        cache.put(key, value);
    }

    public static boolean boolSetting25() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static float floatSetting27() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 3f);
    }

    public static int intSetting28() {
        return getIntSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 50);
    }

    public static boolean boolSetting29() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting30() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    // Cached value first, then the stored setting, then the default.
    public static String lookupValueOrDefault(String key, String defaultValue) {
        // The cache wins even when it holds an empty string; emptiness is not treated as absence
        // here.
        String value = cache.get(key);
        if (value == null) {
            // Consulted only when the cache has no entry for the key.
            value = resoHead.getStringResource(key);
        }
        // Only a null from resoHead falls through to defaultValue. An empty string from either
        // source is returned as is, unlike getRawSetting, which treats "" as missing.
        return value != null ? value : defaultValue;
    }

    public static float floatSetting31() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 0.4f);
    }

    public static float floatSetting32() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 2f);
    }

    public static boolean boolSetting33() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting34() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static float floatSetting35() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 100f);
    }

    public static boolean boolSetting36() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting37() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static double doubleSetting38() {
        // The float result is widened to double. 2.5f converts exactly, but a remote "0.1" would
        // come back as 0.10000000149011612.
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 2.5f);
    }

    public static int intSetting39() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 1);
    }

    public static float floatSetting40() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 50f);
    }

    public static int intSetting41() {
        return getIntSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 1);
    }

    public static float floatSetting42() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 300f);
    }

    public static long longSetting43() {
        // Held as long so the later multiplication by 1000 cannot overflow int. For example,
        // Integer.MAX_VALUE gives 2147483647000.
        long maxCacheDuration;

        try {
            // The value comes from the runtime cache, falling back to the decoded default string;
            // stored or remote settings are not read here. A null or non-numeric string throws
            // NumberFormatException.
            maxCacheDuration = Integer.parseInt(getCacheOrDefault(
                    StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27),
                    StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{})));

        } catch (NumberFormatException e) {
            FileLogger.info(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}));

            // On a parse failure the duration becomes 2 before scaling, so the method returns
            // 2000.
            maxCacheDuration = 2;
        }

        // Converts seconds to milliseconds. A cached "5" returns 5000.
        maxCacheDuration *= 1000;

        FileLogger.debug(LOG_TAG,
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27) + maxCacheDuration);

        return maxCacheDuration;
    }

    public static float floatSetting44() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 0.05f);
    }

    /**
     * Logs the key, the cached value and the default, then resolves. ConcurrentHashMap holds no
     * null values, so a null from get means the key is absent.
     */
    public static String getCacheOrDefault(String key, String defaultValue) {
        FileLogger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27) +
                key + StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + cache.get(key) +
                StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + defaultValue);

        // A cached empty string is returned, not replaced by the default.
        return cache.get(key) != null ? cache.get(key) : defaultValue;
    }

    public static boolean boolSetting46() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting47() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static float floatSetting48() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 1f);
    }

    public static boolean boolSetting49() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static int intSetting50() {
        return getIntSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 3);
    }

    public static float floatSetting51() {
        // Default -1f, which a caller can tell apart from any non-negative configured value.
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), -1f);
    }

    /**
     * Mirrors getIntSetting but parses with Float.parseFloat, which trims surrounding whitespace
     * and accepts forms such as "1e3" (1000.0f), "NaN" and "Infinity". Only unparseable text falls
     * back to the default.
     */
    public static float getFloatSetting(String key, float defaultValue, Context context) {
        String value;
        if (context == null) {
            value = getRawSetting(key, null, "");
        } else {
            value = getRawSettingForContext(key, context);
        }
        try {
            if (!TextUtils.isEmpty(value)) {
                return Float.parseFloat(value);
            }
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + key
                    + StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        // Reached when the raw value is empty or the parse threw.
        return defaultValue;
    }

    public static float floatSetting52() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 300f);
    }

    public static boolean boolSetting53() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), true);
    }

    public static int intSetting54() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 0);
    }

    public static float floatSetting55() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 5f);
    }

    /**
     * Equivalent to getRawSettingWithDefault(key, ""): returns the remote value, else resoHead's
     * value, else "".
     */
    public static String getRawSettingWithDefaultAlias(String key) {
        return getRawSetting(key, null, "");
    }

    public static boolean boolSetting56() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static int intSetting57() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 10);
    }

    public static int intSetting58() {
        return getIntSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 10);
    }

    /**
     * Same resolution as the no-context form, except resoHead is queried with the given Context.
     */
    public static String getRawSettingForContext(String key, Context context) {
        return getRawSetting(key, context, "");
    }

    public static boolean stringSettingDiffersFromExpected() {
        // This two-argument overload reads only the remote JSON, returning "" when the key is
        // missing or the read fails.
        String value = getRawSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), "");
        // An empty remote value falls back to resoHead for the same key.
        String resolved = TextUtils.isEmpty(value)
                ? resoHead.getStringResource(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}))
                : value;
        // Negated equality against a decoded constant. If resoHead returns null, equals is false,
        // so the method returns true.
        return !StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}).equals(resolved);
    }

    public static boolean boolSetting59() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), true);
    }

    public static float floatSetting60() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 140f);
    }

    public static boolean boolSetting61() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting62() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static int intSetting63() {
        return getIntSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 3);
    }

    // Setting in seconds, returned in milliseconds.
    public static long longSetting125() {
        // The int is widened before multiplying by 1000L, so large values do not overflow. The
        // default 1 gives 1000, and "-3" gives -3000.
        long millis = getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 1)
                * 1000L;
        // Logs the computed milliseconds on every call.
        FileLogger.debug(LOG_TAG,
                StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}) + millis);
        return millis;
    }

    public static boolean boolSetting64() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting65() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static int intSetting66() {
        return getIntSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 2);
    }

    public static boolean boolSetting67() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), true);
    }

    public static boolean boolSetting68() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting69() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting70() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting71() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}),
                true);
    }

    public static boolean boolSetting72() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}),
                false);
    }

    public static boolean boolSetting73() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}),
                false);
    }

    public static int intSetting74() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 50);
    }

    public static boolean boolSetting75() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting76() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting77() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting78() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    /**
     * Passes a null Context, so resoHead is queried without one. defaultValue is returned only
     * when both sources are empty.
     */
    public static String getRawSettingWithDefault(String key, String defaultValue) {
        return getRawSetting(key, null, defaultValue);
    }

    public static boolean boolSetting79() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), true);
    }

    /**
     * Resolves like stringSettingDiffersFromExpected, remote first and resoHead on an empty
     * result, but returns a boolean instead of comparing.
     */
    public static boolean boolStringSetting() {
        String value = getRawSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), "");
        // Boolean.parseBoolean returns false for null, for "" and for anything except a
        // case-insensitive "true". This flag therefore defaults to off with no explicit default
        // argument.
        return Boolean.parseBoolean(TextUtils.isEmpty(value)
                ? resoHead.getStringResource(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}))
                : value);
    }

    public static boolean boolSetting80() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static float floatSetting81() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 1.3f);
    }

    /**
     * Same resolution as getIntSetting. A non-empty value such as "TRUE" gives true, "no" gives
     * false, and only an empty raw value returns defaultValue.
     */
    public static boolean getBooleanSetting(String key, boolean defaultValue, Context context) {
        String value;
        if (context == null) {
            value = getRawSetting(key, null, "");
        } else {
            value = getRawSettingForContext(key, context);
        }
        try {
            if (!TextUtils.isEmpty(value)) {
                // Boolean.parseBoolean does not throw, so any non-empty text decides the result
                // here.
                return Boolean.parseBoolean(value);
            }
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
            FileLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + key
                    + StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return defaultValue;
    }

    public static boolean boolSetting82() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting83() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting84() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static float floatSetting85() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 1f);
    }

    // Cached value first, else the stored setting.
    public static String lookupValue(String key) {
        String value = cache.get(key);
        // Returns the cached value when present; otherwise returns whatever resoHead gives, which
        // may be null. There is no default.
        return value == null ? resoHead.getStringResource(key) : value;
    }

    /**
     * Default "", so callers get an empty string, never null, when neither source has the key.
     */
    public static String stringSetting86() {
        return getRawSettingWithDefault(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), "");
    }

    // Reads the key from the remote JSON config only.
    public static String getRawSetting(String key, String defaultValue) {
        // Reads the remote JSON only: the runtime cache and resoHead are never consulted here.
        try {
            // getJson may return null, for example before a remote config exists. In that case the
            // key counts as missing.
            JSONObject config = bytDemarshal.getJson();
            if (config != null && config.has(key)) {
                // The object is fetched again for the read. A getString failure lands in the catch
                // below.
                return bytDemarshal.getJson().getString(key);
            }
            // A warning is logged for each miss, whether the object is null or simply lacks the
            // key.
            FileLogger.warn(LOG_TAG,
                    StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}) + key);
        } catch (Exception e) {
            // Any exception from fetching or reading the JSON is logged, and defaultValue is
            // returned.
            FileLogger.info(LOG_TAG, e.getMessage());
            FileLogger.info(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + e.getMessage());
        }
        return defaultValue;
    }

    public static boolean boolSetting87() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting88() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), true);
    }

    public static float getFloatSettingThirty() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 30f);
    }

    /**
     * Same two-step resolution as stringSettingDiffersFromExpected, but without negation. A null
     * from resoHead yields false.
     */
    public static boolean stringSettingMatchesExpected() {
        String value = getRawSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), "");
        String resolved = TextUtils.isEmpty(value)
                ? resoHead.getStringResource(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}))
                : value;
        return StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}).equals(resolved);
    }

    public static boolean boolSetting90() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), true);
    }

    public static int intSetting91() {
        return getIntSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 20);
    }

    public static float floatSetting92() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 30f);
    }

    public static float floatSetting93() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 0.5f);
    }

    public static String stringSettingOrFallback() {
        // The fallback string is computed before the lookup and returned only when the lookup
        // comes back empty.
        String fallback = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27);
        String value = getRawSettingWithDefaultAlias(
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27));
        // getRawSettingWithDefaultAlias already returns "" for a miss in both sources, so this
        // check chooses between the found value and fallback.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return fallback;
    }

    public static int intSetting94() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 50);
    }

    public static boolean boolSetting95() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static float floatSetting96() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 1f);
    }

    public static boolean boolSetting97() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), true);
    }

    public static int intSetting98() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 2);
    }

    public static boolean boolSetting99() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    // Remote value first; if not positive, falls back to the stored setting.
    public static int intSettingWithStoredFallback() {
        // Starts at 0, so if the first parse fails the method returns 0.
        int value = 0;
        try {
            // Reads only the remote JSON, defaulting to a decoded string; the result must parse as
            // an int or the catch runs.
            value = Integer.parseInt(getRawSetting(
                    StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{})));
            // Zero or negative remote values trigger a second lookup. Example: remote "0" with
            // stored "15" gives 15.
            if (value <= 0) {
                String stored = resoHead.getStringResource(
                        StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}));
                // An empty stored value keeps the non-positive remote value. A stored "x" throws,
                // and the remote value also stays.
                if (!TextUtils.isEmpty(stored)) {
                    value = Integer.parseInt(stored);
                }
            }
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught; value keeps whatever it held before the
            // failing parse.
            FileLogger.info(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27));
        }
        return value;
    }

    public static boolean boolSetting124() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), true);
    }

    public static boolean boolSetting100() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), true);
    }

    public static boolean boolSetting101() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting102() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), true);
    }

    public static int intSetting103() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 2);
    }

    /**
     * Boolean counterpart of getIntSetting(key, default): no Context, so resolution is remote
     * JSON, then resoHead's single-argument lookup, then default.
     */
    public static boolean getBooleanSetting(String key, boolean defaultValue) {
        return getBooleanSetting(key, defaultValue, null);
    }

    public static boolean boolSetting104() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting105() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static float floatSetting106() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 0.9f);
    }

    public static int intSetting107() {
        return getIntSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 1);
    }

    public static int intSetting108() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 1);
    }

    public static float floatSetting109() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 1.1f);
    }

    public static boolean boolSetting110() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}),
                false);
    }

    public static String stringSetting126() {
        return getRawSettingWithDefault(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), "");
    }

    public static float floatSetting111() {
        // Default -0.5f. A negative default is returned unchanged whenever both sources are empty.
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), -0.5f);
    }

    public static boolean boolSetting112() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}),
                false);
    }

    public static float floatSetting113() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 5f);
    }

    public static boolean boolSetting114() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static boolean boolSetting115() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static int intSetting116() {
        // Default 230. Remote "230.5" is rejected by Integer.parseInt and also yields 230.
        return getIntSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 230);
    }

    public static boolean boolSetting117() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting118() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static float floatSetting119() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 1f);
    }

    public static boolean boolSetting120() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    public static boolean boolSetting121() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean boolSetting122() {
        return getBooleanSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), false);
    }

    /**
     * Both the key and the default come from StringDecoder. The default is used only when the
     * remote and stored lookups are both empty.
     */
    public static String stringSetting123() {
        return getRawSettingWithDefault(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}),
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27));
    }

    public static boolean boolSetting127() {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false);
    }

    public static float floatSetting128() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 5f);
    }

    /**
     * The only typed accessor here that passes a Context, so resoHead's context overload decides
     * the stored fallback.
     */
    public static boolean boolSetting129(Context context) {
        return getBooleanSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), false, context);
    }

    /**
     * Float result widened to double, as in doubleSetting38.
     */
    public static double doubleSetting130() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 2.5f);
    }

    public static float floatSetting131() {
        return getFloatSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27), 5f);
    }

    public static int intSetting132() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 3);
    }

    public static float floatSetting133() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 3f);
    }

    public static float floatSetting134() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 5f);
    }

    public static int intSetting135() {
        return getIntSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 0);
    }

    public static String stringSetting136() {
        return getRawSettingWithDefault(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{})
                , StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27));
    }

    public static float floatSetting137() {
        return getFloatSetting(StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}), 0.1f);
    }

    public static float floatSetting138() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 1f);
    }

    // Remote JSON config first, then the stored setting, then the default.
    public static String getRawSetting(String key, Context context,
                                       String defaultValue) {
        // Passing "" as the default makes a remote miss and a remote empty value look the same, so
        // both go to resoHead.
        String value = getRawSetting(key, "");

        FileLogger.warn(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -27, new byte[]{}, new byte[]{}) + key +
                StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}) + value);

        // Remote "" also counts as missing. For example, remote "" with stored "7" returns "7".
        if (TextUtils.isEmpty(value)) {
            // The Context picks which resoHead overload supplies the stored value. It has no
            // effect on the remote read.
            value = context == null ?
                    resoHead.getStringResource(key) :
                    resoHead.getStringResource(key, context);

            FileLogger.warn(LOG_TAG,
                    StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -27) + value);
        }

        // A null or empty stored result gives defaultValue, so a null comes back only if the
        // caller passed null as defaultValue.
        return !TextUtils.isEmpty(value) ? value : defaultValue;
    }

    // Named settings. Those the ad code also reads through the constants copy use the same setting there.

    public static boolean isTypeFilterEnabled() {
        // Returns exactly what the constants class gives; this class reads no key of its own for
        // this flag.
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting5();
    }

    public static boolean isShowAllEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting10();
    }

    public static boolean isTypeOneEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting49();
    }

    public static boolean isTypeTwoEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting41();
    }

    public static boolean isTypeThreeEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting20();
    }

    public static boolean isFallbackEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting16();
    }

    public static boolean isQueueEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting18();
    }

    public static boolean isExitEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting52();
    }

    public static boolean isResetOnShow() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting17();
    }

    public static boolean isThrottleEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting12();
    }

    public static float getThrottleMs() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getFloatSetting14();
    }

    public static int getLoadMode() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getIntSetting8();
    }

    public static int getRandomThreshold() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getShowChancePercent();
    }

    public static boolean isTypeElevenFilterOn() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting44();
    }

    public static boolean isRemoteEnabled() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.getBooleanSetting39();
    }

    public static boolean isReady() {
        return obteVex.intChe.coInlineImmu.constants.RemoteConfig.isResumeSuppressed();
    }

    /**
     * Reads a decoded key with default false, so the mode stays off unless some source holds a
     * case-insensitive "true".
     */
    public static boolean isPrimaryModeEnabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isSecondaryModeEnabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean shouldResetInitState() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isEnabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isCooldownAllowed() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isAdsDisabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isReloadAllowed() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isInitAllowed() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean shouldResetOnRestart() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean useBoundsMapping() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isScalingEnabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isSlotRulesEnabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isFloorRulesEnabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    public static boolean isPriorityPlacementEnabled() {
        return getBooleanSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), false);
    }

    /**
     * Default 0. A value of "2.0" is rejected and gives 0.
     */
    public static int getRetryCount() {
        return getIntSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 0);
    }

    /**
     * Default 3 when no source has a parseable int.
     */
    public static int getMaxAttempts() {
        return getIntSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 3);
    }

    public static int getMaxCount() {
        return getIntSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 3);
    }

    /**
     * Default 1f; a configured "1.25" gives 1.25f.
     */
    public static float getRateScale() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 1f);
    }

    public static float getPriceScale() {
        return getFloatSetting(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), 1f);
    }

    /**
     * Returns "" when neither the remote JSON nor resoHead has the key, so callers can test with
     * TextUtils.isEmpty.
     */
    public static String getTargetName() {
        return getRawSettingWithDefault(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), "");
    }

    public static String getPriorityPlacement() {
        return getRawSettingWithDefault(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), "");
    }

    /**
     * Same lookup as getTargetName, using its own decoded key.
     */
    public static String getExitReason() {
        return getRawSettingWithDefault(StringDecoder.decode(new byte[]{}, (byte) -27, new byte[]{}), "");
    }
}
