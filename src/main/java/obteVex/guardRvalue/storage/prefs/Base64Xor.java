/*
 * Reversible string encoding. encode XORs the UTF-8 bytes with a repeating key, then
 * Base64-encodes them. decode reverses the Base64 step and applies the same XOR. XOR with the same
 * key restores the original bytes.
 */
package obteVex.guardRvalue.storage.prefs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Xor {
    /**
     *
     * @param data 字符串
     * @param key 密钥
     * @return 加密后的字节数组
     */
    public static byte[] encode(String data, byte[] key) {
        byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        // 异或加密
        byte[] xorEncoded = xorBytes(dataBytes, key);
        // Base64 编码
        String base64Encoded = Base64.encodeToString(xorEncoded, Base64.DEFAULT);
        // With Base64.DEFAULT the encoded text contains newline characters, including one at the
        // end.
        return base64Encoded.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 解码
     * @param encodeData 加密后的字节数组
     * @param key 密钥
     * @return 解密后的字符串
     */
    public static String decode(byte[] encodeData, byte[] key) {
        // 将字节数组转换为字符串，用于 Base64 解码
        String base64EncodedString = new String(encodeData, StandardCharsets.UTF_8);
        // Base64 解码
        byte[] base64DecodedBytes = Base64.decode(base64EncodedString, Base64.DEFAULT);
        // 异或解密
        byte[] xorDecoded = xorBytes(base64DecodedBytes, key);
        // 将异或解密后的字节数组转换为字符串并返回
        return new String(xorDecoded, StandardCharsets.UTF_8);
    }

    /**
     * Changes data in place and returns that same array. The key index wraps to 0, so key {1,2}
     * over five bytes applies 1,2,1,2,1. An empty key throws ArrayIndexOutOfBoundsException on the
     * first data byte.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyIndex = 0;
        int keyLength = key.length;
        int dataLength = data.length;
        for (int i = 0; i < dataLength; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }
}
