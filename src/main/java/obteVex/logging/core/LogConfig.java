package obteVex.logging.core;

/**
 * The engine's settings: the lowest level that is printed and the tag the lines carry.
 */
public class LogConfig {
    final int level = android.util.Log.VERBOSE;
    final String tag = "";
}
