/*
 * Copies files and whole directory trees with plain byte streams, and lists the regular files
 * under a directory either depth-first into a shared static list or breadth-first into a fresh
 * list. copyDirectory calls itself for each subdirectory, while copyFileToExternalStorage copies
 * one file under the external storage root with a new base name. listFilesRecursive appends to
 * cachedFiles without clearing it, so repeated calls pile up results, and refreshFileList clears
 * it first. Both copy methods catch any exception, print a decoded message and log the exception
 * text instead of throwing.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.io.files;

import android.os.Environment;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

import app.codec.StringDecoders;

/**
 * 文件读写
 */

public class FileUtils {
    private static final String LOG_TAG = StringDecoders.decodeReordered((byte) -6, new byte[]{}, new byte[]{});
    /**
     * Shared accumulator for listFilesRecursive that lives across calls; only refreshFileList
     * empties it.
     */
    private static ArrayList<File> cachedFiles = new ArrayList<File>();

    /**
     * 将一个目标文件夹里的文件拷到另一个文件夹里
     * 如果是文件夹，递归拷贝
     *
     * @param sourceDir 原文件夹路径
     * @param newPath   复制后路径
     */
    public static void copyDirectory(String sourceDir, String newPath) {
        try {
            (new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹
            File a = new File(sourceDir);
            // list() gives bare names, not paths, and returns null when sourceDir is not a
            // listable directory; then file.length throws and the catch block below logs it.
            String[] file = a.list();
            File temp;
            for (int i = 0; i < file.length; i++) {

                String splitChar = File.separator;

                // Avoids a doubled separator: "/a/" becomes "/a/b", and "/a" gets a separator
                // added to become "/a/b".
                if (sourceDir.endsWith(splitChar)) {
                    temp = new File(sourceDir + file[i]);
                } else {
                    temp = new File(sourceDir + splitChar + file[i]);
                }

                if (temp.isFile()) {
                    //字节流操作
                    FileInputStream input = new FileInputStream(temp);
                    // The target path is newPath, a decoded joiner string, then the source name;
                    // FileOutputStream replaces any existing file of that name.
                    FileOutputStream output = new FileOutputStream(
                            newPath + (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -6)) + (temp.getName()).toString());

                    // 5120-byte buffer; writing only len bytes keeps the last partial chunk from
                    // carrying stale bytes.
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                // Both child paths use the same decoded joiner, so the subtree is mirrored under
                // newPath and each level is created by the mkdirs at the top of the nested call.
                if (temp.isDirectory()) {//如果是子文件夹
                    copyDirectory(sourceDir + (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -6))
                            + file[i], newPath + (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -6)) + file[i]);
                }
            }
        } catch (Exception e) {
            // Any exception ends the whole copy; files already copied stay in place.
            System.out.println(StringDecoders.decodeString(new byte[]{}, (byte) -6, new byte[]{}));
            LogManager.logWarn(LOG_TAG, e.getMessage());
        }
    }


    /**
     * 复制文件到目标路径
     *
     * @param sourceFilePath 源文件路径
     * @param strNewPath     文件复制到地址
     * @param editFileName   复制文件的名字
     */
    public static void copyFileToExternalStorage(String sourceFilePath, String strNewPath, String editFileName) {
        try {
            int bytesum = 0;
            int byteread = 0;
            // Copying happens only when the storage state equals a decoded string; otherwise the
            // method returns having done nothing.
            if ((Environment.getExternalStorageState().equals(
                    StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -6)))) { //  SD卡根目录的File 目标文件路径
                // strNewPath is appended directly to the canonical storage root with no separator
                // added.
                File externalFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + strNewPath);//sd卡路径+需要复制的文件夹名称

                if (!externalFile.exists()) {
                    externalFile.mkdirs();
                }

                File oldFile = new File(sourceFilePath); //  源文件

                String lastFileName = oldFile.getName(); // 文件名称
                // 从最后一个分隔符处截取到末尾，没有分隔符时为空
                int tailStart = lastFileName.lastIndexOf(StringDecoders.decodeReordered((byte) -6, new byte[]{}, new byte[]{}));
                // A negative index means the marker is absent, so the copy is named editFileName
                // alone; otherwise the tail from the marker onward follows editFileName.
                lastFileName = tailStart < 0 ? "" : lastFileName.substring(tailStart, lastFileName.length());
                lastFileName = editFileName + lastFileName;
                // A missing source is skipped without any message, though the target directory has
                // already been created.
                if (oldFile.exists()) { // 文件存在时
                    // try-with-resources closes both streams even when a read or write throws,
                    // before the outer catch logs it.
                    try (InputStream inStream = new FileInputStream(oldFile.getCanonicalPath()); // 读入原文件
                         FileOutputStream fs = new FileOutputStream(externalFile.getCanonicalPath() + File.separator + lastFileName)) {
                        byte[] buffer = new byte[1444];
                        while ((byteread = inStream.read(buffer)) != -1) {
                            // Running total printed after each chunk; with full 1444-byte reads a
                            // 3000-byte file prints 1444, 2888, 3000.
                            bytesum += byteread; // 字节数 文件大小
                            System.out.println(bytesum);
                            fs.write(buffer, 0, byteread);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(StringDecoders.decodeString(new byte[]{}, (byte) -6, new byte[]{}));
            LogManager.logWarn(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 递归查找指定路径下的所有文件，并添加到缓存列表
     *
     * @param path 文件目录路径
     */
    public static ArrayList<File> listFilesRecursive(String path) {
        // Results are appended to whatever earlier calls left in the shared list.
        if (cachedFiles == null) {
            cachedFiles = new ArrayList<File>();
        }

        File rd = new File(path);
        File[] fs = rd.listFiles();
        // null means path is not a listable directory; only the top call returns it, since nested
        // calls ignore their result, so an unreadable subdirectory just adds nothing.
        if (fs == null) {
            return null;
        } else {
            for (int i = 0; i < fs.length; i++) {
                if (fs[i].isDirectory()) {
                    // Depth-first descent that adds files into the same shared list.
                    listFilesRecursive(fs[i].getAbsolutePath());  //获取文件绝对路径
                } else {
                    cachedFiles.add(fs[i]);
                }
            }
        }
        // Returns the shared list itself, so later calls also change what this caller holds.
        return cachedFiles;
    }


    /**
     * 广度优先遍历
     *
     * @param path 遍历初始路径
     * @return LinkedList
     */
    public static LinkedList<File> listFilesBreadthFirst(String path) {
        // linkedList is a FIFO queue of directories still to visit; found collects files in visit
        // order.
        LinkedList<File> linkedList = new LinkedList<File>();
        LinkedList<File> found = new LinkedList<File>();
        File[] files = new File(path).listFiles();
        // An unreadable root yields an empty list here, not null as in listFilesRecursive.
        if (files == null) {
            return found;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                linkedList.add(files[i]);
            } else {
                System.out.println(files[i].getAbsolutePath());
                found.add(files[i]);
            }
        }
        // Removing from the front and adding at the back visits level by level: all files directly
        // under path come before those one level deeper.
        while (!linkedList.isEmpty()) {
            File temp_file = linkedList.removeFirst();
            if (temp_file.isDirectory()) {
                File temp[] = temp_file.listFiles();
                if (temp == null) {
                    continue;
                }
                for (int i = 0; i < temp.length; i++) {
                    if (temp[i].isDirectory()) {
                        linkedList.add(temp[i]);
                    } else {
                        System.out.println(temp[i].getAbsolutePath());
                        found.add(temp[i]);
                    }
                }
            } else {
                // The queue only receives directories, so this branch runs only if an entry is no
                // longer a directory when it is dequeued.
                System.out.println(temp_file.getAbsolutePath());
                found.add(temp_file);
            }
        }
        return found;
    }

    /**
     * 清空缓存列表后重新递归查找
     *
     * @param path 文件目录路径
     * @return 查找到的文件列表
     */
    public static ArrayList<File> refreshFileList(String path) {
        // Clearing first makes the result hold only files found under this path.
        cachedFiles.clear();
        return listFilesRecursive(path);
    }
}
