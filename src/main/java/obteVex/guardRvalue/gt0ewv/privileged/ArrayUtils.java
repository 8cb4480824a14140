/*
 * Sizes arrays to padded capacities and offers small array helpers. Each typed idealXArraySize
 * method scales the element count to bytes, rounds it through idealByteArraySize and divides back,
 * so all typed sizes share one byte rounding rule. getEmptyArray keeps a fixed table of
 * zero-length arrays indexed by the class's identity hash, replacing a slot when another class
 * lands there. The contains and equalPrefix methods are linear scans.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.lang.reflect.Array;

public class ArrayUtils {
    private static final int CACHE_LIMIT = 73;
    private static Object[] EMPTY_OBJECTS = new Object[0];
    /**
     * Each of the 73 slots holds a zero-length array of whatever component type last hashed to it.
     */
    private static Object[] objectCache = new Object[CACHE_LIMIT];

    private ArrayUtils() {
    }

    // Smallest size of the form 2^n - 12 that holds the requested bytes.
    public static int idealByteArraySize(int need) {
        // Example: need 20 fails at i=4 (size 4) and fits at i=5, giving 20; need 21 gives 52;
        // when no size up to i=31 fits, need is returned unchanged.
        for (int i = 4; i < 32; i++) {
            int size = (1 << i) - 12;
            if (need <= size) {
                return size;
            }
        }
        return need;
    }

    public static int roundByteArraySize(int size) {
        return idealByteArraySize(size);
    }

    public static int idealIntArraySize(int need) {
        // Example: need 5 is 20 bytes, which rounds to 20, giving 5; need 6 is 24 bytes, which
        // rounds to 52, giving 13.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealCharArraySize(int need) {
        return idealByteArraySize(need * 2) / 2;
    }

    public static int idealFloatArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    /**
     * Counts 4 bytes per reference, the same factor as int and float.
     */
    public static int idealObjectArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealShortArraySize(int need) {
        return idealByteArraySize(need * 2) / 2;
    }


    public static boolean contains(int[] array, int value) {
        // The scan stops at the first match, so z is true only if some element equals value.
        boolean z = false;
        int length = array.length;
        int i = 0;
        while (true) {
            if (i < length) {
                if (array[i] != value) {
                    i++;
                } else {
                    z = true;
                    break;
                }
            } else {
                break;
            }
        }
        return z;
    }

    public static <T> boolean contains(T[] array, T value) {
        int length = array.length;
        for (int i = 0; i < length; i++) {
            // A null element matches only a null value; other elements are compared with equals,
            // so an equal but distinct object counts as found.
            if (array[i] == null) {
                if (value == null) {
                    return true;
                }
            } else if (value != null && array[i].equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T[] getEmptyArray(Class<T> kind) {
        if (kind == Object.class) {
            return (T[]) EMPTY_OBJECTS;
        }
        // Dividing by 8 and masking off the sign bit keeps the bucket in 0..72; for example, hash
        // -100 gives -12, which the mask turns into 2147483636, and then % 73 is taken.
        int bucket = ((System.identityHashCode(kind) / 8) & Integer.MAX_VALUE) % CACHE_LIMIT;
        Object[] cache = objectCache;
        Object[] caches = (Object[]) cache[bucket];
        // Two classes sharing a bucket overwrite each other's array, so the same instance comes
        // back only while no other class has replaced the slot.
        if (caches == null || caches.getClass().getComponentType() != kind) {
            caches = (Object[]) Array.newInstance((Class<?>) kind, 0);
            cache[bucket] = caches;
        }
        return (T[]) caches;
    }

    public static boolean equalPrefix(byte[] keyPrefix, byte[] indexKey, int length) {
        // The same reference, including both null, counts as equal whatever length is.
        if (keyPrefix == indexKey) {
            return true;
        }
        // An array shorter than length gives false rather than an index exception.
        if (keyPrefix == null || indexKey == null || keyPrefix.length < length || indexKey.length < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (keyPrefix[i] != indexKey[i]) {
                return false;
            }
        }
        return true;
    }

}
