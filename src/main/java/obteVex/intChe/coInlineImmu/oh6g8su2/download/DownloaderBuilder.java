/*
 * Collects download settings through chained setters and turns them into a DownloadSettings in
 * build. build first fills every component left null with a default from ExecutorDefaults, so the
 * setters may be called in any order before it. The pool sizes only shape the default executor and
 * have no effect once a custom executor is supplied.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.content.Context;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.oh6g8su2.download.handler.DownloadHandler;
import obteVex.intChe.coInlineImmu.http.download.parser.ResponseParser;

import java.util.concurrent.Executor;

import codec.StringDecryptor;

/**
 * 快速构建工具类
 */
public class DownloaderBuilder {
    public static final int DEFAULT_CORE_POOL_SIZE = 3;
    public static final int DEFAULT_MAX_POOL_SIZE = 4;
    private int corePoolSize = DEFAULT_CORE_POOL_SIZE;
    private int maxPoolSize = DEFAULT_MAX_POOL_SIZE;
    Context context;
    /**
     * Set true by fillDefaults when an executor was supplied rather than created here.
     */
    boolean customExecutor;
    DownloadHandler fetcher;
    Executor executor;
    ResponseParser parser;

    public DownloaderBuilder(Context context) {
        // The given context must be non-null; only its application context is kept, so the
        // settings hold the long-lived context rather than, say, an Activity.
        this.context = context.getApplicationContext();
    }

    private void fillDefaults() {
        if (executor == null) {
            executor = ExecutorDefaults.createExecutor(corePoolSize, maxPoolSize);
        } else {
            customExecutor = true;
        }
        if (fetcher == null) {
            fetcher = ExecutorDefaults.createFetcher();
        }

        if (parser == null) {
            parser = ExecutorDefaults.createParser();
        }
    }

    public DownloaderBuilder setParser(ResponseParser parser) {
        this.parser = parser;
        return this;
    }

    public DownloaderBuilder setFetcher(DownloadHandler fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    public DownloaderBuilder setCorePoolSize(int corePoolSize) {
        if (executor != null) {
            // This only logs; the size is still stored but is not used while a custom executor is
            // set.
            FileLogger.debug(DownloadSettings.getEmptyValue(), StringDecryptor.decodeWithSeedLead((byte) -125, new byte[]{}, new byte[]{}));
        }
        this.corePoolSize = corePoolSize;
        return this;
    }

    public DownloaderBuilder setMaxPoolSize(int maxPoolSize) {
        if (executor != null) {
            FileLogger.debug(DownloadSettings.getEmptyValue(), StringDecryptor.decodeWithSeedLead((byte) -125, new byte[]{}, new byte[]{}));
        }
        // Clamps to 1..10: 0 becomes 1, 15 becomes 10, 4 stays 4.
        if (maxPoolSize < 1) {
            this.maxPoolSize = 1;
        } else if (maxPoolSize > 10) {
            this.maxPoolSize = 10;
        } else {
            this.maxPoolSize = maxPoolSize;
        }
        return this;
    }

    public DownloaderBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadSettings build() {
        // Defaults must be in place before the settings constructor reads this builder's fields.
        fillDefaults();
        return new DownloadSettings(this);
    }
}
