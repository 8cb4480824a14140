/*
 * Queues log records from println onto a background writer thread, which calls back writeLog to
 * append each record, encrypted, as one line of a file under logDir. writeLog asks the config for
 * the file name. It closes and reopens the store, pruning old files through the delete policy,
 * when the name changes or no file is open. Before each write it lets the rotation policy back the
 * file up. Every line is encrypted with one per-instance key hashed from the builder's keySeed.
 */
package obteVex.guardRvalue.logcache;

import rotation.RotationPolicy;

import cleanup.DeletePolicy;

import obteVex.framework.core.popup.DefaultPopupHandler;
import obteVex.framework.core.printer.LogPrinter;
import obteVex.guardRvalue.logcache.LogConfig;
import obteVex.guardRvalue.logcache.LogFormatter;

import java.io.File;

import app.codec.StringDecoder;

/**
 * 日志文件
 *
 */
public class Cache implements LogPrinter
{
    private static final boolean enabled = true;
    private final static String keyPrefix = StringDecoder.decodeSeedFirst(
        (byte)0x2A,
        new byte[]{},
        new byte[]{}
    );

    final String logDir;
    private final LogConfig config;
    private final RotationPolicy rotationPolicy;
    private final DeletePolicy deletePolicy;
    private LogFormatter formatter;
    private LogFileWriter2 fileStore;
    private volatile LogWriterThread writerThread;
   	private String fileKey ="";

    Cache(LogConfigBuilder builder) {
        logDir = builder.logDir;
        config = builder.config;
        rotationPolicy = builder.rotationPolicy;
        deletePolicy = builder.deletePolicy;
        formatter = builder.formatter;
        // Computed once in the constructor, so every line this instance writes is encrypted with
        // the same hex digest key.
        fileKey = CryptoUtil.hashString(StringDecoder.decodeSeedFirst(
            (byte)0x2A,
            new byte[]{},
            new byte[]{}
        )+builder.keySeed+StringDecoder.decodeSeedFirst(
            (byte)0x2A,
            new byte[]{},
            new byte[]{}
        ));

        fileStore = new LogFileWriter2(this);
        writerThread = new LogWriterThread(this);

        // Runs after the store and writer exist but before any write can happen; the mkdirs result
        // is not checked.
        ensureLogDir();
    }

    final void writeLog(long timestamp, int level, String tag,
            String message) {
        String fileName = fileStore.getFileName();
        boolean fileIsOpen = fileStore.isOpen();
        // The name is derived again when no file is open yet, or on every write when the config
        // allows the name to change.
        if (fileName == null || !fileIsOpen
                || config.isFileNameChangeable()) {
            // 	getFile the log file name
            String newFileName = config.generateFileName(level,
                    System.currentTimeMillis());

            // If the log file name is empty or blank, we refuse to write it into file.
            if (newFileName == null || newFileName.trim().length() == 0) {
                DefaultPopupHandler handler = DefaultPopupHandler.getInstance();
                handler.showMessage(StringDecoder.decodeSeedLast(
                    new byte[]{},
                    new byte[]{},
                    (byte)0x2A
                ) + message);
                return;
            }

            // Old files are pruned only at this switch point, not on every write.
            if (!newFileName.equals(fileName) || !fileIsOpen) {
                fileStore.close();
                cleanOldFiles();
                if (!fileStore.open(newFileName)) {
                    return;
                }
                fileName = newFileName;
            }
        }

        File file = fileStore.getFile();
        // Checked on each write; the file is closed before backup and then reopened under the same
        // name.
        if (rotationPolicy.shouldRotate(file)) {
            fileStore.close();
            FileUtils.BackupUtil.backup(file,
                rotationPolicy);
            if (!fileStore.open(fileName)) {
                return;
            }
        }

        String content = formatter.format(timestamp, level,
                tag, message).toString();
       // Any exception from encryption or writing drops only this record; the writer thread keeps
       // running.
       try
       {
        	String mContent= LogCipher.encrypt(fileKey,content);
        	fileStore.writeLine(mContent);
       }
       catch (Exception e)
       {
      	 return;
       }
    }
    private void ensureLogDir() {
        File file = new File(logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private void cleanOldFiles() {
        File dir = new File(logDir);
        // listFiles returns null when logDir is not a readable directory, and then nothing is
        // deleted.
        File[] files = dir.listFiles();
        if (files == null)
            return;

        for (File f : files) {
            if (deletePolicy.shouldDelete(f)) {
                f.delete();
            }
        }
    }



    @Override
    public void println(int level, String tag, String logString) {
        // The timestamp is taken on the caller's thread, so a queued record keeps the moment it
        // was logged rather than the moment it is written.
        long timestamp = System.currentTimeMillis();
        if (!writerThread.isRunning()) {
            writerThread.start();
        }
        LogEntry record = new LogEntry(timestamp,
            level, tag, logString);
        writerThread.enqueue(record);
    }
}
