/*
 * Holds the settings the image loader reads on each request: timeouts, decode size, placeholder,
 * listener, and the memory and disk cache switches and sizes. The constructor sets the defaults,
 * and the public fields can be changed between loads.
 */
package obteVex.guardRvalue.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import codec.StringDecryptor;

@SuppressLint("NamingConventionWarning")
public final class ImageConfig {

    public static final int MAX_SIZE = Integer.MAX_VALUE;

    public final boolean cacheEnabled;
    public int connectTimeout;

    public int width;
    public int height;

    public Bitmap placeholder;

    public boolean tagMode;

    public boolean cacheToMemory;

    public int memoryCacheSize;

    public String cacheDir;

    public int diskCacheSize;

    public boolean saveToDisk;

    public ImageListener listener;

    public ImageConfig() {
        this.cacheEnabled = true;
        this.connectTimeout = 5000;
        this.width = 300;
        this.height = 290;
        this.tagMode = false;
        this.cacheToMemory = true;
        this.cacheDir = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -118, new byte[]{});
        this.saveToDisk = true;
        // 10 * 1024 * 1024 gives 10485760 bytes.
        this.diskCacheSize = 10 /* MiB */ * 1024 * 1024;
        // adjust memory cache size based on device
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // maxMemory is in bytes, so this stores the heap limit in KiB, truncated to int; a 256 MiB
        // heap gives 262144.
        this.memoryCacheSize = maxMemory;
    }
}
