/*
 * Forwards get and put by string key to one BitmapLruCache, which it builds with itself and the
 * size given to the constructor.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import android.graphics.Bitmap;

/**
 * bitmaps kept in memory, size in KB
 */
public class ImageMemoryCache {

    private final BitmapLruCache cache;

    public ImageMemoryCache(int sizeKb) {
        cache = new BitmapLruCache(this, sizeKb);
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
