/*
 * Converts millisecond timestamps and Date objects to text. formatDateTime joins formatDate's
 * pattern output and Date.toString of the same instant with decoded separators.
 * formatDurationBetween reports whole elapsed seconds through toSeconds. Every call creates its
 * own SimpleDateFormat, so no formatter instance is shared between threads.
 */
package obteVex.guardRvalue.logcache;

import java.text.SimpleDateFormat;
import java.util.Date;

import codec.StringDecryptor;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * 格式化日期对象
     *
     * @param date：日期对象
     * @return 日期字符串
     */
    public static String formatDate(Date date) {
        // The pattern is a decoded string, and the new formatter uses the default locale and time
        // zone.
        return new SimpleDateFormat(StringDecryptor.decodeWithSeedLead((byte) -107, new byte[]{}, new byte[]{})).format(date);
    }

    /**
     * 格式化时间
     *
     * @param time：时间戳，单位：毫秒
     * @return 格式化的时间字符串
     */
    public static String formatDateTime(long time) {
        // toDate(time) is built twice, and both Date objects hold the same instant, so both halves
        // describe one moment.
        return formatDate(toDate(time))
                + StringDecryptor.decodeWithSeedLead((byte) -107, new byte[]{}, new byte[]{})
                + toDateString(toDate(time))
                + StringDecryptor.decodeWithSeedLead((byte) -107, new byte[]{}, new byte[]{});
    }

    /**
     * 格式化两个时间戳的差时间。单位秒
     *
     * @param beforeTime：起始时间
     * @param afterTime：结束时间
     * @return 格式化的时间字符串
     */
    public static String formatDurationBetween(long beforeTime, long afterTime) {
        // A reversed interval returns a fixed decoded text instead of a negative count.
        if (beforeTime > afterTime) {
            return StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -107);
        }
        // For example, 1500 to 4700 is 3200 ms, which toSeconds turns into "3" before the suffix
        // is added.
        return toSeconds(afterTime - beforeTime) + StringDecryptor.decodeWithSeedLead((byte) -107, new byte[]{}, new byte[]{});
    }

    /**
     * 将时间戳转成日期对象
     *
     * @param timestamp：时间戳，单位：毫秒
     * @return 日期对象
     */
    public static Date toDate(long timestamp) {
        return new Date(timestamp);
    }

    /**
     * 将日期对象转成日期、时间字符串
     *
     * @param date：日期对象
     * @return 字符串
     */
    public static String toDateString(Date date) {
        return date.toString();
    }

    public static String toSeconds(long timeMillis) {
        // Integer division truncates toward zero, so 1999 gives "1" and -1500 gives "-1".
        return String.valueOf(timeMillis / 1000);
    }

    /**
     * 按指定格式格式化日期对象
     *
     * @param date：日期对象
     * @param pattern：日期格式
     * @return 日期字符串
     */
    public static String formatDate(Date date, String pattern) {
        // The pattern must be valid SimpleDateFormat syntax, or the constructor throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }
}
