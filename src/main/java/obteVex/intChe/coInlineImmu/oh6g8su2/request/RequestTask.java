/*
 * Carries one request through its lifecycle as a Runnable: resolve an optional storage URL,
 * download through the config's DownloadHandler, parse with the options' handler or the config's
 * default, then report success or a typed failure. Every success or failure first removes the task
 * from its RequestQueue and then runs a dispatcher object, either inline in synchronous mode or
 * posted to the handler otherwise. Cancellation is a volatile flag checked before the download,
 * after the download and after parsing. Download progress goes to a TaskProgressCallback built on
 * this task.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.net.request.upload.DownloadHandler;
import obteVex.intChe.coInlineImmu.net.request.download.DownloadRequest;
import obteVex.intChe.coInlineImmu.net.request.callback.ProgressCallback;
import obteVex.intChe.coInlineImmu.net.request.response.ResponseHandler;
import obteVex.intChe.coInlineImmu.net.request.response.ResponseParser;
import obteVex.intChe.coInlineImmu.net.request.storage.StorageStrategy;

import java.io.IOException;

import app.codec.StringDecoders;

public class RequestTask implements  Runnable {

    private static final String LOG_TAG = StringDecoders.decodeReordered((byte) 39, new byte[]{  }, new byte[]{  });
    RequestParams request;
    /**
     * Volatile so a callback set by setCallback on one thread is seen when notifyProgress runs on
     * another.
     */
    volatile DownloadRequest callback;
    private RequestConfig config;
    private Handler handler;
    private RequestQueue queue;
    /**
     * Written by cancel and read by run's three checks; a cancel after the last check does not
     * stop delivery.
     */
    volatile boolean cancelled;


    public RequestTask(RequestQueue queue, RequestParams request, DownloadRequest callback, Handler handler) {
        this.queue = queue;
        this.config = queue.getEngine();
        this.request = request;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Releases the request from the queue unless it is not cacheable and the queue now maps it to
     * a tag other than this task's.
     */
    final void deliverResult(DownloadRequest request) {
        if (request == null) {
            return;
        }
        if (isCacheable(request)) {
            queue.release(request);
            return;
        }
        if (isKeyChanged(request)) {
            return;
        }
        queue.release(request);
    }

    private boolean checkCancelled() {
        if (cancelled) {
            notifyFailure(ErrorCodes.CANCELLED, null);
            return true;
        }
        return false;
    }

    /**
     * Also true when the queue has no tag for the request, because equals with null is false. This
     * task's own tag must be non-null, or a NullPointerException follows.
     */
    final boolean isKeyChanged(DownloadRequest request) {
        String tag = queue.getTag(request);
        return !this.request.getTag().equals(tag);
    }

    /**
     * The task is removed from the queue before the failure dispatcher is posted or run.
     */
    private void notifyFailure(int errorCode, String error) {
        detachFromQueue();
        dispatch(new ErrorDispatcher(this, errorCode, error), null);
    }

    private void detachFromQueue() {
        queue.removeTask(this);
    }

    final boolean isCacheable(DownloadRequest request) {
        return request.isCacheable();
    }

    private  void  notifySuccess(ResponseParser result) {
        detachFromQueue();
        dispatch(new SuccessDispatcher(this, result), null);
    }

    /**
     * Defaults to GENERIC_ERROR; setCallback reports its current value.
     */
    int errorCode = ErrorCodes.GENERIC_ERROR;


    /**
     * Set by RequestManager.execute; dispatch uses it to decide whether result dispatchers run
     * inline.
     */
    private boolean synchronous = false;

    /**
     * Skipped when neither a progress listener nor a callback exists. The handler is passed
     * explicitly, so progress is always posted, even in synchronous mode.
     */
    final void notifyProgress(long progressed, long max, int status) {
        if (request.getCacheEntry() == null && callback == null) {
            return;
        }
        dispatch(new ProgressDispatcher(this, progressed, max, status), handler);
    }

    // Runs inline when synchronous and no handler is given, otherwise posts to the handler
    private void dispatch(Runnable runnable, Handler handler) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            if (synchronous) {
                runnable.run();
            } else {
                this.handler.post(runnable);
            }
        }
    }

    /**
     * On the main thread the callback gets the current errorCode at once. On other threads a
     * CallbackDispatcher is posted, so the call happens later on the handler's thread.
     */
    public void setCallback(DownloadRequest callback) {
        this.callback = callback;
        if (callback != null) {
            Looper looper = Looper.myLooper();
            if (looper == Looper.getMainLooper()) {
                callback.onStatusChanged(errorCode);
            } else {
                handler.post(new CallbackDispatcher(this, callback));
            }
        }
    }


    /**
     * Sets the flag and asks the download handler to evict the request; run notices the flag at
     * its next check and reports CANCELLED.
     */
    public void cancel() {
        cancelled = true;
        config.getDownloadHandler().evict(request);
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    /**
     * Passed to every download so progress comes back to this task.
     */
    private ProgressCallback listener = new TaskProgressCallback(this);

    @Override
    public void run() {

        // A task cancelled before it starts reports CANCELLED without downloading.
        if (checkCancelled()) {
            return;
        }
        RequestOptions options = request.getOptions();

        // The resolved URL is stored as a redirect, and the original URL stays in the params;
        // getEffectiveUrl returns the redirect only when it is non-blank.
        if(options!=null){
            StorageStrategy storage = options.getStorage();
            if(storage!=null){
                String url=storage.resolveUrl(request.getUrl());
                request.setRedirectedUrl(url);
            }
        }


        DownloadHandler httpStack = config.getDownloadHandler();
        String response;
        try {
            response = httpStack.download(request, listener);

            if (checkCancelled()) {
                return;
            }
            // Parsing failures are reported separately from download failures
            try {
                // A per-request handler wins, and the config's parser is the fallback.
                ResponseHandler handler = null;
                if (options != null) {
                    handler = options.getResponseHandler();
                }
                if (handler == null) {
                    handler = config.getParser();
                }
                // If both sources give null, this line throws a NullPointerException, which is
                // reported as PARSE_ERROR.
                ResponseParser result = handler.parse(response);
                if (checkCancelled()) {
                    return;
                }

                if (result.isSuccess()) {
                    notifySuccess(result);
                } else {
                    // An unsuccessful parsed result becomes a RESPONSE_ERROR carrying the result's
                    // own message.
                    notifyFailure(ErrorCodes.RESPONSE_ERROR, result.getErrorMessage());
                }
            } catch (Exception e) {
                LogManager.logWarn(LOG_TAG, e.getMessage());
                notifyFailure(ErrorCodes.PARSE_ERROR, e.getMessage());
            }
        } catch (IOException e) {
            // An IOException from the download itself becomes IO_ERROR.
            LogManager.logWarn(LOG_TAG, e.getMessage());
            notifyFailure(ErrorCodes.IO_ERROR, e.getMessage());
        } catch (Exception e) {
            // Other download exceptions become GENERIC_ERROR and, unlike the two cases above, are
            // not logged.
            notifyFailure(ErrorCodes.GENERIC_ERROR, e.getMessage());
        }
    }

    public RequestParams getRequest() {
        return request;
    }
}
