/*
 * Writes log events to encrypted files in one folder: log stamps the call time and queues an
 * EventRecord on an AsyncEventQueue, whose worker thread later calls writeEvent. writeEvent asks
 * the naming strategy for a file name, switches the LogFileWriter when that name changes or the
 * writer is closed, lets the cleaner trim the current file, then formats the event and writes it
 * encrypted with a key digested from the builder's directory. Old files in the folder are pruned
 * by the cleanup rule each time the writer switches files.
 */
package obteVex.guardRvalue.gt0ewv.report;

import cleaning.FileCleaner;

import cleanup.Cleaner;

import retention.CleanupRule;

import obteVex.logging.core.internal.DiagnosticLog;
import obteVex.guardRvalue.gt0ewv.report.EventLogger;
import obteVex.logging.core.output.file.naming.WriteStrategy;
import obteVex.logging.core.format.LogFormatter;

import java.io.File;

import app.codec.StringDecoders;

public class FileEventLogger implements EventLogger {
    private static final boolean enabled = true;
    private static final String TAG = StringDecoders.decode(new byte[]{}, (byte) 39, new byte[]{});
    final String folderPath;
    private final WriteStrategy fileNameStrategy;
    private final FileCleaner fileCleaner; // 文件清理规则
    private final CleanupRule cleanupRule;
    private String encryptionKey;
    private LogFormatter formatter; // 日志格式化器
    private LogFileWriter writer;
    private volatile AsyncEventQueue asyncEventQueue;

    FileEventLogger(LoggerBuilder loggerBuilder) {
        this.encryptionKey = "";
        this.folderPath = loggerBuilder.name;
        this.fileNameStrategy = loggerBuilder.strategy;
        this.fileCleaner = loggerBuilder.appender;
        this.cleanupRule = loggerBuilder.handler;
        this.formatter = loggerBuilder.formatter;
        // 日志内容加密密钥（摘要值）
        this.encryptionKey = CryptoUtils.digestHex(
                StringDecoders.decode(new byte[]{}, new byte[]{}, (byte) 39) + loggerBuilder.directory
                        + StringDecoders.decode(new byte[]{}, (byte) 39, new byte[]{}));
        this.writer = new LogFileWriter(this);
        this.asyncEventQueue = new AsyncEventQueue(this);
        // The folder is created at construction so the first file switch has somewhere to open a
        // file; a failed mkdirs is not reported here.
        ensureFolder();
    }

    final void writeEvent(long timestamp, int level, String tag, String message) {
        String fileName = this.writer.getFileName(); // 当前文件名
        boolean isWriterClosed = !this.writer.isOpen();
        // A name is requested when no file is open yet, the writer is closed, or the strategy asks
        // to rotate; for the first event fileName is null, so any non-blank name returned differs
        // from it and gets opened.
        if (fileName == null || isWriterClosed || this.fileNameStrategy.shouldRotate()) {
            String newFileName = this.fileNameStrategy.nameFor(level, System.currentTimeMillis());
            // 文件名为空时，不写文件
            if (newFileName == null || newFileName.trim().length() == 0) {
                // The event goes to no file; only its message reaches the diagnostic log.
                DiagnosticLog.getInstance()
                        .log(StringDecoders.decode(new byte[]{}, (byte) 39, new byte[]{}) + message);
                return;
            }

            // When the strategy returns the name already in use and the writer is open, the
            // current file is kept and nothing is pruned.
            if (!newFileName.equals(fileName) || isWriterClosed) {
                // 需要切换日志文件
                // 关闭当前日志文件
                this.writer.close();
                // Pruning happens after closing and before opening, so the file being switched to
                // is not yet open when the cleanup rule runs.
                cleanOldFiles();

                // If the new file cannot be opened the event is dropped; fileName is updated only
                // after a successful open, so the reopen below always targets a file that opened.
                if (!this.writer.open(newFileName)) {
                    return;
                }

                fileName = newFileName;
            }
        }
        File file = this.writer
                .getFile();
        if (this.fileCleaner.shouldClean(file)) { // 清理过程中先关闭 Writer，可能会导致是丢失一个日志
            this.writer.close();
            Cleaner.clean(file, this.fileCleaner);

            // Reopens the same file name after cleaning; if that fails the event is dropped.
            if (!this.writer.open(fileName)) {
                return;
            }
        }
        String format = this.formatter
                .format(timestamp, level, tag, message)
                .toString();

        try {
            // Each formatted line is encrypted on its own with the digest key before being
            // written.
            String encryptedLine = StringCipher.encrypt(this.encryptionKey, format);
            this.writer.writeLine(encryptedLine);
        } catch (Exception e) {
            // 加密失败时不写入该行，仅记录失败原因
            DiagnosticLog.getInstance().log(String.valueOf(e));
        }
    }

    private void ensureFolder() {
        // 如果 log 文件夹不存在, 尝试建立一个
        File file = new File(this.folderPath);
        if (!file.exists())
            file.mkdirs();
    }

    private void cleanOldFiles() {
        File file = new File(this.folderPath);
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // deleted; every entry, subfolders included, is offered to the cleanup rule.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return;
        }

        for (File file2 : listFiles) {
            if (this.cleanupRule.shouldDelete(file2)) {
                file2.delete();
            }
        }
    }

    @Override
    public void log(int level, String tag, String content) {
        long currentTimeMillis = System.currentTimeMillis();
        // start rechecks the flag under its lock, so two callers that both see the queue stopped
        // still launch one worker.
        if (!this.asyncEventQueue.isRunning()) {
            this.asyncEventQueue.start();
        }

        // The timestamp is taken before queuing, so the written time is when log was called, not
        // when the worker gets to it.
        EventRecord eventRecord = new EventRecord(currentTimeMillis, level, tag, content);
        this.asyncEventQueue.enqueue(eventRecord);
    }

}
