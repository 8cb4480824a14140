/*
 * Appends lines to one file in the owning FileEventLogger's folder. Callers open a file by name,
 * write lines and then close. Close resets the name, file and writer, so the same instance can
 * open another file afterwards.
 */
package obteVex.guardRvalue.gt0ewv.report;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.codec.StringDecoders;

class LogFileWriter {
    private String fileName;
    private BufferedWriter writer;
    final FileEventLogger owner;
    private File file;

    LogFileWriter(FileEventLogger owner) {
        this.owner = owner;
    }


    /**
     * Always returns true, and clears all state even when closing the stream fails, so a later
     * open starts fresh.
     */
    boolean close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                LogManager.logWarn(StringDecoders.decodeChars((byte) 28, new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
        writer = null;
        fileName = null;
        file = null;
        return true;
    }


    boolean open(String fileName) {
        this.fileName = fileName;
        // The path is relative to owner.folderPath; the name is stored first, but a failure below
        // clears it again through close.
        file = new File(owner.folderPath, fileName);
        if (!file.exists()) {
            try {
                File newFileDir = file.getParentFile();
                if (!newFileDir.exists()) {
                    newFileDir.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                LogManager.logWarn(StringDecoders.decodeChars((byte) 28, new byte[]{}, new byte[]{}), e.getMessage());
                close();
                return false;
            }
        }
        try {
            // Append mode keeps existing lines, so reopening the same name continues the file.
            writer = new BufferedWriter(new FileWriter(file, true));
            return true;
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeChars((byte) 28, new byte[]{}, new byte[]{}), e.getMessage());
            close();
            return false;
        }
    }


    void writeLine(String text) {
        try {
            writer.write(text);
            writer.newLine();
            // Flushing each line puts it on disk at once; writer must already be set by a
            // successful open.
            writer.flush();
        } catch (IOException ioe) {
        }
    }


    String getFileName() {
        return fileName;
    }


    boolean isOpen() {
        // Also false when the file was removed after opening.
        return writer != null && file.exists();
    }

    File getFile() {
        return file;
    }
}
