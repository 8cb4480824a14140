package obteVex.guardRvalue.gt0ewv.privileged;

import android.util.LruCache;

/**
 * base of the bitmap memory cache: an LRU cache whose entry sizes the subclass gives
 */
class LruMemoryCache<K, V> extends LruCache<K, V> {

    LruMemoryCache(int maxSize) {
        super(maxSize);
    }
}
