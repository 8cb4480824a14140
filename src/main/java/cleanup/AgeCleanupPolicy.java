/*
 * Marks a file for deletion once the time since its last change is greater than maxAgeMillis.
 */
package cleanup;

import java.io.File;

import handler.ErrorHandler;

/**
 * Log files older than maxAgeMillis are deleted.
 */
public class AgeCleanupPolicy implements ErrorHandler {
    private final long maxAgeMillis;

    public AgeCleanupPolicy(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean shouldDelete(File file) {
        // lastModified gives 0 for a missing file, so such a file counts as old.
        return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
    }
}
