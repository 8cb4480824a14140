/*
 * Static logging engine: init stores a config and an array of printers in volatile statics, and
 * every level method funnels into println. println drops messages below the config's level,
 * appends the throwable's stack trace after a newline, and hands the text to each printer with the
 * config's tag. Before init the printer array is empty, so calls print nothing.
 */
package obteVex.logging.core;

import android.util.Log;

/**
 * The logging engine behind the facades (LogManager, FileLogger): one set of printers, set by {@link #init}.
 * Until init every call does nothing.
 */
public final class Logger {

    private static volatile Printer[] printers = new Printer[0];
    private static volatile LogConfig config = new LogConfig();

    private Logger() {
    }

    public static void init(LogConfig logConfig, Printer... all) {
        config = logConfig;
        // The varargs array is kept as given, not copied, so a caller that later changes its own
        // array changes where lines go.
        printers = all;
    }

    private static void println(int level, String message, Throwable tr) {
        // Levels are android.util.Log constants, VERBOSE 2 up to ASSERT 7; with the default
        // VERBOSE threshold nothing is dropped.
        if (level < config.level) {
            return;
        }
        String text = tr == null ? message : message + '\n' + Log.getStackTraceString(tr);
        // The enhanced for evaluates the volatile field once, so one message goes to a single
        // printer array even if init runs meanwhile.
        for (Printer printer : printers) {
            printer.log(level, config.tag, text);
        }
    }

    public static void verbose(String message) {
        println(Log.VERBOSE, message, null);
    }

    public static void verbose(String message, Throwable tr) {
        println(Log.VERBOSE, message, tr);
    }

    public static void debug(String message) {
        println(Log.DEBUG, message, null);
    }

    public static void debug(String message, Throwable tr) {
        println(Log.DEBUG, message, tr);
    }

    public static void info(String message) {
        println(Log.INFO, message, null);
    }

    public static void info(String message, Throwable tr) {
        println(Log.INFO, message, tr);
    }

    public static void warn(String message) {
        println(Log.WARN, message, null);
    }

    public static void warn(String message, Throwable tr) {
        println(Log.WARN, message, tr);
    }

    public static void error(String message) {
        println(Log.ERROR, message, null);
    }

    public static void error(String message, Throwable tr) {
        println(Log.ERROR, message, tr);
    }
}
