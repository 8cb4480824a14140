/*
 * Static entry point that forwards each call to a NamedLruCache, either one passed in explicitly
 * or a default one. The default is the cache last given to setDefaultCache, or
 * NamedLruCache.getInstance() while none is set. It is looked up again on every call, so changing
 * it affects only later calls.
 */
package obteVex.intChe.coInlineImmu.util;

import androidx.annotation.NonNull;

public final class Cache {

    /**
     * Null means fall back to the shared instance from NamedLruCache.getInstance(), and setting it
     * back to null restores that fallback.
     */
    private static NamedLruCache defaultCache = null;

    public static void setDefaultCache(NamedLruCache defaultCache) {
        Cache.defaultCache = defaultCache;
    }

    private static NamedLruCache getDefaultCache() {
        return defaultCache == null ? NamedLruCache.getInstance() : defaultCache;
    }

    public static void evictAll() {
        evictAll(getDefaultCache());
    }

    public static void evictAll(@NonNull NamedLruCache cache) {
        cache.evictAll();
    }

    public static Object take(@NonNull String key) {
        return take(key, getDefaultCache());
    }

    public static Object take(@NonNull String key, @NonNull NamedLruCache cache) {
        return cache.take(key);
    }

    /**
     * The result is cast to T without a check, so a wrong type fails with ClassCastException where
     * the caller assigns it.
     */
    public static <T> T get(@NonNull String key) {
        return get(key, getDefaultCache());
    }

    public static <T> T get(@NonNull String key, @NonNull NamedLruCache cache) {
        return cache.get(key);
    }

    public static <T> T get(@NonNull String key, T defaultValue) {
        return get(key, defaultValue, getDefaultCache());
    }

    public static <T> T get(@NonNull String key, T defaultValue, @NonNull NamedLruCache cache) {
        return cache.get(key, defaultValue);
    }

    public static int size() {
        return size(getDefaultCache());
    }

    public static int size(@NonNull NamedLruCache cache) {
        return cache.size();
    }

    public static void put(@NonNull String key, Object value) {
        put(key, value, getDefaultCache());
    }

    public static void put(@NonNull String key, Object value, @NonNull NamedLruCache cache) {
        cache.put(key, value);
    }

    /**
     * NamedLruCache.put stores the value without expiry when seconds is negative, and ignores a
     * null value.
     */
    public static void put(@NonNull String key, Object value,
                           int seconds) {
        put(key, value, seconds, getDefaultCache());
    }

    public static void put(@NonNull String key, Object value, int seconds, @NonNull NamedLruCache cache) {
        cache.put(key, value, seconds);
    }


}
