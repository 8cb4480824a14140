package decoding;

/**
 * Backs app.codec.StringDecoders; each form returns the data bytes as text unchanged (seed and key unused).
 */
public final class StringDecoder {

    public String decodeString(byte[] data, byte seed, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public String decodeReordered(byte seed, byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }

    public String decodeTrailing(byte[] data, byte[] key, byte seed) {
        return app.codec.DataText.of(data);
    }

    public String decodeSimple(byte[] data, byte[] key) {
        return app.codec.DataText.of(data);
    }
}
