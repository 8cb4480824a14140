/*
 * Formats dates, timestamps and elapsed times as strings, building on java.util.Date and
 * SimpleDateFormat.
 */
package obteVex.guardRvalue.gt0ewv.report;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.codec.StringDecoders;

public class TimeUtil {
    private TimeUtil() {
    }

    public static String formatDate(Date date) {
        // A new SimpleDateFormat per call means no formatter instance is shared between threads.
        return new SimpleDateFormat(StringDecoders.decodeText(new byte[]{}, (byte) -57, new byte[]{})).format(date);
    }


    public static String formatTimestamp(long timestamp) {
        // Joins the pattern-formatted date with the Date.toString output of the same instant.
        return formatDate(toDate(timestamp)) + StringDecoders.decodeText(new byte[]{}, (byte) -57, new byte[]{}) + dateToText(toDate(timestamp)) + StringDecoders.decodeChars((byte) -57, new byte[]{}, new byte[]{});
    }


    public static String formatElapsed(long start, long end) {
        // A start after end gives a fixed string; otherwise the result is whole seconds, so 1500
        // to 4200 ms gives "2".
        return start > end ? StringDecoders.decodeString(new byte[]{}, new byte[]{}, (byte) -57) : toSeconds(end - start) + StringDecoders.decodeChars((byte) -57, new byte[]{}, new byte[]{});
    }


    public static Date toDate(long timestamp) {
        return new Date(timestamp);
    }


    public static String dateToText(Date date) {
        return date.toString();
    }


    public static String toSeconds(long millis) {
        // Integer division truncates, so 1999 ms reads as "1".
        return String.valueOf(millis / 1000);
    }


    public static String formatWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
