/*
 * Packs files into an encrypted layout, unpacks encrypted assets, and reads text from app assets
 * and raw resources. encryptFile writes 16 generated key bytes, the bytes of a decoded string, 16
 * random IV bytes, then the ciphertext. decryptAsset reads an asset as hex text and takes 16 key
 * bytes and a 48-character check string; only when verifyChecksum accepts that string does it read
 * 16 IV bytes and decrypt the rest. makeToken and verifyChecksum build and split the same
 * 48-character layout from hashString, and resolveDirectory chains hashString, encryptText and
 * toLetters to turn a path into letter-only names.
 */
package obteVex.intChe.coInlineImmu.util;

import android.annotation.SuppressLint;
import android.content.Context;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.codec.StringDecoders;

public class CryptoFiles {
    /**
     * Tag used for every warning this class logs.
     */
    private final static String logTag = StringDecoders.decodeTrailing(new byte[]{},
        new byte[]{}, (byte) -78);

    //在assets下读取加密文件，校验通过后进行解密并返回，否则返回空串
    public static String decryptAsset(Context context, String fileName) {
        // Any caught exception below also leaves this empty, after its message is logged.
        String content = "";
        try {
            String hexText = readAssetText(context, fileName);
            // The first 16 decoded bytes are used directly as the raw key.
            byte[] r = new byte[16];
            String key = StringDecoders.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -78) + fileName;
            InputStream in = new ByteArrayInputStream(hexToBytes(hexText));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Holds the 48-character check string in makeToken's layout; it is turned back into a
            // String with the platform charset.
            byte[] hex = new byte[3 * 16];
            in.read(r);
            in.read(hex);
            // The salt is the decoded prefix followed by fileName, so the check string is tied to
            // this asset's name.
            if (CryptoFiles.verifyChecksum(key, new String(hex))) {
                SecretKeySpec k = new SecretKeySpec(r, StringDecoders.decodeReordered((byte) -78,
                    new byte[]{}, new byte[]{}));
                byte[] ivBits = new byte[16];
                // The IV follows the key and the check string, so 16 + 48 + 16 = 80 header bytes
                // come before the ciphertext.
                in.read(ivBits);
                IvParameterSpec iv = new IvParameterSpec(ivBits);
                @SuppressLint("GetInstance") Cipher cipher = Cipher
                    .getInstance(StringDecoders.decodeString(new byte[]{},
                        (byte) -78, new byte[]{}));
                cipher.init(Cipher.DECRYPT_MODE, k, iv);

                CipherInputStream cin = new CipherInputStream(in, cipher);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = cin.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                cin.close();
                // The bytes are converted with the platform default charset.
                content = out.toString();
            }
        } catch (InvalidKeyException e1) {
            LogManager.logWarn(logTag, e1.getMessage());
        } catch (FileNotFoundException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (IOException e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return content;
    }

    /**
     * Lines are joined with their terminators dropped, so hex text wrapped over several lines
     * becomes one string.
     */
    public static String readAssetText(Context context, String name) throws IOException {
        InputStreamReader inputStreamReader = null;
        inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(name), StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -78));
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder("");
        String line = "";
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }


    /**
     * Maps each byte to a letter by adding value % 58 to 'A', which reaches up to 'z'. The six
     * codes between 'Z' and 'a' fold to 'a' + code % 26. For example, byte 200 gives 200 % 58 =
     * 26, 'A' + 26 = 91, 91 % 26 = 13, so the letter is 'n'.
     */
    private static String toLetters(byte[] bytes) {
        StringBuffer tempBuffer = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            char letter = (char) ('A' + (value % 58)); //0 -> A, 8 -> I ,25 -> Z
            if (letter > 'Z' && letter < 'a') {
                letter = (char) ('a' + (letter % 26));
            }

            tempBuffer.append(letter);
        }
        String password = tempBuffer.toString();
        // Results longer than 15 letters are cut to 4 + length % 12 characters, so 16 letters
        // become 8 and 32 become 12.
        if (password.length() > 15) {
            password = password.substring(0, 4 + ((password.length() % 12)));
        }
        return password;
    }

    /**
     * Each byte becomes two uppercase hex digits, so -1 becomes FF and 10 becomes 0A; the & 0xff
     * keeps negative bytes from sign-extending.
     */
    private static String toHex(byte[] bytes) {
        StringBuffer tempBuffer = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            String s = Integer.toHexString(bytes[i] & 0xff);
            if (s.length() == 1) {
                s = "0" + s;
            }
            tempBuffer.append(s);
        }
        return tempBuffer.toString().toUpperCase();
    }

    //哈希值与16位随机串交错，组成48位校验串
    public static String makeToken(String salt) {
        Random rand = new Random();
        StringBuilder strBuf = new StringBuilder(16);
        // Each number is 0 to 99999998, so together they give 2 to 16 digits. For example,
        // 12345678 and 4021 make 12 digits, and the loop below appends the decoded filler 4 times.
        strBuf.append(rand.nextInt(99999999)).append(rand.nextInt(99999999));
        int len = strBuf.length();
        if (len < 16) {
            for (int i = 0; i < 16 - len; i++) {
                strBuf.append(StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -78));
            }
        }
        String nonceChar = strBuf.toString();
        // hashString must return at least 32 characters, because indices up to 31 are read below.
        String id = hashString(salt + nonceChar);
        char[] c = new char[3 * 16];
        // Each group of three is hash[2k], nonce[k], hash[2k+1], so k = 0 fills positions 0, 1 and
        // 2. Only the first 16 nonce characters are used.
        for (int i = 0; i < c.length; i += 3) {
            c[i] = id.charAt(i / 3 * 2);           //前
            c[i + 1] = nonceChar.charAt(i / 3);
            c[i + 2] = id.charAt(i / 3 * 2 + 1);   //后
        }
        return new String(c);
    }

    //从校验串中拆出哈希值与随机串，重新计算哈希值并比较
    public static boolean verifyChecksum(String salt, String client) {
        // client needs at least 48 characters, or charAt throws StringIndexOutOfBoundsException;
        // any characters past 48 are ignored.
        char[] id = new char[2 * 16];
        char[] nonce = new char[16];
        for (int i = 0; i < 3 * 16; i += 3) {
            id[i / 3 * 2] = client.charAt(i);
            id[i / 3 * 2 + 1] = client.charAt(i + 2);
            nonce[i / 3] = client.charAt(i + 1);
        }
        String key = salt + new String(nonce);
        // The comparison is case-sensitive, so the hash part must be uppercase, as toHex produces
        // it.
        return (hashString(key).equals(new String(id)));

    }

    /**
     * The first 16 characters of key become the cipher key and the rest the IV, so a 32-character
     * hash gives 16 bytes of each. The same key and text give the same letters, which keeps
     * resolveDirectory repeatable. Any failure, including a key shorter than 16 characters, is
     * logged and returns an empty string.
     */
    private static String encryptText(String key, String text) {
        String temp = "";
        try {
            @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance(StringDecoders.decodeReordered((byte) -78,
                new byte[]{}, new byte[]{}));
            String e_key = key.substring(0, 16);
            String e_ivs = key.substring(16);

            SecretKeySpec clientKey = new SecretKeySpec(e_key.getBytes(), StringDecoders.decodeReordered((byte) -78, new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, clientKey, new IvParameterSpec(e_ivs.getBytes()));
            temp = toLetters(cipher.doFinal(text.getBytes(StringDecoders.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -78))));
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return temp;
    }

    /**
     * Joins lines the same way as readAssetText, but reads from a raw resource id.
     */
    public static String readRawResourceText(Context context, int id) throws IOException {
        InputStreamReader inputStreamReader = null;
        inputStreamReader = new InputStreamReader(context.getResources().openRawResource(id), StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -78));
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder("");
        String line = "";
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * Reads two hex digits per byte, high nibble first, so "7F" gives 7 * 16 + 15 = 127. An empty
     * string gives null, an odd trailing digit is dropped, and a non-hex digit throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String val) {
        if (val.length() < 1)
            return null;
        int len = val.length() / 2;

        byte[] bs = new byte[len];
        for (int i = 0; i < val.length() / 2; i++) {
            int high = Integer.parseInt(val.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(val.substring(i * 2 + 1, i * 2 + 2), 16);
            int value = high * 16 + low;
            bs[i] = (byte) value;
        }
        return bs;
    }

    public static void encryptFile(String plainfile, String file) {
        try {
            InputStream in = new FileInputStream(plainfile);
            FileOutputStream out = new FileOutputStream(file);
            @SuppressLint("GetInstance") KeyGenerator kgen = KeyGenerator.getInstance(StringDecoders.decodeReordered((byte) -78,
                new byte[]{}, new byte[]{}));
            kgen.init(128);

            // The generated key is written in clear at the start of the output, before the decoded
            // string's bytes and the IV.
            byte[] r = kgen.generateKey().getEncoded();
            out.write(r);
            SecretKeySpec k = new SecretKeySpec(r, StringDecoders.decodeReordered((byte) -78,
                new byte[]{}, new byte[]{}));
            byte[] ivsBits = new byte[16];
            Random rd = new Random(System.currentTimeMillis());
            rd.nextBytes(ivsBits);
            IvParameterSpec iv = new IvParameterSpec(ivsBits);
            String endeb = StringDecoders.decodeReordered((byte) -78, new byte[]{}, new byte[]{});
            out.write(endeb.getBytes());
            out.write(ivsBits);
            @SuppressLint("GetInstance") Cipher cipher = Cipher
                .getInstance(StringDecoders.decodeString(new byte[]{},
                    (byte) -78, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, k, iv);
            // The cipher stream yields ciphertext as it reads the plain file, and that ciphertext
            // is copied after the header.
            CipherInputStream in2 = new CipherInputStream(in, cipher);
            byte[] buffer = new byte[1024];
            int count = 0;
            //开始写入内容
            while ((count = in2.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in2.close();
            out.close();
        } catch (InvalidKeyException e2) {
            LogManager.logWarn(logTag, e2.getMessage());
        } catch (FileNotFoundException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (NoSuchPaddingException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            LogManager.logWarn(logTag, e.getMessage());
        } catch (IOException e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }


    //相同的path会构建出相同的文件夹
    public static String resolveDirectory(String path) {
        LogManager.logInfo(StringDecoders.decodeReordered((byte) -78, new byte[]{},
                new byte[]{}),
            StringDecoders.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -78) + path);
        StringBuilder dirs = new StringBuilder();
        try {

            String[] strs = path.split(StringDecoders.decodeReordered((byte) -78, new byte[]{},
                new byte[]{}));
            if (strs.length < 2) {
                strs[2] = strs[1] + strs[0];
            }
            // The third segment's length mod 3 sets 0 to 2 rounds. For example, a length of 5
            // gives 2 rounds: segment 1 is encrypted with the hash of segment 0, then segment 2
            // with the hash of segment 1.
            int i = (strs[2].length() % 3);
            for (int j = 0; j < i; j++) {
                //以前一段的哈希值为密钥加密后一段
                String key = hashString(strs[j]);
                String point = encryptText(key, strs[j + 1]);
                dirs.append(point).append(StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -78));
            }
            // Creates the chained directories; if this step fails, the failure is logged and the
            // name is still built below.
            File new_path = new File(dirs.toString());
            new_path.mkdirs();
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }

        // The last part is the whole path encrypted with its own hash, appended after any
        // directory prefix built above.
        String key = hashString(path);
        String point = encryptText(key, path);
        return dirs.append(point)
            .toString();
    }

    /**
     * Returns the digest as uppercase hex of the message's platform-charset bytes; if the
     * algorithm is unavailable, the decoded value assigned first is returned instead.
     */
    public static String hashString(String message) {
        String out = StringDecoders.decodeString(new byte[]{}, (byte) -78, new byte[]{});
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoders.decodeString(new byte[]{}, (byte) -78, new byte[]{}));
            digest.update(message.getBytes());
            byte[] messageDigest = digest.digest();
            out = toHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        return out;
    }
}
