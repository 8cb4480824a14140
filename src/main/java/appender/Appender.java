package appender;

import java.io.File;

/**
 * Says when the current log file is full.
 */
public interface Appender {
    boolean shouldClean(File file);
}
