/*
 * Collects download settings and turns them into a DownloadConfig. Callers chain setters, then
 * build fills in a default executor from the pool sizes and a default download directory for
 * anything left unset, and passes the builder to the config's constructor.
 */
package obteVex.intChe.coInlineImmu.http.download;

import android.content.Context;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.oh6g8su2.download.ExecutorDefaults;

import java.io.File;
import java.util.concurrent.Executor;

import app.codec.StringDecoder;

public class DownloadConfigBuilder {
    public static final int DEFAULT_CORE_THREADS = 3;
    public static final int DEFAULT_MAX_THREADS = 4;

    private int corePoolSize = DEFAULT_CORE_THREADS;
    private int maxThreads = DEFAULT_MAX_THREADS;

    Context context;
    Executor executor;
    boolean customExecutor;
    File cacheDir;

    public DownloadConfigBuilder(Context context) {
        // Keeps the application context rather than the one passed in, so the config never holds
        // the caller's own context.
        this.context = context.getApplicationContext();
    }

    /**
     * customExecutor becomes true only when setExecutor supplied a non-null executor; corePoolSize
     * and maxThreads are used only to create the default one.
     */
    private void initDefaults() {
        if (executor == null) {
            executor = ExecutorDefaults.createDefaultExecutor(corePoolSize, maxThreads);
        } else {
            customExecutor = true;
        }

        if (cacheDir == null) {
            cacheDir = DownloadConfig.getDownloadDir(context,
                    StringDecoder.deobfuscate((byte) -123, new byte[]{},
                    new byte[]{}));
        }
    }

    public DownloadConfigBuilder setCorePoolSize(int corePoolSize) {
        // Pool sizes only shape the default executor, so a debug message is logged when a custom
        // executor is already set; the value is still stored.
        if (executor != null) {
            FileLogger.debug(DownloadConfig.getTag(),
                    StringDecoder.decrypt(new byte[]{}, (byte) -123,
                    new byte[]{}));
        }
        this.corePoolSize = corePoolSize;
        return this;
    }

    public DownloadConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadConfigBuilder setMaxThreads(int maxThreads) {
        if (executor != null) {
            FileLogger.debug(DownloadConfig.getTag(),
                    StringDecoder.decrypt(new byte[]{}, (byte) -123,
                    new byte[]{}));
        }
        // Clamps to the range 1 to 10: 0 becomes 1, 15 becomes 10, and 4 stays 4.
        if (maxThreads < 1) {
            this.maxThreads = 1;
        } else if (maxThreads > 10) {
            this.maxThreads = 10;
        } else {
            this.maxThreads = maxThreads;
        }
        return this;
    }

    public DownloadConfigBuilder setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public DownloadConfig build() {
        // Defaults must be filled before the constructor copies the fields, or a null executor or
        // directory would be copied into the config.
        initDefaults();
        return new DownloadConfig(this);
    }
}
