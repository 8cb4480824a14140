/*
 * Extracts zip archives, either all entries or only those whose name contains a given substring,
 * and packs files and directory trees into a new archive, with or without an archive comment. It
 * also lists entry names. Entry names and paths go through a getBytes/new String round trip with
 * two decoded charset names. Every extracted path is checked by ensureInsideDir before anything is
 * written. Extraction and zipping share BUFFER_SIZE for their copy buffers, and the recursion in
 * addToZip builds nested entry names for zip and zipWithComment.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.uyntv.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.codec.StringDecoder;

/**
 * 主要功能：压缩解压zip工具类
 */
public class ZipUtils { 
    /**
     * 1 MiB, used for every read buffer and for the buffered streams around the output archive and
     * each input file.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    public static String getEntryName(ZipEntry entry) throws UnsupportedEncodingException {
        // Encodes the raw entry name with one decoded charset and decodes the bytes with another;
        // throws UnsupportedEncodingException if either decoded name is not a known charset.
        return new String(entry.getName().getBytes(StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 52)), StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)52,new byte[]{}));
    }

    @SuppressWarnings("rawtypes")
    public static void unzip(File zipFile, String descDir) throws IOException {
        // mkdirs also creates any missing parents of descDir.
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            InputStream in = zip.getInputStream(entry);
            // filename 对解压出来的文件路径做字符集转换
            String filename=descDir + File.separator + entry.getName();
            // The joined path is re-encoded with the same two decoded charsets, in the opposite
            // order from getEntryName.
            filename=new String(filename.getBytes(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)52,new byte[]{})),StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 52));
            File file = new File(filename);
            // Runs before any directory or file is created, so one entry resolving outside descDir
            // aborts the whole extraction with an IOException; entries already written stay on
            // disk.
            ensureInsideDir(descDir, file);
            if (entry.isDirectory()) {
                // A directory entry only creates the directory; mkdirs also covers entries listed
                // before their parents.
                file.mkdirs();
                continue;
            }
            if (!file.exists()) { // 判断文件不存在的话，就创建该文件所在文件夹的目录
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            }
            // 将压缩文件内容写入到这个文件中
            OutputStream out = new FileOutputStream(file);
            int count;
            byte buf[] = new byte[BUFFER_SIZE];
            // Copies until read returns 0 or -1, in chunks of up to BUFFER_SIZE.
            while ((count = in.read(buf)) > 0) {
                out.write(buf, 0, count);
            }
            in.close();
            out.close();
        }
        zip.close();
    }

    @SuppressWarnings("rawtypes")
    public static ArrayList<File> unzipMatching(File zipFile, String descDir, String containName) throws IOException {
        ArrayList<File> files = new ArrayList<File>();
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            // mkdir creates only the last level of descDir; the parents of each extracted file are
            // still made by mkdirs below.
            pathFile.mkdir();
        }
        ZipFile zip = new ZipFile(zipFile);
        for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String name = entry.getName();
            // A plain substring test on the raw, unconverted entry name; e.g. containName "lib/"
            // matches both "lib/a.so" and "x/lib/b.so".
            if (name.contains(containName)) {
                InputStream in = zip.getInputStream(entry);
                // filename 对解压出来的文件路径做字符集转换
                String filename = descDir + File.separator + entry.getName();
                filename = new String(filename.getBytes(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)52,new byte[]{})), StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 52));
                File file = new File(filename);
                ensureInsideDir(descDir, file);
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                if (!file.exists()) { // 判断文件不存在的话，就创建该文件所在文件夹的目录
                    File dir = file.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    file.createNewFile();
                }
                // 将压缩文件内容写入到这个文件中
                OutputStream out = new FileOutputStream(file);
                int count;
                byte buf[] = new byte[BUFFER_SIZE];
                while ((count = in.read(buf)) > 0) {
                    out.write(buf, 0, count);
                }
                in.close();
                out.close();
                // Only files are added; matched directory entries are created but not returned.
                files.add(file);
            }
        }
        zip.close();
        return files;
    }

    public static void zip(Collection<File> srcFiles, File zipFile) throws IOException {
        // Each source is added at the archive root with its own name starting the entry path;
        // close finishes the archive and closes the file.
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        for (File srcFile : srcFiles) {
            addToZip(srcFile, zos, "");
        }
        zos.close();
    }


    @SuppressWarnings("rawtypes")
    public static ArrayList<String> listEntryNames(File zipFile) throws IOException {
        ArrayList<String> fileNames = new ArrayList<String>();
        ZipFile zip = new ZipFile(zipFile);
        for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry) entries.nextElement();

            // getEntryName already converts the name, and the line below applies the same
            // conversion a second time.
            String name=getEntryName(entry);

            // 对条目名称再做一次字符集转换
            name=new String(name.getBytes(StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 52)),StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)52,new byte[]{}));

            fileNames.add(name);

        }
        zip.close();
        return fileNames;
    }

    /**
     * Accepts only a file whose canonical path is the canonical descDir itself or lies below it;
     * e.g. with descDir "/data/out", entry "../x" resolves to "/data/x", which lacks the prefix
     * "/data/out/", so an IOException is thrown.
     */
    private static void ensureInsideDir(String descDir, File file) throws IOException {
        String base = descDir + File.separator;
        base = new String(base.getBytes(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)52,new byte[]{})), StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 52));
        String basePath = new File(base).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Comparing against a prefix with a trailing separator stops a sibling such as
        // "/data/outer" from passing for "/data/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + file.getPath());
        }
    }

    public static Enumeration<?> openEntries(File zipFile) throws IOException {
        // The ZipFile is left open here so the returned enumeration can yield its entries.
        ZipFile zip = new ZipFile(zipFile);
        return zip.entries();
    }

    private static void addToZip(File srcFile, ZipOutputStream zos, String path) throws IOException {
        // Joins the parent path and this name with File.separator, adding none at the root; e.g.
        // "" plus "docs" gives "docs", then "docs" plus "a.txt" gives "docs/a.txt" when the
        // separator is "/".
        path += (path.trim().length() == 0 ? "" : File.separator) + srcFile.getName();
        String zipEntryName=path;

        // 对条目名称做字符集转换
        zipEntryName=new String(zipEntryName.getBytes(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)52,new byte[]{})),StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 52));

        if (srcFile.isDirectory()) {

            // Directories add no entry of their own, so an empty directory leaves nothing in the
            // archive.
            File[] files = srcFile.listFiles();

            for (File file : files) {
                addToZip(file, zos, zipEntryName);
            }
        } else {

            byte[] buf = new byte[BUFFER_SIZE];
            int len;
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(srcFile), BUFFER_SIZE);
            ZipEntry zipEntry = new ZipEntry(zipEntryName);
            // Each file becomes one entry whose data is streamed in BUFFER_SIZE chunks and closed
            // before the next entry starts.
            zos.putNextEntry(zipEntry);
            while ((len = is.read(buf)) != -1) {
                zos.write(buf, 0, len);
            }
            is.close();
            zos.flush();
            zos.closeEntry();
        }
    }

    /**
     * 获取zip包中某个压缩文件的注释
     *
     * @param ze 压缩条目
     * @return 转换字符集后的注释，条目没有注释时返回 null
     * @throws UnsupportedEncodingException
     */
    public static String getEntryComment(ZipEntry ze) throws UnsupportedEncodingException {
        // An entry without a comment yields null rather than an empty string.
        if (ze.getComment() == null) {
            return null;
        }
        // Applies the same charset conversion as getEntryName, this time to the comment.
        return new String(ze.getComment().getBytes(StringDecoder.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 52)), StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)52,new byte[]{}));
    }

    /**
     * 压缩并写入zip包注释
     *
     * @param srcFiles 要压缩的文件
     * @param zipFile 目标zip文件
     * @param comment zip包注释
     * @throws IOException
     */
    public static void zipWithComment(Collection<File> srcFiles, File zipFile, String comment) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        for (File srcFile : srcFiles) {
            addToZip(srcFile, zos, "");
        }
        // The comment has to be set before close, because ZipOutputStream writes it into the end
        // record when the archive is finished.
        zos.setComment(comment);
        zos.close();
    }
}
