package obteVex.guardRvalue.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import obteVex.guardRvalue.lib.imageloader.util.BitmapDecoder;
import obteVex.guardRvalue.gt0ewv.privileged.DiskCache;
import obteVex.guardRvalue.logcache.CryptoUtil;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.FileUtil;
import obteVex.guardRvalue.logcache.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Objects;

import codec.StringDecryptor;

/**
 *
 * An implementation of {@link ImageSource}, load from network or local disk
 *
 * Image data is looked up in the disk cache under the hash of its url first.
 * If it is not found there, it is downloaded or read from the local file and,
 * when saving to disk is enabled, stored in the disk cache.
 *
 */
public class NetworkImageSource implements ImageSource {

    private ImageConfig config;

    private DiskCache diskCache;

    public NetworkImageSource(ImageConfig config, Context context) {
        this.config = config;
        this.diskCache = new DiskCache(config.cacheDir, config.diskCacheSize, context);
    }

    private void notifyError(String url, Exception e) {
        if (config.listener != null) {
            config.listener.onLoadError(url, e.getMessage());
        }
    }

    private void cacheBitmap(String url, byte[] data) {
        if (true == config.saveToDisk) {
            Bitmap bitmap = BitmapDecoder.decode(data, 0,
                    data.length, config.width, config.height);
            diskCache.put(CryptoUtil.hashString(url), bitmap);
        }
    }

    /**
     * read bytes from local file system
     */
    private byte[] readFileBytes(String url) {
        FileInputStream fis = null;
        byte[] data = null;
        try {
            fis = new FileInputStream(url);
            data = FileUtil.readStreamToBytes(fis);
            // cache to disk
            cacheBitmap(url, data);
            logMessage(url + StringDecryptor.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 35));
        } catch (FileNotFoundException fe) {
            notifyError(url, fe);
        } finally {
            FileUtil.closeQuietly(fis);
        }
        return data;
    }

    /**
     * download bytes from network
     */
    private byte[] downloadBytes(String url) {
        byte[] data = null;
        HttpURLConnection conn=null;
        try {
            URL requestURL = new URL(url);
            conn=(HttpURLConnection) requestURL.openConnection();
            conn.setConnectTimeout(config.connectTimeout);
            conn.setReadTimeout(config.connectTimeout * 2);
            conn.setRequestMethod(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 35, new byte[]{}));
            conn.setDoInput(true);
            conn.connect();
            data = FileUtil.readStreamToBytes(conn.getInputStream());
            cacheBitmap(url, data);
            logMessage(url + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 35, new byte[]{}));
        } catch (Exception ex) {
            notifyError(url, ex);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return data;
    }

    private void logMessage(String message) {
        Objects.requireNonNull(config);
        FileLogger.debug(message);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return diskCache.getBitmap(CryptoUtil.hashString(url));
    }

    @Override
    public byte[] getBytes(String url) {
        // check
        if (true == StringUtils.isBlank(url)) {
            return null;
        }
        // load bytes from network or local file system
        byte[] data = null;
        if (true == config.saveToDisk) {
            // check if cached
            data = diskCache.getBytes(CryptoUtil.hashString(url));
            if (data != null) {
                logMessage(url + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 35, new byte[]{}));
            }
        }
        // not found in disk cache
        if (null == data) {
            // choose between download and local file by the url prefix
            if (true == url.trim().toLowerCase(Locale.getDefault())
                    .startsWith(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 35, new byte[]{}))) {
                data = downloadBytes(url);
            } else {
                data = readFileBytes(url);
            }
        }
        return data;
    }
}
