/*
 * Wraps java.security key handling in Base64 strings. generateKeyPair makes a 2048-bit pair, with
 * public keys carried as X.509-encoded bytes and private keys as PKCS#8. Each encrypt or decrypt
 * method rebuilds its key from Base64, runs one Cipher doFinal, and Base64-encodes or decodes the
 * data. Text from encryptWithPrivateKey is read back with decryptWithPublicKey, and
 * encryptWithPublicKey pairs with decryptWithPrivateKey.
 */
package obteVex.guardRvalue.gt0ewv.report;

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

import app.codec.StringDecoders;

public class RsaUtil {
    public static String decryptWithPublicKey(String key, String encryptedText) throws Exception {
        // The key must be Base64 of X.509-encoded public key bytes, as generateKeyPair's public
        // string is.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] decodedBytes = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        // Bytes become text with the platform default charset, which matches getBytes on the
        // encrypting side only when both run with the same default.
        return new String(decodedBytes);
    }

    public static String encryptWithPrivateKey(String base64PrivateKey, String plainText) throws Exception {
        byte[] privateKeyBytes = Base64.decode(base64PrivateKey, Base64.DEFAULT);
        // PKCS8EncodedKeySpec matches the format of privateKey.getEncoded in generateKeyPair.
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);

        Cipher cipher = Cipher.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());
        // Base64.DEFAULT output contains line breaks, which Base64.decode on the reading side
        // accepts.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }

    public static KeyPairStrings generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        keyPairGen.initialize(2048);
        KeyPair pair = keyPairGen.generateKeyPair();
        // These casts need the generator's algorithm to yield RSA keys, or a ClassCastException
        // follows.
        RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) pair.getPrivate();

        // getEncoded gives X.509 bytes for the public key and PKCS#8 for the private key, the
        // forms the other methods parse.
        String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        String privateKeyString = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        return new KeyPairStrings(publicKeyString, privateKeyString);
    }

    public static String encryptWithPublicKey(String base64PublicKey, String plainText) throws Exception {
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);

    }

    public static String decryptWithPrivateKey(String base64PrivateKey, String base64EncryptedText) throws Exception {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(base64PrivateKey, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

        Cipher cipher = Cipher.getInstance(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) 125));
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        // Malformed Base64 makes Base64.decode throw IllegalArgumentException before decryption
        // starts.
        byte[] encryptedBytes = Base64.decode(base64EncryptedText, Base64.DEFAULT);
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

        return new String(decryptedBytes);
    }
}
