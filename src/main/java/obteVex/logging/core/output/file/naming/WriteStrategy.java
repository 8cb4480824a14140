package obteVex.logging.core.output.file.naming;

/**
 * Names the log file a record goes to, and says when a new name must be asked for.
 */
public interface WriteStrategy {
    String nameFor(int level, long timestampMillis);

    boolean shouldRotate();
}
