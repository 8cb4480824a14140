package app.codec;

import java.nio.charset.StandardCharsets;

/**
 * Shared by the string decoders: gives the data bytes as text, as they stand (seed and key are not applied).
 */
public final class DataText {

    private DataText() {}

    public static String of(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
