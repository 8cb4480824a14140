/*
 * Builder for a RequestConfig, holding an executor, a DownloadHandler storage, a ResponseHandler,
 * and retry and thread counts; setters chain. build() calls prepareDefaults and then passes the
 * builder to the RequestConfig constructor, which reads the package-private fields. Each of the
 * three components that is left null is filled from TaskFactory. The pool is created from the
 * current retry and thread counts, so those counts must be set before build to take effect. A
 * count set after an executor is supplied triggers a debug log and has no effect on that executor.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import android.content.Context;

import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.net.request.upload.DownloadHandler;
import obteVex.intChe.coInlineImmu.net.request.response.ResponseHandler;

import java.util.concurrent.Executor;

public class DownloadEngineBuilder {

    public static final int DEFAULT_RETRY_COUNT = 3;

    public static final int DEFAULT_THREAD_COUNT = 4;
    Executor executor;
    DownloadHandler storage;
    ResponseHandler responseHandler;
    /**
     * True only when build found a caller-supplied executor, not when the pool was created here.
     */
    boolean executorProvided;
    Context appContext;
    private int retryCount = DEFAULT_RETRY_COUNT;
    private int threadCount = DEFAULT_THREAD_COUNT;

    public DownloadEngineBuilder(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public DownloadEngineBuilder setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public DownloadEngineBuilder setStorage(DownloadHandler downloadHandler) {
        this.storage = downloadHandler;
        return this;
    }

    /**
     * The value is not checked, unlike the clamped thread count.
     */
    public DownloadEngineBuilder setRetryCount(int retryCount) {
        if (this.executor != null) {
            LogManager.logDebug(RequestConfig.getEmptyString(),
                    StringDecoders.decodeString(new byte[]{}, (byte) -44, new byte[]{}));
        }
        this.retryCount = retryCount;
        return this;
    }

    public DownloadEngineBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * The executor check runs first, so a supplied executor is never replaced. Storage and the
     * response handler are filled independently of each other.
     */
    private void prepareDefaults() {
        if (this.executor == null) {
            this.executor = TaskFactory.newThreadPool(this.retryCount, this.threadCount);
        } else {
            this.executorProvided = true;
        }
        if (this.storage == null) {
            this.storage = TaskFactory.newDownloader();
        }
        if (this.responseHandler == null) {
            this.responseHandler = TaskFactory.createDefaultHandler();
        }
    }

    public RequestConfig build() {
        prepareDefaults();
        return new RequestConfig(this);
    }

    /**
     * Example: -2 becomes 1, 12 becomes 10, and 4 is kept. The default count of 4 is already
     * inside the range.
     */
    public DownloadEngineBuilder setThreadCount(int threadCount) {
        if (this.executor != null) {
            LogManager.logDebug(RequestConfig.getEmptyString(),
                    StringDecoders.decodeString(new byte[]{}, (byte) -44, new byte[]{}));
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
}
