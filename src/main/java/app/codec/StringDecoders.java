/*
 * Offers static decode calls over byte arrays. decodeReordered, decodeTrailing, the two-argument
 * decodeSimple and the decodeString taking value, seed, key pass their arguments unchanged to one
 * StringDecoder held in a static field. Every other method returns DataText.of(data) and never
 * touches the decoder. Many names are overloaded, and Java picks among overloads by parameter
 * types and order alone, so which one runs decides whether any decoding happens.
 */
package app.codec;

import decoding.StringDecoder;

/**
 * 字符串解码入口，委托给 StringDecoder
 */
public final class StringDecoders {

    /**
     * Built once when the class initialises, so the four forwarding methods share this instance
     * rather than creating a decoder per call.
     */
    private static final StringDecoder decoder = new StringDecoder();

    public static String decodeString(byte[] value, byte randomNumber, byte[] key) {
        return decoder.decodeString(value, randomNumber, key);
    }

    /**
     * Shares its parameter order with seed-first methods such as decodeByteFirst and
     * decodeString(seed, data, key), yet only this one reaches the decoder, so here the name
     * decides the behaviour.
     */
    public static String decodeReordered(byte randomNumber, byte[] value, byte[] key) {
        return decoder.decodeReordered(randomNumber, value, key);
    }

    public static String decodeTrailing(byte[] value, byte[] key, byte randomNumber) {
        return decoder.decodeTrailing(value, key, randomNumber);
    }

    public static String decodeSimple(byte[] value, byte[] key) {
        return decoder.decodeSimple(value, key);
    }

    // Further call forms: each returns the data bytes as text unchanged (seed and key unused).
    public static String decode(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decode(byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decode(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeByteFirst(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeByteLast(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeByteMiddle(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeChars(byte seed, byte[] data, byte[] key) {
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

    public static String decodeLeading(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeLeadingKey(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeMiddle(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeMiddleKey(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    /**
     * Same name as the delegating decodeSimple above, but the extra seed parameter selects this
     * overload, which bypasses the decoder entirely.
     */
    public static String decodeSimple(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    /**
     * Putting the seed first, or last in the next overload, selects these instead of the
     * delegating decodeString(value, seed, key), so neither reaches the decoder.
     */
    public static String decodeString(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeString(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeText(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeText(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeTrailingKey(byte[] data, byte[] key, byte seed) {
        return DataText.of(data);
    }

    public static String decodeWithKeyBetween(byte[] data, byte seed, byte[] key) {
        return DataText.of(data);
    }

    public static String decodeWithKeyFirst(byte seed, byte[] data, byte[] key) {
        return DataText.of(data);
    }
}
