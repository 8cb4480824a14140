package app.codec;

/**
 * String decoder the code calls in these forms; each returns the data bytes as text unchanged (seed and key unused).
 */
public final class StringDecryptor {

    public static String decodeWithSeedFirst(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeWithSeedLast(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeWithSeedLead(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }
}
