package retention;

import java.io.File;

/**
 * Says which old log files are deleted.
 */
public interface CleanupRule {
    boolean shouldDelete(File file);
}
