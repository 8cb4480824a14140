/*
 * Generates a key pair and encrypts or decrypts text with either half of it, passing keys around
 * as Base64 text. Public keys use X.509 encoding and private keys PKCS#8, which matches what
 * getEncoded returns for each, so the strings from generateKeyPair can go straight into the four
 * cipher methods. Each call rebuilds its KeyFactory and Cipher from a decoded algorithm name, and
 * no state is kept between calls. Text encrypted with one key of a pair is recovered by decrypting
 * with the other key.
 */
package obteVex.guardRvalue.logcache;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import codec.StringDecryptor;

public class RsaUtils {

    public static RsaKeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        // Keys are 2048 bits; the casts below need the generator to produce RSA keys, or they
        // throw ClassCastException.
        keyPairGen.initialize(2048);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        // Base64.DEFAULT inserts line breaks into the output, and decoding with DEFAULT accepts
        // them, so these strings round-trip through the cipher methods.
        String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        String privateKeyString = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        // The public key string goes first and the private key string second.
        return new RsaKeyPair(publicKeyString, privateKeyString);
    }

    public static String encryptWithPublicKey(String publicKeyStr, String plainText) throws Exception {
        // Public key text must be Base64 of an X.509 encoding; other input fails in decode or
        // generatePublic with an exception.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        // The Cipher uses the same decoded name as the KeyFactory, so its mode and padding follow
        // that name and the provider's defaults.
        Cipher cipher = Cipher.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes uses the platform default charset, and doFinal handles the whole input as one
        // block, so text longer than the key size and padding allow is rejected with an exception.
        byte[] encText = cipher.doFinal(plainText.getBytes());
        String cipherText = Base64.encodeToString(encText, Base64.DEFAULT);
        return cipherText;
    }

    public static String encryptWithPrivateKey(String privateKeyStr, String plainText) throws Exception {
        // Private key text must be Base64 of a PKCS#8 encoding, as produced by generateKeyPair.
        PKCS8EncodedKeySpec pkc8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKeyStr, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        PrivateKey privateKey = keyFactory.generatePrivate(pkc8KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        // The result can only be read back with decryptWithPublicKey, using the matching public
        // key.
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        byte[] encText = cipher.doFinal(plainText.getBytes());
        String cipherText = Base64.encodeToString(encText, Base64.DEFAULT);
        return cipherText;
    }

    public static String decryptWithPublicKey(String publicKeyStr, String cipherText) throws Exception {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        // The ciphertext is Base64-decoded before doFinal; malformed Base64 throws
        // IllegalArgumentException.
        byte[] raw = Base64.decode(cipherText, Base64.DEFAULT);
        byte[] decText = cipher.doFinal(raw);
        // new String uses the default charset, so the text matches the original only when both
        // sides share the charset used by getBytes.
        String plainText = new String(decText);
        return plainText;
    }

    public static String decryptWithPrivateKey(String privateKeyStr, String cipherText) throws Exception {
        PKCS8EncodedKeySpec pkc8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKeyStr, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        PrivateKey privateKey = keyFactory.generatePrivate(pkc8KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecryptor.decodeWithSeedLead((byte) 27, new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] raw = Base64.decode(cipherText, Base64.DEFAULT);
        // A wrong key or damaged ciphertext makes doFinal throw instead of returning garbage, when
        // the padding is checked.
        byte[] decText = cipher.doFinal(raw);
        String plainText = new String(decText);
        return plainText;
    }

}
