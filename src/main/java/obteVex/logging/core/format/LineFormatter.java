/*
 * Formats a record as "time level/tag: message", the time rendered by SimpleDateFormat in the
 * default time zone.
 */
package obteVex.logging.core.format;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One line a record: time, level letter, tag, message.
 */
public class LineFormatter implements obteVex.logging.lib.format.LogFormatter {
    /**
     * Indexed directly by Log level: 2 gives V, 3 D, 4 I, 5 W, 6 E, 7 A; the first two characters
     * only fill indexes 0 and 1.
     */
    private static final String LEVELS = "??VDIWEA";

    @Override
    public CharSequence format(long timestampMillis, int level, String tag, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timestampMillis));
        // Levels outside 2..7, such as 0 or 9, become '?' instead of indexing past the string.
        char letter = level >= Log.VERBOSE && level <= Log.ASSERT ? LEVELS.charAt(level) : '?';
        return time + ' ' + letter + '/' + tag + ": " + message;
    }
}
