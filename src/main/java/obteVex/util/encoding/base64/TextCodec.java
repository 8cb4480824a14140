/*
 * Declares six methods that convert between strings and byte arrays; four of them take a byte
 * array and a single byte beside the data.
 */
package obteVex.util.encoding.base64;

public interface TextCodec {

    String encodeToText(byte[] blob, byte[] key,byte keyValue);

    /**
     * Parameter order varies between methods, so check each signature.
     */
    byte[] encodeText(String url,byte keyValue,byte[] key);

    String concatToString(byte[] browser, byte[] platform);

   boolean isValidText(String url);

    String decodeStringWithFlag(byte value, byte[] data, byte[] key);

    String buildString(byte[] key, byte platform, byte[] payload);
}
