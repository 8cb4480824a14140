/*
 * Sends download requests to a TaskDispatcher, either queued or run on the caller's thread.
 * scheduleInformation must install the settings first; until then enqueue only logs the failure,
 * while executeSync throws IllegalStateException. The enqueue and executeSync overloads fill
 * missing arguments with null and funnel into one full version each. Queued requests are first
 * offered to the dispatcher's cache, and only a miss creates a RequestTask. Callbacks are reached
 * through a Handler on the main looper.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.http.download.callback.ResultCallback;
import obteVex.intChe.coInlineImmu.http.download.listener.DownloadListener;
import obteVex.intChe.coInlineImmu.http.download.listener.RequestConfig;

import java.util.Map;

import codec.StringDecryptor;

public class RequestManager {

    private static final String LOG_TAG = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -34);
    /**
     * Volatile so the double-checked locking in getInstance cannot hand out a partly built
     * instance.
     */
    private static volatile RequestManager instance;

    private DownloadSettings config;
    private TaskDispatcher dispatcher;
    /**
     * Handed to every task so that progress and, for queued tasks, results are posted to the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    private DownloadRequest createRequest(Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, DownloadListener listener, RequestConfig requestConfig, RequestOptions options) {
        return new DownloadRequest(headers, cacheKey, defaultPath, contentType, url, listener, requestConfig, options);
    }

    private void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException(StringDecryptor.decodeWithSeedLead((byte) -34, new byte[]{}, new byte[]{}));
        }
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    private boolean tryServeFromCache(String url, String cacheKey, ResultCallback notify) {
        return dispatcher.deliverIfCached(url, cacheKey, notify);
    }

    /**
     * Takes cacheKey before defaultPath, unlike the other overloads, and passes both on by name.
     */
    public void enqueue(Map<String, String> headers, String url, String cacheKey, String defaultPath, String contentType, DownloadListener listener) {
        enqueue(headers, url, defaultPath, contentType, cacheKey, listener, null);
    }

    /**
     * Needs scheduleInformation to have run first, since the dispatcher is used directly.
     */
    public int getRequestStatus(String cacheKey) {
        return dispatcher.getStatus(cacheKey);
    }

    /**
     * Replaces settings and dispatcher together, so requests after a later call go to a fresh
     * dispatcher built from the new settings.
     */
    public synchronized void scheduleInformation(DownloadSettings config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -34));
        }
        this.config = config;
        this.dispatcher = new TaskDispatcher(config);
    }

    public Object executeSync(Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey) {
        return executeSync(headers, url, defaultPath, contentType, cacheKey, null);
    }

    /**
     * On a cache miss this reports error 8 and leaves the callback unbound; on a hit it binds the
     * callback to the url after delivery.
     */
    public void deliverCached(String url, String cacheKey, ResultCallback notify) {
        if (notify == null) return;

        if (!dispatcher.deliverIfCached(url, cacheKey, notify)) {
            notify.onError(8);
            return;
        }

        dispatcher.bindCallback(notify, url);
    }

    public void enqueue(Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, DownloadListener listener, RequestOptions callback) {
        enqueue(headers, url, defaultPath, contentType, cacheKey, listener, null, callback);
    }

    public Object executeSync(Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, RequestOptions callback) {
        return executeSync(null, headers, url, defaultPath, contentType, cacheKey, callback);
    }

    public void enqueue(Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, DownloadListener listener, RequestConfig requestConfig, RequestOptions callback) {
        enqueue(null, headers, url, defaultPath, contentType, cacheKey, listener, requestConfig, callback);
    }

    public Object executeSync(ResultCallback notify, Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, RequestOptions callback) {
        return executeSync(notify, headers, url, defaultPath, contentType, cacheKey, null, callback);
    }

    public void enqueue(ResultCallback notify, Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, DownloadListener listener, RequestOptions callback) {
        enqueue(notify, headers, url, defaultPath, contentType, cacheKey, listener, null, callback);
    }

    /**
     * Runs the whole task on the calling thread without consulting the cache. The SyncResultHolder
     * acts as the listener, and its result is read once run returns.
     */
    public Object executeSync(ResultCallback notify, Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, RequestConfig requestConfig, RequestOptions callback) {
        checkInitialized();

        if (notify != null) {
            dispatcher.bindCallback(notify, url);
        }

        SyncResultHolder sync = new SyncResultHolder(this);
        DownloadRequest request = createRequest(headers, url, defaultPath, contentType, cacheKey, sync, requestConfig, callback);
        RequestTask task = new RequestTask(dispatcher, request, notify, mainHandler);
        // Success and error notifiers then run inline instead of being posted, so they have
        // finished before getResult is read; progress still goes through the handler.
        task.setSynchronous(true); // 使用同步回调发布结果
        task.run();

        return sync.getResult();
    }

    /**
     * Same as the other deliverCached, but a miss is passed on as onProgress with the given code.
     */
    public void deliverCached(String url, String cacheKey, ResultCallback notify, int code) {
        if (notify == null) return;

        if (!dispatcher.deliverIfCached(url, cacheKey, notify)) {
            notify.onProgress(code);
            return;
        }

        dispatcher.bindCallback(notify, url);
    }

    public void enqueue(ResultCallback notify, Map<String, String> headers, String url, String defaultPath, String contentType, String cacheKey, DownloadListener listener, RequestConfig requestConfig, RequestOptions callback) {
        try {
            checkInitialized();

            // Binding comes before the cache check, so the callback is already tied to the url
            // when a cached result is delivered.
            if (notify != null) {
                dispatcher.bindCallback(notify, url);
            }

            // A cache hit ends here without creating a task.
            if (tryServeFromCache(url, cacheKey, notify)) return;

            DownloadRequest request = createRequest(headers, url, defaultPath, contentType, cacheKey, listener, requestConfig, callback);
            RequestTask task = new RequestTask(dispatcher, request, notify, mainHandler);
            dispatcher.submit(task);
        } catch (Exception ex) {
            FileLogger.info(LOG_TAG, ex.getMessage());
        }
    }

}
