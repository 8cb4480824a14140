/*
 * Static helpers that read files, streams and assets into strings or bytes, write bytes and
 * bitmaps to files, copy files, and resolve app directories and content URIs to files. Text reads
 * all go through readStreamToString, which joins lines and closes the stream. readFileToString and
 * readAssetToString only open the source and turn an open failure into a RuntimeException.
 * Directory helpers build on getAppDir, which resolves names under the app's external files
 * directory through LogManager's application context, so that context must exist before
 * createFileAt or getAbsoluteDirPath is called. Writers and copying close their streams through
 * closeQuietly.
 */
package obteVex.guardRvalue.gt0ewv.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;

import evreLix.popIllinois.deleInitialization.iteratorBi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import app.codec.StringDecoders;

public final class FileUtils {

    /**
     * 从path读取文件内容,返回字符串形式的内容
     */
    public static String readFileToString(String path) {
        InputStream in;
        try {
            in = new FileInputStream(path);
        } catch (Exception e) {
            // The open failure becomes an unchecked exception whose message joins the class name,
            // the path and two decoded fragments; the original exception is not attached as its
            // cause.
            throw new RuntimeException(FileUtils.class.getName() + StringDecoders.decodeReordered((byte) -46,
                    new byte[]{}, new byte[]{}) + path + StringDecoders.decodeString(new byte[]{}, (byte) -46, new byte[]{}));
        }
        return readStreamToString(in);
    }

    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        // equals is called on the decoded constant, so a null storage state yields false instead
        // of throwing.
        return StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -46).equals(Environment.getExternalStorageState());
    }


    public static void copyChannel(FileInputStream inputStream, FileOutputStream outputStream)
            throws IOException {
        final FileChannel input = inputStream.getChannel();
        final FileChannel output = outputStream.getChannel();
        // One transferTo call from position 0 for the source's full size; neither channel is
        // closed here, so the caller still owns both streams.
        input.transferTo(0, input.size(), output);
    }

    /**
     * Chunk size for readStreamToBytes: a 250-byte stream is read as 100, 100 and then 50 bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 100;

    public static final byte[] readStreamToBytes(InputStream input) {

        // A null stream yields null, not an empty array.
        if (input == null)
            return null;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int n = 0;
        // An IOException mid-read is swallowed and the bytes gathered so far are returned; the
        // input stream is left open for the caller.
        try {
            while (true) {
                n = input.read(buffer, 0, DEFAULT_BUFFER_SIZE);
                // Stops at end of stream (-1) and also on a zero-length read.
                if (n <= 0) {
                    break;
                }
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {
        }
        return output.toByteArray();
    }

    public static File getAppDir(String appDirName) {

        String externalPath = LogManager.getAppContext().getExternalFilesDir(null).getAbsolutePath();

        String absolutePathDirName = externalPath + File.separator + appDirName + File.separator;

        File dir = new File(absolutePathDirName);

        // The mkdirs result is ignored; an existing directory is fine, and the File is returned
        // even if creation failed.
        dir.mkdirs();

        return dir;
    }

    public static boolean saveBitmapAsPng(Bitmap bitmap, String filePath) {
        boolean isSave = false;
        if (bitmap == null) {
            return isSave;
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(filePath), 8192);
            // PNG is lossless, so the quality value 70 is ignored. The result is compress's return
            // value, and it stays false when the file cannot be opened.
            isSave = bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
        } catch (FileNotFoundException e) {
        } finally {
            FileUtils.closeQuietly(bos);
        }
        return isSave;
    }

    public static File createFileAt(String filePath, String fileName) {
        // filePath is treated as a directory name under the app directory, and getAbsoluteDirPath
        // creates that directory first.
        String absoluteFilePath = getAbsoluteDirPath(filePath) + File.separator + fileName;
        File file = new File(absoluteFilePath);
        try {
            // createNewFile leaves an existing file untouched and its failure is ignored, so the
            // returned File may not exist.
            file.createNewFile();
        } catch (IOException e) {
        }
        return file;
    }

    public static void closeQuietly(Closeable... closeables) {

        // A null or empty argument list does nothing, and null entries are skipped.
        if (closeables != null && closeables.length > 0) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        // A close failure is rethrown as a RuntimeException, which skips any
                        // closeables after it.
                        throw new RuntimeException(FileUtils.class.getClass().getName(), e);
                    }
                }
            }
        }
    }

    /**
     * 读取输入流到字符串
     */
    public static String readStreamToString(InputStream in) {
        if (null == in)
            return null;
        BufferedReader reader = null;
        String line;
        // separator starts empty, so lines are joined by "\n" with none leading or trailing;
        // "a\nb\n" becomes "a\nb", and "\r\n" endings come back as "\n".
        String separator = "";
        StringBuilder builder = null;
        // Read errors are swallowed, so the text read up to the failure is returned.
        try {
            // With no charset given, InputStreamReader decodes with the platform default.
            reader = new BufferedReader(new InputStreamReader(in));
            builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(separator).append(line);
                separator = "\n";
            }
        } catch (Exception e) {
        } finally {
            // Closing the underlying stream is enough, because the reader only wraps it.
            closeQuietly(in);
        }
        return (builder != null ? builder.toString() : null);
    }

    /**
     * 将二进制数据写入文件
     */
    public static void writeBytesToFile(byte[] fileData, String filePathName, String fileName) {
        File path = new File(filePathName);
        path.mkdirs();

        File file = new File(filePathName, fileName);
        InputStream input = new ByteArrayInputStream(fileData);
        OutputStream output = null;
        // Data is written only when the file does not already exist; an existing file keeps its
        // content and no error is reported.
        if (!file.exists()) {
            try {
                file.createNewFile();

                output = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int readSize;
                while ((readSize = input.read(buffer)) != -1) {
                    output.write(buffer, 0, readSize);
                }
                // Any failure while creating or writing is rethrown unchecked after both streams
                // are closed in the finally block.
                output.flush();

            } catch (Exception e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            } finally {
                FileUtils.closeQuietly(input, output);
            }
        }

    }


    public static void copyFile(File from, File to) {

        // A missing source or a null target returns silently without copying.
        if (from == null || !from.exists()) {
            return;
        }
        if (null == to) {
            return;
        }
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            if (!to.exists()) {
                to.createNewFile();
            }
            input = new FileInputStream(from);
            // Opening the target with FileOutputStream truncates it, so an existing target is
            // overwritten.
            output = new FileOutputStream(to);

            copyChannel(input, output);

        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getClass().getName(), e);
        } finally {
            closeQuietly(input, output);
        }

    }

    public static String getAbsoluteDirPath(String relativeDirPath) {
        // Resolving the path creates the directory as a side effect.
        File dir = getAppDir(relativeDirPath);
        return dir.getAbsolutePath();
    }

    public static String readAssetToString(Context context, String assetFilePath) {

        InputStream in;
        try {
            in = context.getResources().getAssets().open(assetFilePath);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getName() + StringDecoders.decodeReordered((byte) -46,
                    new byte[]{}, new byte[]{}) + assetFilePath + StringDecoders.decodeString(new byte[]{}, (byte) -46, new byte[]{}));
        }
        return readStreamToString(in);
    }

    /**
     * 把Uri转换为File路径
     */
    @SuppressLint("NewApi")
    public static File getFileFromUri(Activity aty,Uri contentUri) {

        // API 11 以下使用 managedQuery,否则使用 CursorLoader
        if (iteratorBi.scEvent() < 11) {
            final String[] proj = new String[] {};
            // The query is made with an empty projection and no selection or sort order.
            Cursor cursor = aty.managedQuery(contentUri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(StringDecoders.decodeReordered((byte) -46, new byte[]{}, new byte[]{}));
            cursor.moveToFirst();
            // Reads the decoded column's string from the first row of the result and wraps it in a
            // File.
            return new File(cursor.getString(columnIndex));
        } else {
            String[] proj = new String[] {};
            CursorLoader loader = new CursorLoader(aty, contentUri, proj,
                    null, null, null);
            // loadInBackground runs the query synchronously on the calling thread.
            Cursor cursor = loader.loadInBackground();
            int column_index = cursor.getColumnIndexOrThrow(StringDecoders.decodeReordered((byte) -46, new byte[]{}, new byte[]{}));
            cursor.moveToFirst();
            return new File(cursor.getString(column_index));
        }
    }

}
