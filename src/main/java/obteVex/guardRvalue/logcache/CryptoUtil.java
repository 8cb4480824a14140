/*
 * Encrypts and decrypts strings as hex text around a caller-supplied Key and transformation,
 * builds DES keys from raw bytes, and computes hex digests. encryptString and decryptString pair
 * up only when both use the same key and transformation, because hexToBytes reverses bytesToHex.
 * hashString is what Cache uses to derive its per-instance file key. Each call creates fresh
 * Cipher, factory or digest objects, so the class keeps no state.
 */
package obteVex.guardRvalue.logcache;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.codec.StringDecoder;

/**
 * 加密、解密工具类，加密的内容和输出的结果以字符串为单位
 *
 */
public final class CryptoUtil {
    /**
     * 加密字符串
     *
     * @param content
     *            要加密的内容
     * @param key
     *            密钥
     * @param instanceName
     *            指定的加密方式
     * @return 加密后的字符串
     * @throws Exception
     *             加密异常
     */
    @SuppressLint("TrulyRandom")
    public static String encryptString(String content, Key key,
                                       String instanceName) throws Exception {
        Cipher encryptCipher = Cipher.getInstance(instanceName);
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        // The plaintext uses default-charset bytes and the ciphertext comes back as hex, so the
        // output is twice as many characters as ciphertext bytes.
        return StringUtils.bytesToHex(encryptCipher
                .doFinal(content.getBytes()));
    }

    /**
     * 解密字符串
     *
     * @param encrypted
     *            被加密的字符串
     * @param key
     *            密钥
     * @param instanceName
     *            指定的解密方式
     * @return 解密过后的字符串
     * @throws Exception
     *             解密异常
     */
    public static String decryptString(String encrypted, Key key,
                                       String instanceName) throws Exception {
        Cipher decryptCipher = Cipher.getInstance(instanceName);
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encryptedBytes = StringUtils.hexToBytes(encrypted);
        // The decrypted bytes become a String in the default charset, which matches encryptString
        // only on the same platform charset.
        return new String(decryptCipher.doFinal(encryptedBytes));
    }

    /**
     * 根据给定的字节数组生成一个DES密钥
     *
     * @param keyBytes
     *            字节数组
     * @return 生成的DES密钥
     * @throws Exception
     *             算法异常
     */
    public static Key createDesKey(byte[] keyBytes) throws Exception {
        // DESKeySpec uses the first 8 bytes of keyBytes and throws if fewer than 8 are given.
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance(StringDecoder.decodeSeedMiddle(
                    new byte[]{},
                    (byte)0x35,
                    new byte[]{}
                ));
        return keyFactory.generateSecret(keySpec);
    }

    /**
     * 计算字符串摘要
     *
     * @param str
     *            要计算摘要的字符串
     * @return 摘要的字符串形式，输入为空时返回空串
     */
    public static String hashString(String str) {
        try {
            // TextUtils.isEmpty is true for both null and "", so a null input returns "" instead
            // of throwing.
            if (TextUtils.isEmpty(str)) {
                return "";
            } else {
                MessageDigest digest = MessageDigest
                        .getInstance(StringDecoder.decodeSeedFirst(
                            (byte)0x35,
                            new byte[]{},
                            new byte[]{}
                        ));
                // The digest bytes go through bytesToHex, so the length of the result depends only
                // on the digest algorithm, not on the input length.
                return StringUtils.bytesToHex(digest.digest(str.getBytes()));
            }
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped as unchecked, so callers such as Cache's
            // constructor need no throws clause.
            throw new RuntimeException(StringDecoder.decodeSeedMiddle(
                new byte[]{},
                (byte)0x35,
                new byte[]{}
            ), e);
        }
    }
}
