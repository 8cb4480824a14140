package obteVex.logging.core;

/**
 * The engine's settings: the lowest level that is printed and the tag the lines carry.
 */
public class LogConfig {
    final int level;
    final String tag;

    public LogConfig() {
        this(android.util.Log.VERBOSE, "");
    }

    LogConfig(int level, String tag) {
        this.level = level;
        this.tag = tag;
    }
}
