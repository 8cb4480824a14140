/*
 * Turns a string into Base64 ciphertext and back with a symmetric cipher that takes an IV. The
 * transformation, the key algorithm and the charset names all come from StringDecryptor. Both
 * methods take their IV from the bytes of the shared iv string, so a round trip needs the same key
 * string on both sides.
 */
package obteVex.guardRvalue.logcache;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.StringDecryptor;

public class AesCrypto {
    /**
     * The one IV source for both methods; its bytes are read with the platform default charset.
     */
    private static String iv = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -4, new byte[]{}); //加密偏移量

    /**
     * 加密
     *
     * @param strKey 密钥
     * @param strIn  需要加密的内容
     * @return base64
     */
    public static String encrypt(String strKey, String strIn) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -4, new byte[]{}));
        // The key length in bytes must be one the key algorithm accepts, otherwise cipher.init
        // throws and the exception reaches the caller.
        byte[] raw = strKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -4, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

        byte[] encrypted = cipher.doFinal(strIn.getBytes(StringDecryptor.decodeWithSeedLead((byte) -4, new byte[]{}, new byte[]{})));

        // Base64.DEFAULT puts line breaks into long output; decrypt reads the text back with the
        // same flag.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * 解密
     */
    public static String decrypt(String strKey, String strIn) {
        // Any failure here, such as a wrong key, bad padding or malformed Base64, is swallowed and
        // the method returns null instead of throwing.
        try {
            byte[] raw = strKey.getBytes(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -4));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -4, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -4, new byte[]{}));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] original = cipher.doFinal(Base64.decode(strIn, Base64.DEFAULT));
            return new String(original, StringDecryptor.decodeWithSeedLead((byte) -4, new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        }
        return null;
    }

}
