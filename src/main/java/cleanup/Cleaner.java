package cleanup;

import java.io.File;

import cleaning.FileCleaner;

/**
 * Moves a full log file to its first backup name, shifting the older backups up; the oldest beyond the limit goes.
 */
public final class Cleaner {
    private Cleaner() {
    }

    public static void clean(File file, FileCleaner cleaner) {
        String path = file.getPath();
        int max = cleaner.maxBackups();
        if (max < 1) {
            file.delete();
            return;
        }
        new File(cleaner.backupName(path, max)).delete();
        for (int i = max - 1; i >= 1; i--) {
            File older = new File(cleaner.backupName(path, i));
            if (older.exists()) {
                older.renameTo(new File(cleaner.backupName(path, i + 1)));
            }
        }
        file.renameTo(new File(cleaner.backupName(path, 1)));
    }
}
