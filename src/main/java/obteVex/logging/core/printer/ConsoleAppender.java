/*
 * Printer that forwards each line to Logcat through Log.println with the given level and tag, or
 * drops it when built disabled.
 */
package obteVex.logging.core.printer;

import android.util.Log;

import obteVex.logging.core.Printer;

/**
 * Prints each line to Logcat while enabled.
 */
public class ConsoleAppender implements Printer {
    /**
     * Fixed at construction; nothing switches it afterwards.
     */
    private final boolean enabled;

    public ConsoleAppender(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(int level, String tag, String message) {
        if (enabled) {
            Log.println(level, tag, message);
        }
    }
}
