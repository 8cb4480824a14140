/*
 * Static crypto helpers: hex-encoded encryption and decryption with a caller-given key and
 * transformation, DES key creation from raw bytes, and a hex message digest of a string. Hex
 * conversion goes through TextUtil both ways, so encryptWithKey's output is the form
 * decryptWithKey expects.
 */
package obteVex.guardRvalue.gt0ewv.report;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.codec.StringDecoders;

public final class CryptoUtils {
    @SuppressLint("TrulyRandom")
    public static String encryptWithKey(String content, Key key, String cipherType) throws Exception {
        Cipher cipher = Cipher.getInstance(cipherType);
        // Mode 1 is Cipher.ENCRYPT_MODE; the plaintext is encoded with the default charset before
        // encryption.
        cipher.init(1, key);
        return TextUtil.bytesToHex(cipher.doFinal(content.getBytes()));
    }
    public static String decryptWithKey(String encodeHex, Key key, String cipherType) throws Exception {
        Cipher cipher = Cipher.getInstance(cipherType);
        cipher.init(2, key);
        // The decrypted bytes are turned back into text with the default charset, matching how
        // encryptWithKey encoded them.
        return new String(cipher.doFinal(TextUtil.hexToBytes(encodeHex)));
    }

    public static Key createDesKey(byte[] keyBytes) throws Exception {
        // DESKeySpec takes the first 8 bytes of keyBytes and throws if fewer are supplied.
        DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory instance = SecretKeyFactory.getInstance(
                StringDecoders.decode(new byte[]{}, new byte[]{}, (byte) -48));
        return instance.generateSecret(desKeySpec);
    }

    public static String digestHex(String content) {
        try {
            // Null or empty content returns an empty string without hashing.
            if (!TextUtils.isEmpty(content)) {
                return TextUtil.bytesToHex(MessageDigest.getInstance(
                        StringDecoders.decode(new byte[]{}, (byte) -48, new byte[]{})).digest(content.getBytes()));
            }
            return "";
        } catch (NoSuchAlgorithmException e) {
            // A missing digest algorithm is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(StringDecoders.decode(new byte[]{}, (byte) -48, new byte[]{}), e);
        }
    }
}
