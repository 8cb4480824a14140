/*
 * Keeps one append-mode writer on a single file inside the owner's logDir. open resolves the file
 * and creates it, with its parent directories, when missing. writeLine appends one line and
 * flushes it, and close releases the writer and clears all three fields. Each failure in open is
 * logged through FileLogger and followed by close, which returns the object to its unopened state.
 * isOpen needs both a live writer and an existing file, so a file deleted after open counts as
 * closed.
 */
package obteVex.guardRvalue.logcache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import codec.StringDecryptor;

class LogFileWriter2 {
    private String fileName;
    private File file;
    private BufferedWriter writer;
    /**
     * Supplies the log directory that open resolves file names against, and is fixed at
     * construction.
     */
    final LogFileWriter owner;

    LogFileWriter2(LogFileWriter caller) {
        owner = caller;
    }

    /**
     * 关闭资源
     *
     * @return true，成功
     */
    boolean close() {
        if (null != writer) {
            try {
                writer.close();
            } catch (IOException exception) {
                FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -104, new byte[]{}), exception.getMessage());
            }
        }
        // The fields are cleared even when writer.close threw, so a later open starts from a clean
        // state.
        writer = null;
        fileName = null;
        file = null;
        // Returns true in every case, including when closing the writer failed.
        return true;
    }

    /**
     * 打开行写入器（追加模式）
     *
     * @return 如果打开则为true
     */
    boolean open(String inFileName) {
        fileName = inFileName;
        //创建日志文件
        file = new File(owner.logDir, fileName);
        if (false == file.exists()) {
            try {
                File dir = file.getParentFile();
                if (false == dir.exists()) {
                    // The result of mkdirs is not checked; if the directory is still missing,
                    // createNewFile throws IOException, which the catch below handles.
                    dir.mkdirs();
                }
                file.createNewFile();
            } catch (IOException exception) {
                FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -104, new byte[]{}), exception.getMessage());
                close();
                return false;
            }
        }
        try {
            // The second argument true appends to existing content instead of truncating the file.
            writer = new BufferedWriter(new FileWriter(file, true));
        } catch (Exception exception) {
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -104, new byte[]{}), exception.getMessage());
            close();
            return false;
        }
        return true;
    }

    /**
     * 写入指定一行内容
     *
     * @param content 要写入的内容
     */
    void writeLine(String content) {
        try {
            // Requires a successful open; otherwise writer is null and the NullPointerException is
            // not covered by the IOException catch.
            writer.write(content);
            writer.newLine();
            // Flushing on every call means each line reaches the file before writeLine returns, at
            // the cost of one write per line.
            writer.flush();
        } catch (IOException io) {
        }
    }

    String getFileName() {
        return fileName;
    }

    boolean isOpen() {
        return writer != null && file.exists();
    }

    File getFile() {
        return file;
    }
}
