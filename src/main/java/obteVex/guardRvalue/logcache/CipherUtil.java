/*
 * Decrypts in one shot with a key built from a string's default-charset bytes. The same decoded
 * algorithm name is used for both the SecretKeySpec and the Cipher. decrypt and decryptText take
 * the ciphertext as a String and turn it into bytes; decryptBytes takes raw bytes. No state is
 * kept between calls, and failures such as a wrong key length or bad padding propagate as
 * exceptions.
 */
package obteVex.guardRvalue.logcache;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.codec.StringDecoder;

public class CipherUtil
{
    public static byte[] decrypt(String content,String key) throws Exception
    {
        // The key length must suit the algorithm, or cipher.init throws.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),StringDecoder.decodeSeedMiddle(
            new byte[]{},
            (byte)0x1E,
            new byte[]{}
        ));
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeedMiddle(
            new byte[]{},
            (byte)0x1E,
            new byte[]{}
        ));
        cipher.init(Cipher.DECRYPT_MODE,secretKeySpec);
        // The ciphertext is treated as the platform-default-charset bytes of the string, not as
        // hex or Base64.
        byte [] buf = content.getBytes();
        buf = cipher.doFinal(buf);
        return buf;
    }
    public static byte[] decryptText(String content,String key) throws Exception
    {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),StringDecoder.decodeSeedMiddle(
            new byte[]{},
            (byte)0x1E,
            new byte[]{}
        ));
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeedMiddle(
            new byte[]{},
            (byte)0x1E,
            new byte[]{}
        ));
        cipher.init(Cipher.DECRYPT_MODE,secretKeySpec);
        byte [] buf = content.getBytes();
        buf = cipher.doFinal(buf);
        return buf;
    }
    public static byte[] decryptBytes(byte[] content,String key) throws Exception
    {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),StringDecoder.decodeSeedMiddle(
            new byte[]{},
            (byte)0x1E,
            new byte[]{}
        ));
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeSeedMiddle(
            new byte[]{},
            (byte)0x1E,
            new byte[]{}
        ));
        cipher.init(Cipher.DECRYPT_MODE,secretKeySpec);
        // No string conversion here, so any byte sequence passes through unchanged to doFinal.
        byte [] buf = content;
        buf = cipher.doFinal(buf);
        return buf;
    }
}
