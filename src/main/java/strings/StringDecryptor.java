package strings;

/**
 * String decoder the code calls in these forms; each returns the data bytes as text unchanged (seed and key unused).
 */
public final class StringDecryptor {

    public static String decodeString(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decryptString(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    public static String unmaskString(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }
}
