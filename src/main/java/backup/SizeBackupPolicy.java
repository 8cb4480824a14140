package backup;

import java.io.File;

import appender.ExtendedAppender;

/**
 * A log file is full at maxBytes; up to maxFiles backups of it are kept.
 */
public class SizeBackupPolicy implements ExtendedAppender {
    private final long maxBytes;
    private final int maxFiles;

    public SizeBackupPolicy(long maxBytes, int maxFiles) {
        this.maxBytes = maxBytes;
        this.maxFiles = maxFiles;
    }

    @Override
    public boolean shouldClean(File file) {
        return file.length() >= maxBytes;
    }

    @Override
    public String backupName(String fileName, int index) {
        return fileName + "." + index;
    }

    @Override
    public int maxBackups() {
        return maxFiles;
    }
}
