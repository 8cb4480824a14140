// Stand-in for androidx.collection.LruCache (AndroidX collection, not served here): hands on to the platform's
// android.util.LruCache. Called members only: LruCache(int), get, put, remove, size, evictAll (inherited).
package androidx.collection;

public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
