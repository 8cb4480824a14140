package appender;

/**
 * An {@link Appender} that also names the backups (a {@link cleaning.FileCleaner}).
 */
public interface ExtendedAppender extends Appender, cleaning.FileCleaner {
}
