package obteVex.logging.lib.format;

/**
 * The older formatter form: no time stamp.
 */
public interface MessageFormatter {
    CharSequence formatMessage(int level, String tag, String message);
}
