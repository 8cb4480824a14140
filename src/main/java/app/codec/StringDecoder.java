/*
 * Offers static string-decoding methods under many parameter orders. The four documented forms
 * forward their arguments unchanged to one shared StringCipher. Every other form ignores its seed
 * and key and converts only the data bytes through DataText.of. Callers pick a form by its
 * argument order, so the seed byte's position must match the chosen method.
 */
package app.codec;

/**
 * Static entry points for decoding the app's encoded strings.
 *
 * @see cipher.StringCipher
 */
public final class StringDecoder {

    /**
     * Created once when the class loads and shared by the four forwarding methods and every thread
     * that calls them.
     */
    private static final cipher.StringCipher decoder = new cipher.StringCipher();

    /**
     * Byte-array string decoder (seed as second parameter).
     */
    public static String decodeWithSeedFirst(byte[] encrypted, byte seed, byte[] padding) {
        // Forwards without reordering, because the seed is the second argument in both methods.
        return decoder.decodeSeedSecond(encrypted, seed, padding);
    }

    /**
     * Byte-array string decoder (seed as first parameter).
     */
    public static String decodeWithSeedLead(byte seed, byte[] data, byte[] padding) {
        // The seed leads in both this method and decodeSeedFirst, so the arguments pass straight
        // through.
        return decoder.decodeSeedFirst(seed, data, padding);
    }

    /**
     * Byte-array string decoder (seed as third parameter).
     */
    public static String decodeWithSeedLast(byte[] data, byte[] padding, byte seed) {
        // Same order as decodeSeedLast: data, padding, then seed.
        return decoder.decodeSeedLast(data, padding, seed);
    }

    /**
     * Byte-array string decoder (no seed).
     */
    public static String decodeSimple(byte[] key, byte[] encrypted) {
        // The key comes first, then the encrypted bytes, matching decodeUnseeded.
        return decoder.decodeUnseeded(key, encrypted);
    }

    // Further call forms: each returns the data bytes as text unchanged (seed and key unused).
    public static String decipher(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    /**
     * The three decode overloads differ only in where the seed byte sits, so the compiler picks
     * one from the argument types, and all of them return the same result.
     */
    public static String decode(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decode(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decode(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeKeyFirst(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeKeyLast(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeKeyMiddle(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeKeyed(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeSeedFirst(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeSeedLast(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeSeedMiddle(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeSeeded(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decrypt(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String deobfuscate(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String unmask(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }
}
