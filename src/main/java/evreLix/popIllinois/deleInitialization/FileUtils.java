/*
 * Static helpers that create a directory when it is absent and read a whole file into a String.
 * readTextFile returns null both when the file is missing and when reading fails, logging only the
 * failure.
 */
package evreLix.popIllinois.deleInitialization;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.File;
import java.io.FileInputStream;

import app.codec.StringDecoder;

public class FileUtils {
    private static String logTag = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 121);

    public static void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String readTextFile(String path) {
        File file = new File(path);
        if (!file.exists()) return null;
        try {
            FileInputStream in = new FileInputStream(file);
            // The buffer is sized from available() and passed to one read call before the stream
            // is closed.
            byte[] temp = new byte[in.available()];
            in.read(temp);
            in.close();
            return new String(temp, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 121));
        } catch (Exception e) {
            // Any exception, such as an unknown charset name from the decoded string, is logged by
            // its message only and falls through to the null return.
            FileLogger.info(logTag, e.getMessage());
        }
        return null;
    }
}
