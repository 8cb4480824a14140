/*
 * Gathers many static names and parameter orders under one class, so callers using any of these
 * shapes reach the same conversion. Every method hands only its data array to DataText.of. Because
 * of that, one form can be changed without changing what the others return.
 */
package codec;

/**
 * String decoder the code calls in these forms; each returns the data bytes as text unchanged (seed and key unused).
 */
public final class StringDecryptor {

    /**
     * The two decode overloads differ only in where the byte seed sits. Java picks this one for
     * (byte, byte[], byte[]) calls and the next one for (byte[], byte[], byte) calls.
     */
    public static String decode(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decode(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    public static String decodeKeyFirst(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decodeKeyLast(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    public static String decodeKeyMiddle(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decodeWithLeadingSeed(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decodeWithSeedFirst(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decodeWithSeedLast(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    public static String decodeWithSeedLead(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decodeWithTrailingSeed(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    public static String decrypt(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    /**
     * Both decrypt overloads take the seed before the key. Which one runs depends on whether the
     * seed or the data comes first, yet both return the same text for the same data.
     */
    public static String decrypt(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String deobfuscate(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String deobfuscate(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String unmask(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    /**
     * The unmask overloads put the seed second or last. For equal data their results match.
     */
    public static String unmask(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    /**
     * Like every other form here, a different key or seed leaves the result unchanged.
     */
    public static String unscramble(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }
}
