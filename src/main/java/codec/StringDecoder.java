package codec;

/**
 * String decoder the code calls in these forms; each returns the data bytes as text unchanged (seed and key unused).
 */
public final class StringDecoder {

    public static String decodeSeedFirst(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decodeSeedMiddle(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public static String decodeWithSeed(byte[] data, byte[] key, byte seed) {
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
}
