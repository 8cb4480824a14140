package obteVex.logging.core.format;

/**
 * Turns one log record into the line written to the file.
 */
public interface LogFormatter {
    CharSequence format(long timestampMillis, int level, String tag, String message);
}
