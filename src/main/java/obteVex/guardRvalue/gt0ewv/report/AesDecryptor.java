/*
 * Static helpers that decrypt input with a symmetric cipher whose key bytes are the key string's
 * default-charset encoding; each call builds a new key spec and Cipher, so no state is kept
 * between calls.
 */
package obteVex.guardRvalue.gt0ewv.report;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.codec.StringDecoders;

public class AesDecryptor {
    /**
     * decryptText and the String overload of decryptRaw run identical steps, passing the text's
     * default-charset bytes straight to the cipher.
     */
    public static byte[] decryptText(String content, String keyStr) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes(),
                StringDecoders.decode(new byte[]{}, (byte) -31, new byte[]{}));
        Cipher instance = Cipher.getInstance(StringDecoders.decode(new byte[]{}, (byte) -31, new byte[]{}));
        // Mode 2 is Cipher.DECRYPT_MODE; doFinal decrypts the whole input at once and throws if
        // the key or data are rejected.
        instance.init(2, secretKeySpec);
        return instance.doFinal(content.getBytes());
    }

    public static byte[] decryptRaw(String content, String keyStr) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes(),
                StringDecoders.decode(new byte[]{}, (byte) -31, new byte[]{}));
        Cipher instance = Cipher.getInstance(StringDecoders.decode(new byte[]{}, (byte) -31, new byte[]{}));
        instance.init(2, secretKeySpec);
        return instance.doFinal(content.getBytes());
    }

    /**
     * Takes the ciphertext bytes as given, with no charset conversion.
     */
    public static byte[] decryptRaw(byte[] contents, String keyStr) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes(),
                StringDecoders.decode(new byte[]{}, (byte) -31, new byte[]{}));
        Cipher instance = Cipher.getInstance(StringDecoders.decode(new byte[]{}, (byte) -31, new byte[]{}));
        instance.init(2, secretKeySpec);
        return instance.doFinal(contents);
    }
}
