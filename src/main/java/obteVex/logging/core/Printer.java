package obteVex.logging.core;

/**
 * Where the engine hands each log line: Logcat, a log file.
 */
public interface Printer {
    void log(int level, String tag, String message);
}
