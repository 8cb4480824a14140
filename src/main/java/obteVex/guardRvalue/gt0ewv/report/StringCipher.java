package obteVex.guardRvalue.gt0ewv.report;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.codec.StringDecoders;

public class StringCipher {

    private static String iv = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 82);//初始化向量

    //加密
    public static String encrypt(String encryKey, String message) throws Exception {

        Cipher cipher = Cipher.getInstance(StringDecoders.decodeString(new byte[]{}, (byte) 82, new byte[]{}));

        byte[] raw = encryKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 82));
        IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);

        byte[] encrypt = cipher.doFinal(message.getBytes(StringDecoders.decodeReordered((byte) 82, new byte[]{}, new byte[]{})));

        return Base64.encodeToString(encrypt, Base64.DEFAULT);

    }

    //解密
    public static String decrypt(String encryKey, String encryptString) {
        try {
            byte[] raw = encryKey.getBytes(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 82));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 82));
            Cipher cipher = Cipher.getInstance(StringDecoders.decodeString(new byte[]{}, (byte) 82, new byte[]{}));
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1);

            byte[] encrypted1 = Base64.decode(encryptString, Base64.DEFAULT);//先用base64解码
            byte[] original = cipher.doFinal(encrypted1);

            return new String(original, StringDecoders.decodeReordered((byte) 82, new byte[]{}, new byte[]{}));

        } catch (Exception ex) {
            return null;
        }
    }

}
