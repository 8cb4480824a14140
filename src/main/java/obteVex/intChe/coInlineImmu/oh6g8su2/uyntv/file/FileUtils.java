/*
 * Copies a directory tree, copies one file into external storage under a new base name, and
 * collects every plain file beneath a directory. Files are collected either recursively into one
 * shared static list or breadth-first into a fresh list. The copy methods catch every exception,
 * print a decoded message and log it under TAG, so callers get no failure signal.
 * listFilesRecursive keeps appending to fileList across calls, so refreshFileList, which clears
 * the list first, is the way to get a fresh result.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.uyntv.file;

import android.os.Environment;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

import app.codec.StringDecoder;

public class FileUtils {
    private static final String TAG = StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-119);
    /**
     * Shared by every call of listFilesRecursive and handed to callers as the same instance; it
     * only grows until refreshFileList clears it.
     */
    private static ArrayList<File> fileList = new ArrayList<File>();

    // 复制文件夹

    public static void copyDirectory(String sourceDir, String targetDir) {
        try {
            // 1.准备文件夹路径
            File fileFrom = new File(sourceDir);

            File fileTo = new File(targetDir);

            // 2.创建目标文件夹并获得当前文件夹的所有的内容
            fileTo.mkdirs();

            // list() gives names relative to sourceDir; if sourceDir is not a readable directory
            // it returns null, and the exception from the loop lands in the catch below.
            String[] filePath = fileFrom.list();
            for (int i = 0; i < filePath.length; i++) {

                File f;
                // Avoids a doubled separator when sourceDir already ends with one, e.g. "a/" plus
                // "b" gives "a/b" rather than "a//b".
                if (sourceDir.endsWith(File.separator)) {
                    f = new File(sourceDir + filePath[i]);
                } else {
                    f = new File(sourceDir + File.separator + filePath[i]);
                }
                if (f.isFile()) { // 3.如果是文件，直接复制
                    FileInputStream in = new FileInputStream(f);
                    // The target path joins targetDir, a decoded string and the bare file name
                    // directly, with no check like the one on sourceDir above.
                    FileOutputStream out = new FileOutputStream(targetDir + StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-119)
                            + f.getName().toString());
                    // Copies in 5 KB chunks; an existing target file is truncated and overwritten.
                    byte[] buffer = new byte[1024 * 5];
                    int len = -1;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                    out.close();
                    in.close();
                }

                // Recurses with the same decoded string between each directory and child name, so
                // the whole tree below sourceDir is mirrored under targetDir.
                if (f.isDirectory()) {
                    // 4.递归
                    copyDirectory(sourceDir + StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-119) + filePath[i], targetDir
                            + StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{},(byte)-119) + filePath[i]);
                }

            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decodeWithSeedLead((byte)-119,new byte[]{},new byte[]{}));
            FileLogger.info(TAG,e.getMessage());

        }
    }



    /**
     * 将文件拷贝到外部存储
     *
     * @param filePath 文件的路径
     * @param dirName 目标目录，直接拼接在外部存储路径之后
     * @param saveDirName 保存时使用的自定义文件名
     */
    public static void copyFileToExternalStorage(String filePath, String dirName, String saveDirName) {
        try {

            // The copy proceeds only when the storage state equals a decoded string; any other
            // state returns without copying or logging.
            String status = Environment.getExternalStorageState();
            //检查外部存储状态
            if (status.equals(StringDecoder.decodeWithSeedLead((byte)-119,new byte[]{},new byte[]{}))) {
            } else {
                return;
            }

            //外部存储卡的路径
            // 创建目录
            File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + dirName);
            if(!dir.exists()){
                dir.mkdirs();
            }
            File file = new File(filePath);
            //获取文件的名字
            String pathName = file.getName();
            //截取文件名的后半部分
            int tailStart = pathName.lastIndexOf(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-119,new byte[]{}));
            String tail = tailStart < 0 ? "" : pathName.substring(tailStart,pathName.length());
            //用自定义名称拼接截取的部分作为文件名
            pathName = saveDirName + tail;
            // A missing source file ends the method silently, after the target directory has
            // already been created.
            if (file.exists()) {
                InputStream is = new FileInputStream(file.getCanonicalPath());
                FileOutputStream fo = new FileOutputStream(dir.getCanonicalPath() + File.separator
                        + pathName);
                int total = 0;
                int read;
                byte[] buff = new byte[1444];
                while ((read = is.read(buff)) != -1) {
                    // total is a running byte count, printed after every chunk of up to 1444
                    // bytes.
                    total += read;
                    System.out.println(total);
                    fo.write(buff, 0, read);
                }
                //复制完成，关闭流
                is.close();
                fo.close();
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-119,new byte[]{}));
            FileLogger.info(TAG,e.getMessage());
        }
    }

    /**
     * 得到指定文件目录下的所有文件列表（不包括文件夹）
     *
     * @param path 目录路径
     * @return 文件列表，目录无法读取时返回 null
     */
    public static ArrayList<File> listFilesRecursive(String path) {
        if (fileList == null) {
            fileList = new ArrayList<File>();
        }
        // 获得指定目录下的所有的文件(包括文件夹)
        File dirFile = new File(path);
        // listFiles returns null when path is not a readable directory; only the top-level call
        // reports that as null, and the nulls from nested calls are ignored.
        File files[] = dirFile.listFiles();
        if (files == null) {
            return null;
        }
        // 判断每一个文件是否是文件，还是文件夹
        for (int i = 0; i < files.length; i++) {
            // 若是文件夹，递归调用获取所有的文件列表
            if (files[i].isDirectory()) {
                // 递归
                listFilesRecursive(files[i].getAbsolutePath());
            } else {
                // 判断结果
                fileList.add(files[i]);
            }
        }
        // Returns the shared list itself, so later calls, even with another path, keep adding to
        // what this caller holds.
        return fileList;
    }



    /**
     * 通过链表的方式遍历目录，打印所有文件的路径
     *
     * @param path 文件路径
     * @return 遍历后的链表
     */
    public static LinkedList<File> listAllFiles(String path) {
        // list works as a FIFO queue of directories still to scan, and found collects plain files,
        // giving a breadth-first walk without recursion.
        LinkedList<File> list = new LinkedList<File>();
        LinkedList<File> found = new LinkedList<File>();
        // 先处理一级目录
        File dirFile = new File(path);
        File files[] = dirFile.listFiles();
        if (files == null) {
            // Unlike listFilesRecursive, an unreadable starting path yields an empty list, not
            // null.
            return found;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                list.add(files[i]);
            } else {
                // Each file is also printed to standard output as it is added.
                System.out.println(files[i].getAbsolutePath());
                found.add(files[i]);
            }
        }
        // 当链表（List）中不为空
        while (!list.isEmpty()) {
            // Taking from the front while new subdirectories go to the back visits shallower
            // directories first; e.g. with subdirectories a and b, and c inside a, the scan order
            // is a, b, c.
            File temp = list.removeFirst();
            if (temp.isDirectory()) {
                // 若是文件夹，放入链表中继续遍历
                // 若是文件夹判断是否为空
                files = temp.listFiles();
                // Skips an unreadable subdirectory instead of failing the whole walk.
                if (files == null) {
                    continue;
                }
                // 不为空继续遍历
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        list.add(files[i]);
                    } else {
                        System.out.println(files[i].getAbsolutePath());
                        found.add(files[i]);
                    }
                }
            } else {
                // 若是文件直接打印
                System.out.println(temp.getAbsolutePath());
                found.add(temp);
            }
        }
        return found;
    }

    /**
     * 对每次重新调用listFilesRecursive方法时，对上一次的list做清空，保证数据的准确性
     *
     * @param path 目录路径
     * @return 文件列表
     */
    public static ArrayList<File> refreshFileList(String path) {
        // Clearing first makes the result hold only files under path; the returned list is still
        // the shared fileList, or null if path is unreadable.
        fileList.clear();
        return listFilesRecursive(path);
    }
}
