package app.codec;

import decoding.StringDecoder;

/**
 * 字符串解码入口，委托给 StringDecoder
 */
public final class StringDecoders {

    private static final StringDecoder decoder = new StringDecoder();

    public static String decodeString(byte[] value, byte randomNumber, byte[] key) {
        return decoder.decodeString(value, randomNumber, key);
    }

    public static String decodeReordered(byte randomNumber, byte[] value, byte[] key) {
        return decoder.decodeReordered(randomNumber, value, key);
    }

    public static String decodeTrailing(byte[] value, byte[] key, byte randomNumber) {
        return decoder.decodeTrailing(value, key, randomNumber);
    }

    public static String decodeSimple(byte[] value, byte[] key) {
        return decoder.decodeSimple(value, key);
    }
}
