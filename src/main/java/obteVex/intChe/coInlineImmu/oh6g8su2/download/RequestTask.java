/*
 * Runs one download request, either queued through the dispatcher or, in synchronous mode, on the
 * caller's thread. It resolves an optional path, downloads with throttled progress, parses the
 * file, then posts a single success or error notice. Every finishing path removes the task from
 * the dispatcher before posting its notifier. Cancellation is a volatile flag set from outside and
 * checked before the download, after it and after parsing, so a cancelled task ends with error 4
 * instead of a result.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.oh6g8su2.download.handler.DownloadHandler;
import obteVex.intChe.coInlineImmu.http.download.callback.ResultCallback;
import obteVex.intChe.coInlineImmu.http.download.listener.ProgressCallback;
import obteVex.intChe.coInlineImmu.http.download.parser.ResponseParser;
import obteVex.intChe.coInlineImmu.http.download.parser.ParseResult;
import obteVex.intChe.coInlineImmu.oh6g8su2.uyntv.image.UrlResolver;

import java.io.IOException;

import codec.StringDecryptor;

public class RequestTask implements Runnable {
    private static final String TAG = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 41, new byte[]{});

    private TaskDispatcher dispatcher;
    private DownloadSettings config;
    DownloadRequest request;
    volatile ResultCallback callback;
    private Handler handler;
    private boolean synchronous = false;
    private ProgressCallback progressListener = new ProgressReporter(this);

    volatile boolean cancelled; // 当取消正在加载任务时，该任务标识为取消状态
    /**
     * Last percent written by ProgressReporter; setCallback replays it to a newly attached
     * callback.
     */
    int progress = 0;

    public RequestTask(TaskDispatcher dispatcher, DownloadRequest request, ResultCallback callback, Handler handler) {
        this.dispatcher = dispatcher;
        this.config = dispatcher.getSettings();
        this.request = request;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Inline callbacks are always removed. Others are removed only while still bound to this
     * request's key, so a callback rebound to another request stays registered.
     */
    final void dispatchCallback(ResultCallback callback) {
        if (callback == null) return;

        if (shouldDeliverInline(callback)) {
            dispatcher.removeCallback(callback);
            return;
        }

        if (isStale(callback)) return;

        dispatcher.removeCallback(callback);
    }

    private boolean checkCancelled() {
        if (cancelled) {
            notifyError(4, null);
            return true;
        }
        return false;
    }

    /**
     * The callback counts as stale when the key the dispatcher holds for it differs from this
     * request's cache key, including when no key is held.
     */
    final boolean isStale(ResultCallback notify) {
        String url = dispatcher.getBoundKey(notify);
        return !request.getCacheKey().equals(url);
    }

    private void notifyError(int errorCode, String msg) {
        unregisterTask();
        post(new ErrorNotifier(this, errorCode, msg), null);
    }

    private void unregisterTask() {
        dispatcher.removeTask(this);
    }

    final boolean shouldDeliverInline(ResultCallback notify) {
        return notify.isInline();
    }

    private void notifySuccess(ParseResult result) {
        unregisterTask();
        post(new SuccessNotifier(this, result), null);
    }

    /**
     * Skips the work when neither a request config nor a callback exists to receive progress.
     */
    final void postProgress(long total, long written, int progress) {
        if (request.getConfig() == null && callback == null) return;

        Runnable update = new ProgressNotifier(this, total, written, progress);

        post(update, handler);
    }

    /**
     * An explicit handler wins. Otherwise synchronous tasks run the notifier at once and queued
     * ones post it to the task's handler.
     */
    private void post(Runnable runnable, Handler handler) {
        if (handler != null) {
            handler.post(runnable);
            return;
        }

        if (synchronous) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;

        if (callback != null) {
            // On the main thread the current progress is delivered at once; elsewhere it is posted
            // through the task's handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onProgress(progress);
            } else {
                handler.post(new CallbackNotifier(this, callback));
            }
        }
    }

    public void cancel() {
        cancelled = true;
        // The flag is set first, so the checks in run see it even if the download returns normally
        // after cancelling.
        config.getFetcher().cancel(request);
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    @Override
    public void run() {
        if (checkCancelled()) return;

        RequestOptions options = request.getOptions();

        if (options != null) {
            UrlResolver urlResolver = options.getUrlResolver();
            // Replaces the path to download with the resolver's result for the original default
            // path.
            if (urlResolver != null) {
                String resolveResult = urlResolver.resolve(request.getDefaultPath());
                // 用解析结果覆盖默认路径
                request.setOverridePath(resolveResult);
            }
        }

        DownloadHandler fetcher = config.getFetcher();

        String absolutePath;
        try {
            absolutePath = fetcher.download(request, progressListener);
            if (checkCancelled()) return;
        } catch (IOException ex) {
            FileLogger.info(TAG, ex.getMessage());
            notifyError(1, ex.getMessage());
            return;
        } catch (Exception ex) {
            notifyError(0, ex.getMessage());
            return;
        }

        try {
            ResponseParser parser = options != null ? options.getParser() : null;
            // A parser from the request options takes precedence over the one in the settings. An
            // unsuccessful result gives error 2, and a parser exception gives error 3.
            ParseResult response = parser != null ? parser.parse(absolutePath) : config.getCallback().parse(absolutePath);
            if (checkCancelled()) return;

            if (response.isSuccess()) {
                notifySuccess(response);
            } else {
                notifyError(2, response.getMessage());
            }
        } catch (Exception ex) {
            FileLogger.info(TAG, ex.getMessage());
            notifyError(3, ex.getMessage());
        }
    }

    public DownloadRequest getRequest() {
        return request;
    }
}
