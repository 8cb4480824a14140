/*
 * Static helpers for text checks and conversions. They cover blank tests and regex matching
 * guarded by isBlank, and parsers that return 0 or false instead of throwing. There is also hex
 * encoding in both directions, a list lookup, and a short letter code derived from a digest.
 */
package obteVex.guardRvalue.gt0ewv.report;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.codec.StringDecoders;

public class TextUtil {

    private static final String logTag = "";

    private static final Pattern primaryPattern = Pattern
            .compile(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) -4));

    private static final Pattern secondaryPattern = Pattern
            .compile(StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) -4));

    public static boolean matchesPrimaryPattern(CharSequence var) {
        // Blank input, including null, is rejected before the regex runs; matches needs the whole
        // text to fit the pattern.
        if (true == isBlank(var))
            return false;
        return primaryPattern.matcher(var).matches();
    }


    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        // Each byte takes two hex digits: "3f" gives (3 << 4) + 15 = 63. An odd length makes
        // charAt(i + 1) throw StringIndexOutOfBoundsException.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }


    public static int parseIntOrZero(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            // Null, non-numeric and out-of-range text all yield 0, so the result can't be told
            // apart from a real zero.
            return 0;
        }
    }


    public static boolean isBlank(CharSequence value) {
        if (true == TextUtils.isEmpty(value)) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            final char ch = value.charAt(i);
            // Only space, tab, CR and LF count as blank; any other character, such as a form feed,
            // makes the text non-blank.
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                return false;
            }
        }
        return true;
    }


    public static boolean containsValue(List<String> userList, String username) {
        if (userList == null) {
            LogManager.logError(logTag, StringDecoders.decodeText(new byte[]{}, (byte) -4, new byte[]{}));
            return false;
        }
        for (int i = 0; i < userList.size(); i++) {
            // A null username never matches, because equals(null) is false.
            if (userList.get(i).equals(username)) {
                return true;
            }
        }
        return false;
    }


    public static boolean matchesSecondaryPattern(CharSequence var) {
        if (true == isBlank(var))
            return false;
        return secondaryPattern.matcher(var).matches();
    }


    public static boolean parseBooleanSafe(String str) {
        try {
            // parseBoolean returns true only for "true" in any letter case; null and every other
            // value give false.
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }


    public static final String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int val = b & 0xFF;
            // toHexString gives a single digit below 0x10, so those values get the decoded prefix
            // first.
            if (val < 0x10) {
                result.append(StringDecoders.decodeText(new byte[]{}, (byte) -4, new byte[]{}));
            }
            result.append(Integer.toHexString(val));
        }
        return result.toString().toUpperCase(Locale.getDefault());
    }


    public static boolean isInteger(String _str) {
        try {
            // Accepts what parseInt accepts: "-12" gives true, while "1.0" and "2147483648" give
            // false.
            Integer.parseInt(_str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    public static double parseDoubleSafe(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLongSafe(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0;
        }
    }


    // Maps each digest byte to a letter; long results are cut to a length derived from the letter sum.
    public static String toShortCode(String orig) {
        byte[] bytes = CryptoUtils.digestHex(orig.trim()).getBytes();
        StringBuffer buffer = new StringBuffer();
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Each digest byte maps into 65..122; for example 48 gives 48 % 58 + 65 = 113 ('q').
            // The sum adds c before the remap below.
            char c = (char) ((bytes[i] & 0xFF) % 58 + 'A');
            sum += c;
            if (c > 'Z' && c < 'a') {
                // Codes 91..96, between 'Z' and 'a', become 'n'..'s'; for example 92 % 26 = 14,
                // and 14 + 'a' is 'o'.
                c = (char) (c % 26 + 'a');
            }
            buffer.append(c);
        }
        final int capacity = 15;
        String result = buffer.toString();
        // A code over 15 letters is cut to sum % 12 + 4, which is 4 to 15 letters; a sum of 1000
        // gives 1000 % 12 + 4 = 8.
        return result.length() > capacity ? result.substring(0, sum % 12 + 4) : result;
    }
}
