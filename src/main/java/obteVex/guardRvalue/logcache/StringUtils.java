/*
 * Static helpers for checking, parsing and converting strings. They cover blank tests, two
 * precompiled pattern matches guarded by isBlank, and lenient number and boolean parsing that
 * returns zero or false instead of throwing. They also handle hex and byte array conversion, a
 * hash-derived short code and a readable file size. Both patterns are compiled once in the static
 * initializer from decoded strings, so an invalid pattern fails class loading rather than a single
 * call.
 */
package obteVex.guardRvalue.logcache;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import codec.StringDecryptor;

public class StringUtils {
    private static final String EMPTY_STRING = "";
    private static final Pattern firstPattern;
    private static final Pattern secondPattern;

    static {
        // An invalid pattern makes Pattern.compile throw PatternSyntaxException, which in a static
        // initializer surfaces as ExceptionInInitializerError.
        firstPattern = Pattern.compile(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -15, new byte[]{}));
        secondPattern = Pattern.compile(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -15, new byte[]{}));
    }

    public static boolean matchesFirstPattern(CharSequence charSequence) {
        if (true == isBlank(charSequence)) {
            return false;
        }
        return firstPattern.matcher(charSequence).matches();
    }

    public static byte[] hexToBytes(String str) {
        int charCount = str.length();
        // Two hex characters make one byte, so "1aFF" gives {0x1A, (byte) 0xFF}. An odd length
        // makes charAt(i + 1) throw StringIndexOutOfBoundsException. A non-hex character gives
        // digit -1, which is added into the byte without an error.
        byte[] lStr = new byte[charCount / 2];
        for (int i = 0; i < charCount; i += 2) {
            lStr[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return lStr;
    }

    public static int parseIntOrZero(String intStr) {
        try {
            // Null, malformed and out-of-range input all return 0, so a 0 result cannot tell "0"
            // apart from invalid text.
            return Integer.parseInt(intStr);
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * 判断字符串是否为空白。比TextUtils.isEmpty更强的验证
     *
     * @param charSequence 字符串
     * @return true表示为空白
     */
    public static boolean isBlank(CharSequence charSequence) {
        if (true == TextUtils.isEmpty(charSequence)) {
            return true;
        }
        // 空格、制表符、回车、换行均视为空白
        for (int i = 0; i < charSequence.length(); i++) {
            char c = charSequence.charAt(i);
            switch (c) {
                case 0x0020:
                case '\t':
                case '\r':
                case '\n':
                    continue;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串列表中是否包含给定的字符串
     *
     * @param strList   字符串列表
     * @param searchStr 指定字符串
     * @return 有则true，无则false
     */
    public static boolean listContains(List<String> strList, String searchStr) {
        if (null == strList) {
            // A null list logs a warning and returns false; a null element inside the list throws
            // NullPointerException on equals.
            FileLogger.warn(EMPTY_STRING, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -15));
            return false;
        }
        for (int i = 0; i < strList.size(); i++) {
            // A null searchStr is passed to equals and never matches, so the method then returns
            // false.
            if (strList.get(i).equals(searchStr)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesSecondPattern(CharSequence charSequence) {
        if (true == isBlank(charSequence)) {
            return false;
        }
        return secondPattern.matcher(charSequence).matches();
    }

    public static boolean parseBooleanOrFalse(String trueOrFalseStr) {
        try {
            // Boolean.parseBoolean does not throw; it returns true only for "true" in any letter
            // case, and false for null or anything else.
            return Boolean.parseBoolean(trueOrFalseStr);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * 将byte数组转成16进制大写字符串
     *
     * @param array byte数组
     * @return 16进制字符串（大写字母）
     */
    public static final String bytesToHex(byte[] array) {
        StringBuilder strBuilder = new StringBuilder(array.length * 2);
        for (byte b : array) {
            // Masking maps signed bytes to 0 to 255, so -1 becomes 255, which is written as "ff"
            // and later upper-cased.
            int i = b & 255;
            if (i < 16) {
                // toHexString gives a single digit below 16, so a decoded prefix is appended first
                // to keep two characters per byte.
                strBuilder.append(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -15, new byte[]{}));
            }
            strBuilder.append(Integer.toHexString(i));
        }
        return strBuilder.toString().toUpperCase(Locale.getDefault());
    }

    public static boolean isInteger(String intStr) {
        try {
            // Accepts only what parseInt accepts: an optional sign, decimal digits and a value
            // within int range, so "2147483648" returns false.
            Integer.parseInt(intStr);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static double parseDoubleOrZero(String doubleStr) {
        try {
            return Double.parseDouble(doubleStr);
        } catch (Exception exception) {
            // Double.parseDouble trims surrounding whitespace and also accepts forms such as "NaN"
            // and "Infinity".
            return 0;
        }
    }

    public static long parseLongOrZero(String longStr) {
        try {
            return Long.parseLong(longStr);
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * 将字符串转换成短码。该处理将字符串进行hash后，生成由大小写字母组成的字符串，超过15个字符时截短。该字符串可能会重复
     *
     * @param string 字符串
     * @return 短码
     */
    public static String toShortCode(String string) {
        // Input is trimmed before hashing, so leading and trailing spaces yield the same code; the
        // hash text is turned into bytes with the default charset.
        byte[] lHash = CryptoUtil.hashString(string.trim()).getBytes();
        StringBuffer buffer = new StringBuffer();
        int value = 0;
        for (int i = 0; i < lHash.length; i++) {
            // (b & 255) % 58 lies in 0 to 57, so the character lies between 'A' (65) and 'z'
            // (122); value sums these characters before any remapping.
            char indexLetter = (char) ((lHash[i] & 255) % 58 + 'A');
            value += indexLetter;
            //A-->Z 大写字母；  a-->z 小写字母
            if (indexLetter > 'Z' && indexLetter < 'a') {
                // Codes 91 to 96 fall between 'Z' and 'a' and are moved into lower case, for
                // example 91 % 26 = 13 gives 'n'.
                indexLetter = (char) ('a' + (indexLetter % 26));
            }
            buffer.append(indexLetter);
        }
        String code = buffer.toString();
        if (code.length() > 15) {
            // Codes longer than 15 letters are cut to 4 + value % 12 characters, which is 4 to 15.
            code = code.substring(0, 4 + value % 12);
        }
        return code;
    }

    /**
     * 格式化文件大小数字字符串
     *
     * @param fileLength 文件大小
     * @return 格式化后的字符串
     */
    public static String formatFileSize(long fileLength) {
        // Below 1024 bytes, the raw count is returned with a decoded unit suffix.
        if (fileLength < 1024L) {
            return fileLength + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -15, new byte[]{});
        }
        if (fileLength < 1024L * 1024L) {
            // Above each threshold the size is divided by a power of 1024 as a double, so 1536
            // passes 1.5 to the format. Locale.US keeps number formatting independent of the
            // device locale.
            return String.format(Locale.US, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -15), fileLength / 1024D);
        }
        if (fileLength < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -15), fileLength / (1024D * 1024D));
        }
        // Every size of 1024^3 bytes and above is reported in this largest unit.
        return String.format(Locale.US, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -15), fileLength / (1024D * 1024D * 1024D));
    }
}
