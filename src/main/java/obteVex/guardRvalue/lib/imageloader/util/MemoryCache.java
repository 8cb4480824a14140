package obteVex.guardRvalue.lib.imageloader.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * bitmaps kept in memory, size in KB
 */
public class MemoryCache {

    private final LruCache<String, Bitmap> cache;

    public MemoryCache(int sizeKb) {
        cache = new LruCache<String, Bitmap>(sizeKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
