/*
 * Keeps a process-wide registry of LRU caches keyed by name, each storing values wrapped in
 * CacheEntry with an optional expiry. getInstance creates a cache the first time a name is
 * requested and returns that same object afterwards, ignoring any different maxSize. The size-only
 * overload uses the size's decimal string as the name, so getInstance(100) and getInstance("100",
 * 100) share one cache. put stamps the expiry, and get checks it lazily, dropping an entry only
 * when it is read after expiring.
 */
package obteVex.intChe.coInlineImmu.util;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.Map;

import app.codec.StringDecoders;

public final class NamedLruCache implements TimeConstants {
    /**
     * LruCache counts each entry as one unless sizeOf is overridden, so this caps the default
     * cache at 1,048,576 entries.
     */
    private static final int DEFAULT_MAX_SIZE = 1024 * 1024;

    private static final Map<String, NamedLruCache> instances = new HashMap<>();
    private final LruCache<String, CacheEntry> store;
    private final String name;

    private NamedLruCache(String name, LruCache<String, CacheEntry> store) {
        this.name = name;
        this.store = store;
    }

    public static NamedLruCache getInstance() {
        return getInstance(DEFAULT_MAX_SIZE);
    }

    public static NamedLruCache getInstance(int maxSize) {
        return getInstance(String.valueOf(maxSize), maxSize);
    }

    public static NamedLruCache getInstance(String name, int maxSize) {
        NamedLruCache instance = instances.get(name);
        if (instance == null) {
            synchronized (NamedLruCache.class) {
                if ((instance = instances.get(name)) == null) {
                    instance = new NamedLruCache(name, new LruCache<>(maxSize));
                    instances.put(name, instance);
                }
            }
        }
        return instance;
    }

    public void evictAll() {
        store.evictAll();
    }

    /**
     * Removes and returns the value without checking expiry, so an expired value can still be
     * returned here.
     */
    public Object take(@NonNull String key) {
        CacheEntry entry = store.remove(key);
        return null == entry ? null : entry.value;
    }

    public <T> T get(@NonNull String key) {
        return get(key, null);
    }

    @Override
    public String toString() {
        return name + StringDecoders.decodeReordered((byte) 0x11, new byte[]{}, new byte[]{}) + Integer.toHexString(this.hashCode());
    }

    public int size() {
        return store.size();
    }

    public void put(@NonNull String key, Object value) {
        put(key, value, -1);
    }

    public <T> T get(@NonNull String key, T defaultValue) {
        CacheEntry entry = store.get(key);
        if (entry == null) {
            return defaultValue;
        }
        // An expiry of -1 means the entry never expires; otherwise the entry expires once its time
        // is strictly before now.
        if (entry.expiresAt != -1 && entry.expiresAt < System.currentTimeMillis()) {
            store.remove(key);
            return defaultValue;
        }
        return (T) entry.value;
    }

    public void put(final @NonNull String key, final Object value, final int seconds) {
        // A null value is ignored, so any entry already stored under this key stays in place.
        if (value == null) {
            return;
        }
        // Multiplying by 1000L keeps the product a long, so large seconds values cannot overflow
        // int.
        long expiresAt = seconds < 0 ? -1 : System.currentTimeMillis() + seconds * 1000L;
        store.put(key, new CacheEntry(expiresAt, value));
    }


}
