package cleaning;

import java.io.File;

/**
 * Says when the current log file is full, and how its backups are named.
 */
public interface FileCleaner {
    boolean shouldClean(File file);

    String backupName(String fileName, int index);

    int maxBackups();
}
