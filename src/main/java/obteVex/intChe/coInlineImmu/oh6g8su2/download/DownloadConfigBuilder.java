/*
 * Collects the settings for a DownloadConfig (retry count, thread count, executor and target
 * directory); each setter returns the builder for chaining. build() first fills in defaults and
 * then passes the builder to the DownloadConfig constructor, which reads the package-private
 * fields. If no executor was supplied, a TaskFactory thread pool is created from the retry and
 * thread counts. If no directory was set, one is resolved from the application context. Setting
 * the retry or thread count after an executor is set only adds a debug log; the value is stored
 * but is used only when a pool is created.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.content.Context;

import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.oh6g8su2.request.TaskFactory;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfigBuilder {

    public static final int DEFAULT_RETRY_COUNT = 3;
    public static final int DEFAULT_THREAD_COUNT = 4;
    /**
     * Set to true by prepareDefaults when an executor was already present; it stays false when the
     * builder creates the pool itself.
     */
    boolean executorProvided;
    Executor executor;
    Context appContext;
    File directory;
    private int retryCount = DEFAULT_RETRY_COUNT;
    private int threadCount = DEFAULT_THREAD_COUNT;

    public DownloadConfigBuilder(Context context) {
        // Keeps the application-wide context taken from the given one; it is later used to resolve
        // the default directory.
        this.appContext = context.getApplicationContext();
    }

    public DownloadConfigBuilder setRetryCount(int retryCount) {
        if (null != this.executor) {
            LogManager.logDebug(DownloadConfig.getEmpty(),
                    StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23));
        }
        this.retryCount = retryCount;
        return this;
    }

    public DownloadConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * Example: 0 becomes 1, 16 becomes 10, and 6 is kept as 6.
     */
    public DownloadConfigBuilder setThreadCount(int threadCount) {
        if (null != this.executor) {
            LogManager.logDebug(DownloadConfig.getEmpty(),
                    StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23));
        }
        // Clamp to the range 1..10
        if (threadCount < 1) {
            this.threadCount = 1;
        } else if (threadCount > 10) {
            this.threadCount = 10;
        } else {
            this.threadCount = threadCount;
        }
        return this;
    }

    public DownloadConfigBuilder setDirectory(File file) {
        this.directory = file;
        return this;
    }

    /**
     * Each default is applied only to a field that is still null, so values the caller set are
     * kept. Calling build a second time finds the pool from the first call already in place and
     * marks it as provided.
     */
    private void prepareDefaults() {
        if (this.executor == null) {
            this.executor = TaskFactory.newThreadPool(this.retryCount, this.threadCount);
        } else {
            this.executorProvided = true;
        }
        if (this.directory == null) {
            this.directory = DownloadConfig.resolveDownloadDir(this.appContext,
                    StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}));
        }
    }

    public DownloadConfig build() {
        prepareDefaults();
        return new DownloadConfig(this);
    }
}
