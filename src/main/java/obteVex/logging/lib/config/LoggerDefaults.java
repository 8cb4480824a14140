/*
 * Static factory for the components a builder falls back to: a session naming strategy, an
 * appender, a handler and the line formatter.
 */
package obteVex.logging.lib.config;

import appender.ExtendedAppender;
import backup.SizeBackupPolicy;
import cleanup.AgeCleanupPolicy;
import handler.ErrorHandler;
import obteVex.logging.core.format.LineFormatter;
import obteVex.logging.core.printer.file.naming.SessionNameStrategy;
import obteVex.logging.lib.format.LogFormatter;
import obteVex.logging.lib.output.file.strategy.WriteStrategy;

/**
 * What a LoggerBuilder uses where nothing was set: one file a process start, no size or age limit.
 */
public final class LoggerDefaults {
    private LoggerDefaults() {
    }

    public static WriteStrategy defaultStrategy() {
        // The session name is the current epoch milliseconds as text, so calls made in different
        // milliseconds name different files, and this strategy never asks to rotate.
        return new SessionNameStrategy(String.valueOf(System.currentTimeMillis()));
    }

    public static ExtendedAppender defaultAppender() {
        return new SizeBackupPolicy(Long.MAX_VALUE, 0);
    }

    public static ErrorHandler defaultHandler() {
        return new AgeCleanupPolicy(Long.MAX_VALUE);
    }

    public static LogFormatter defaultFormatter() {
        return new LineFormatter();
    }
}
