package app.codec;

/**
 * Static entry points for decoding the app's encoded strings.
 *
 * @see cipher.StringCipher
 */
public final class StringDecoder {

    private static final cipher.StringCipher decoder = new cipher.StringCipher();

    /**
     * Byte-array string decoder (seed as second parameter).
     */
    public static String decodeWithSeedFirst(byte[] encrypted, byte seed, byte[] padding) {
        return decoder.decodeSeedSecond(encrypted, seed, padding);
    }

    /**
     * Byte-array string decoder (seed as first parameter).
     */
    public static String decodeWithSeedLead(byte seed, byte[] data, byte[] padding) {
        return decoder.decodeSeedFirst(seed, data, padding);
    }

    /**
     * Byte-array string decoder (seed as third parameter).
     */
    public static String decodeWithSeedLast(byte[] data, byte[] padding, byte seed) {
        return decoder.decodeSeedLast(data, padding, seed);
    }

    /**
     * Byte-array string decoder (no seed).
     */
    public static String decodeSimple(byte[] key, byte[] encrypted) {
        return decoder.decodeUnseeded(key, encrypted);
    }
}
