/*
 * Stores bitmaps as files in a cache directory and reads them back as bitmaps or raw bytes.
 * getCacheFile builds each path from a digest-based prefix plus the URL-encoded key. put
 * compresses a bitmap to that path, recordEntry adds the key and path to an access-ordered map and
 * totals the file sizes, and trimToSize deletes the least recently used files. On a map miss,
 * reads adopt a matching file already on disk, so entries persist across instances. The static
 * appContext and maxSize are set by every constructor and shared by all instances.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.FileUtils;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.codec.StringDecoders;

@SuppressLint({"NamingConventionWarning"})
public final class DiskCache {
    private static final int BUFFER_SIZE = 8192;
    private static final FilenameFilter CACHE_FILE_FILTER = new FilePrefixFilter();
    private static final float LOAD_FACTOR = 0.75f;
    private static final int MAX_EVICTIONS_PER_PASS = 4;
    private static final String logTag = StringDecoders.decodeReordered((byte) -54, new byte[0], new byte[0]);
    private static final String keySuffix = StringDecoders.decodeString(new byte[0], (byte) -54, new byte[0]);
    private static final int INITIAL_CAPACITY = 32;
    // getCacheFile reads this to salt names with the package digest; before any constructor runs
    // it is null, and getCacheKey then returns a new random prefix on each call.
    static Context appContext;
    // Byte limit shared by all instances; the most recent constructor call sets it.
    private static long maxSize;
    private final File cacheDir;
    // Maps each key to its full file path in access order, so iteration starts at the least
    // recently used entry.
    private final Map<String, String> entries;
    private final int bufferSize = 8192;
    private int quality = 70;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    // Set to entries.size() after every record or eviction and tested against 8192 in trimToSize.
    private int cacheSize = 0;
    // Running total in bytes of the recorded file lengths, compared with maxSize.
    private int currentBytes = 0;

    private static File externalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        // Uses the internal cache directory when both the storage-state check and the
        // removable-storage check pass, and the external cache directory otherwise; uniqueName is
        // appended below that directory.
        String cachePath = Environment.getExternalStorageState() != StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -54) &&
                isRemovableStorage()
                ? context.getCacheDir().getPath() : externalCacheDir(context).getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    private static boolean isRemovableStorage() {
        return Environment.isExternalStorageRemovable();
    }

    // A null bitmap returns false and creates no file; otherwise the result is Bitmap.compress's
    // success flag, and the stream is closed even when compress throws.
    private boolean writeBitmap(Bitmap bitmap, String cacheFullPath) throws IOException, FileNotFoundException {
        if (bitmap == null) {
            return false;
        }
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(cacheFullPath), BUFFER_SIZE);
            return bitmap.compress(this.compressFormat, this.quality, os);
        } finally {
            FileUtils.closeQuietly(os);
        }
    }

    // Hash of the key and the package name; falls back to a random token.
    static String getCacheKey(Context context, String key) {
        if (context == null) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -54));
            return UUID.randomUUID().toString().substring(0, 5);
        } else {
            // Appending the package digest makes the same key yield different names in different
            // packages.
            key = key + packageHash(context);
            String hashString = digestHex(key);
            // digestHex returns an empty string when hashing fails, and a random 5-character token
            // is used then, which differs on every call.
            if (TextUtils.isEmpty(hashString)) {
                hashString = UUID.randomUUID().toString().substring(0, 5);
            }
            return hashString + StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -54);
        }
    }

    public static String packageHash(Context context) {
        try {
            return digestHex(context.getPackageName());
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return "";
        }
    }

    public static String digestHex(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -54));
            // getBytes uses the platform default charset, so the digest depends on it.
            messageDigest.update(s.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder sBuilder = new StringBuilder();
            int n = digest.length;
            for (int i = 0; i < n; i++) {
                // Masking with 255 maps negative bytes to 0..255, and the padding makes every byte
                // exactly two hex characters; for example, -1 becomes "ff" and 10 becomes "0a".
                String hexString = Integer.toHexString(digest[i] & 255);
                if (hexString.length() == 1) {
                    sBuilder.append('0');
                }
                sBuilder.append(hexString);
            }
            return sBuilder.toString();
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return "";
        }
    }

    public static String getCacheFile(File cacheDir, String fileName) {
        try {
            // The path is the directory, a separator, the getCacheKey prefix and the URL-encoded
            // file name with a fixed substring removed; the prefix depends only on appContext, so
            // every file of one package shares it.
            return cacheDir.getAbsolutePath() + File.separator + getCacheKey(appContext, keySuffix) + URLEncoder.encode(fileName.replace(StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -54), ""), StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) -54));
        } catch (UnsupportedEncodingException e) {
            // Returns null if the charset name is not supported.
            return null;
        }
    }

    private void trimToSize() {
        // Evicts at most four files per call and stops earlier once both limits hold. Example:
        // maxSize 100 and 250 bytes held in 60-byte files go to 190, 130 and then 70, after three
        // evictions.
        for (int i = 0; i < MAX_EVICTIONS_PER_PASS && (this.cacheSize > 8192 || this.currentBytes > maxSize); ++i) {
            Map.Entry<String, String> eldest = this.entries.entrySet().iterator().next();
            File file = new File(eldest.getValue());
            // The length is read before delete, because afterwards it would be 0.
            long fileSize = file.length();
            this.entries.remove(eldest.getKey());
            file.delete();
            this.cacheSize = this.entries.size();
            this.currentBytes -= fileSize;
        }
    }

    public boolean containsKey(String key) {
        // On a map miss, a file already on disk is recorded, so later lookups hit the map.
        if (this.entries.containsKey(key)) {
            return true;
        }
        String cacheFullPath = getCacheFile(this.cacheDir, key);
        if (new File(cacheFullPath).exists()) {
            this.recordEntry(key, cacheFullPath);
            return true;
        }
        return false;
    }

    public void setCompressOptions(Bitmap.CompressFormat format, int quality) {
        this.compressFormat = format;
        this.quality = quality;
    }

    public void clear() {
        // Deletes only the files that CACHE_FILE_FILTER accepts; the map and both counters are
        // reset regardless.
        deleteContents(this.cacheDir);
        this.entries.clear();
        this.cacheSize = 0;
        this.currentBytes = 0;
    }

    public byte[] getBytes(String key) {
        byte[] bytes = null;
        Map<String, String> map = this.entries;
        // Locking the synchronized map uses the same lock as its own methods, so the lookup, disk
        // check and recordEntry run as one step against other map users.
        synchronized (map) {
            String cacheFullPath = this.entries.get(key);
            FileInputStream fileInputStream = null;
            if (cacheFullPath != null) {
                try {
                    // A failed open leaves fileInputStream null, and that null is what
                    // readStreamToBytes then receives.
                    fileInputStream = new FileInputStream(cacheFullPath);
                } catch (FileNotFoundException ignored) {
                }
                bytes = FileUtils.readStreamToBytes(fileInputStream);
            } else {
                cacheFullPath = getCacheFile(this.cacheDir, key);
                if (new File(cacheFullPath).exists()) {
                    this.recordEntry(key, cacheFullPath);
                    try {
                        fileInputStream = new FileInputStream(cacheFullPath);
                    } catch (FileNotFoundException ignored) {
                    }
                    bytes = FileUtils.readStreamToBytes(fileInputStream);
                }
            }

            FileUtils.closeQuietly(fileInputStream);
        }
        return bytes;
    }


    public Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        Map<String, String> map = this.entries;
        synchronized (map) {
            // get on an access-ordered map marks the key as most recently used, so reads protect
            // entries from eviction.
            String cacheFullPath = this.entries.get(key);
            if (cacheFullPath == null) {
                cacheFullPath = getCacheFile(this.cacheDir, key);
                if (new File(cacheFullPath).exists()) {
                    this.recordEntry(key, cacheFullPath);
                    bitmap = BitmapFactory.decodeFile(cacheFullPath);
                }
            } else {
                // decodeFile returns null when the file is gone or cannot be decoded; the map
                // entry stays.
                bitmap = BitmapFactory.decodeFile(cacheFullPath);
            }

        }
        return bitmap;
    }

    public void put(String key, Bitmap bitmap) {
        Map<String, String> map = this.entries;
        synchronized (map) {
            // A key already in the map is left as is, so a later put with a new bitmap does not
            // replace the file.
            if (this.entries.get(key) == null) {
                try {
                    String cacheFullPath = getCacheFile(this.cacheDir, key);
                    // Only a successful write is recorded and trimmed; an IOException drops the
                    // put silently.
                    if (this.writeBitmap(bitmap, cacheFullPath)) {
                        this.recordEntry(key, cacheFullPath);
                        this.trimToSize();
                    }

                } catch (IOException ignored) {
                }
            }
        }
    }

    public DiskCache(String savePath, Context context) {
        // Defaults the limit to 16777216 bytes, which is 16 MiB.
        this(savePath, 16777216, context);
    }

    public DiskCache(String savePath, long size, Context context) {
        // The true flag selects access order, which trimToSize relies on to find the least
        // recently used entry first.
        this.entries = Collections.synchronizedMap(new LinkedHashMap<>(INITIAL_CAPACITY, LOAD_FACTOR, true));
        this.cacheDir = FileUtils.getAppDir(savePath);
        maxSize = size;
        // Writes the static fields, so the last instance constructed decides maxSize and the
        // naming context for all.
        appContext = context;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles(CACHE_FILE_FILTER);
        // listFiles returns null when the directory is missing or unreadable, and then nothing is
        // deleted.
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; ++i) {
            files[i].delete();
        }
    }

    public String getCacheFile(String key) {
        return getCacheFile(this.cacheDir, key);
    }

    public static void clearCache(Context context, String savePath) {
        deleteContents(getDiskCacheDir(context, savePath));
    }

    private void recordEntry(String key, String cacheFullPath) {
        this.entries.put(key, cacheFullPath);
        this.cacheSize = this.entries.size();
        this.currentBytes += new File(cacheFullPath).length();
    }
}
