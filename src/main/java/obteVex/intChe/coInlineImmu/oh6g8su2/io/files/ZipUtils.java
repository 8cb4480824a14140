/*
 * Extracts, builds and inspects ZIP archives with java.util.zip. Both extractors join descDir and
 * the entry name, pass the result through a charset round trip, and have resolveInside check that
 * its canonical form stays under descDir before anything is written. zip and zipWithComment pass
 * each given file or directory to addToZip, which names entries relative to each top-level item.
 * Entry names and comments are converted between two charsets whose names come from
 * StringDecoders.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.io.files;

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

import app.codec.StringDecoders;

public class ZipUtils {

    //缓存大小
    private static final int BUFFER_SIZE = 2 * 512 * 1024;

    /**
     * Throws IOException unless fileName's canonical path equals descDir's canonical path or lies
     * beneath it; the returned File is built from fileName as given, not from its canonical form.
     */
    private static File resolveInside(String descDir, String fileName) throws IOException {
        String base = new File(descDir + File.separator).getCanonicalPath();
        // The trailing separator keeps "/data/outer/x" from counting as inside "/data/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        File file = new File(fileName);
        String target = file.getCanonicalPath();
        // Example: with descDir "/data/out", "/data/out/../x" becomes "/data/x", which fails both
        // tests and throws.
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + fileName);
        }
        return file;
    }

    public static String decodeEntryName(ZipEntry entry) throws UnsupportedEncodingException {

        // Encodes the name with one decoded charset name and builds a String with the other; an
        // unsupported name raises UnsupportedEncodingException.
        return new String(entry.getName().getBytes(StringDecoders.decodeReordered((byte) -88, new byte[]{}, new byte[]{})),
                StringDecoders.decodeString(new byte[]{}, (byte) -88, new byte[]{}));
    }

    /**
     * 解压zip到指定的路径
     *
     * @param zipFile ZIP的名称
     * @throws IOException
     */
    public static void unzip(File zipFile, String descDir) throws IOException {
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        for (Enumeration<?> entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();

            String p = ((descDir + File.separator + entry.getName()));
            // The same round trip as decodeEntryName but with the two charset names swapped.
            String fileName = new String(p.getBytes(StringDecoders.decodeString(new byte[]{}, (byte) -88, new byte[]{})),
                    StringDecoders.decodeReordered((byte) -88, new byte[]{}, new byte[]{}));

            // The check runs before anything is created for the entry, so an escaping entry aborts
            // extraction with IOException and entries written earlier stay on disk.
            File file = resolveInside(descDir, fileName);
            // Directory entries only create folders; file entries create their own parents below,
            // since an archive need not list its directories.
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }

            InputStream in = zip.getInputStream(entry);
            //预处理ZIP文件
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so extraction overwrites.
            OutputStream out = new FileOutputStream(file);

            byte[] buff = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            in.close();
            out.close();

        }
        zip.close();

    }

    /**
     * 解压zip中名称包含指定字符串的条目到指定的路径，并返回解压出的文件
     *
     * @param zipFile ZIP的名称
     * @throws IOException
     */
    public static ArrayList<File> unzipMatching(File zipFile, String descDir, String matchingPath) throws IOException {
        File pathFile;
        ArrayList<File> lResult = new ArrayList<File>();
        pathFile = new File(descDir);
        if (!pathFile.exists()) {
            // mkdir creates only the last level; each file's parent folders are made below as
            // needed.
            pathFile.mkdir();
        }

        ZipFile zip = new ZipFile(zipFile);
        for (Enumeration<?> entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String zipEntryName = entry.getName();

            // Plain substring test on the raw entry name, so "res/" matches both "res/a.png" and
            // "lib/res/b.png".
            if (zipEntryName.contains(matchingPath)) {
                String p = (descDir + File.separator + entry.getName());
                String fileName = new String(p.getBytes(StringDecoders.decodeString(new byte[]{}, (byte) -88, new byte[]{})),
                        StringDecoders.decodeReordered((byte) -88, new byte[]{}, new byte[]{}));

                File file = resolveInside(descDir, fileName);
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }

                InputStream in = zip.getInputStream(entry);
                //预处理ZIP文件

                if (!file.exists()) {

                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                }
                OutputStream out = new FileOutputStream(file);

                byte[] buff = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buff)) > 0) {
                    out.write(buff, 0, len);
                }
                in.close();
                out.close();

                // Only extracted files are returned; directory entries matched above are left out.
                lResult.add(file);
            }
        }
        zip.close();

        return lResult;
    }

    public static void zip(Collection<File> resFileList, File zipFile) throws IOException {

        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));

        for (File resFile : resFileList) {
            // An empty base path makes each listed item a root entry in the archive.
            addToZip(resFile, zipout, "");
        }

        // Closing finishes the archive and writes its central directory.
        zipout.close();
    }

    public static ArrayList<String> listEntryNames(File zipFile) throws IOException {
        ArrayList<String> fileNames = new ArrayList<String>();
        ZipFile archive = new ZipFile(zipFile);
        for (Enumeration<?> e = archive.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) e.nextElement();
            // The name goes through decodeEntryName and then through a second round trip in the
            // same charset order.
            String name = new String(ZipUtils.decodeEntryName(entry).getBytes(StringDecoders.decodeReordered((byte) -88, new byte[]{}, new byte[]{})),
                    StringDecoders.decodeString(new byte[]{}, (byte) -88, new byte[]{}));
            fileNames.add(name);
        }
        archive.close();
        return fileNames;
    }

    public static Enumeration<?> entries(File zipFile) throws IOException {
        ZipFile archive;
        archive = new ZipFile(zipFile);
        // The enumeration reads from the ZipFile opened here.
        return archive.entries();
    }

    private static void addToZip(File resFile, ZipOutputStream zipout, String basePath) throws IOException {
        // Example: basePath "" with resFile "docs" gives "docs", whose child "a.txt" gets "docs" +
        // separator + "a.txt"; trim makes a whitespace-only base count as empty.
        String tmpPath = basePath + (basePath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
        String entryName = new String(tmpPath.getBytes(StringDecoders.decodeString(new byte[]{}, (byte) -88, new byte[]{})),
                StringDecoders.decodeReordered((byte) -88, new byte[]{}, new byte[]{}));


        if (resFile.isDirectory()) {
            // Directories get no entry of their own, so an empty directory leaves nothing in the
            // archive.
            File[] fileList = resFile.listFiles();
            for (File file : fileList) {
                addToZip(file, zipout, entryName);
            }
        } else {

            byte[] buffer = new byte[BUFFER_SIZE];
            BufferedInputStream reader = new BufferedInputStream(new FileInputStream(resFile), BUFFER_SIZE);
            // The entry must be opened before its bytes are written, and closeEntry ends it before
            // the next putNextEntry.
            zipout.putNextEntry(new ZipEntry(entryName));
            int len = 0;
            while ((len = reader.read(buffer)) != -1) {
                zipout.write(buffer, 0, len);
            }

            reader.close();
            zipout.flush();
            zipout.closeEntry();

        }
    }

    //-------------------------添加一个打包备注功能
    public static String getEntryComment(ZipEntry entry) throws UnsupportedEncodingException {
        // A missing comment returns null instead of reaching getBytes on null.
        if (entry.getComment() == null) {
            return null;
        }

        return new String(entry.getComment().getBytes(StringDecoders.decodeReordered((byte) -88, new byte[]{}, new byte[]{})),
                StringDecoders.decodeString(new byte[]{}, (byte) -88, new byte[]{}));
    }

    public static void zipWithComment(Collection<File> resourceFileList, File zipFile, String packComment) throws IOException {

        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));

        for (File resFile : resourceFileList) {
            addToZip(resFile, zipout, "");
        }

        // The comment is set before close because close writes the archive's end record, which
        // holds it.
        zipout.setComment(packComment);
        zipout.close();
    }

}
