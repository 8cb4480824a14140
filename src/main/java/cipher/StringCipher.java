package cipher;

/**
 * Backs app.codec.StringDecoder; each form returns the data bytes as text unchanged (seed and key unused).
 */
public final class StringCipher {

    public String decodeSeedSecond(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public String decodeSeedFirst(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public String decodeSeedLast(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    public String decodeUnseeded(byte[] key, byte[] data) {
        return app.codec.DataText.of(data);
    }
}
