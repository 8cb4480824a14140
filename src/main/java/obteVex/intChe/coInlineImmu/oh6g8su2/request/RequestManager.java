/*
 * Process-wide entry point that turns request arguments into RequestTask objects, either queued on
 * a RequestQueue or run at once on the caller's thread. scheduleInformation must be called first:
 * it stores the RequestConfig and creates the queue, and every other public method reads that
 * queue. The shorter enqueue and execute overloads fill missing arguments with null and end in the
 * two full forms. Asynchronous result dispatchers are posted through a Handler bound to the main
 * looper.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.net.request.download.DownloadRequest;
import obteVex.intChe.coInlineImmu.net.request.callback.ResultCallback;
import obteVex.intChe.coInlineImmu.net.request.callback.ProgressListener;

import java.util.Map;

import app.codec.StringDecoders;

public class RequestManager {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * object.
     */
    private static volatile RequestManager instance;
    /**
     * Bound to the main looper; every task created here posts its dispatchers through it.
     */
    private Handler mainHandler;
    /**
     * Null until scheduleInformation runs; deliverCached and getStatusCode read it without
     * checkInitialized, so they must only be called after setup.
     */
    private RequestQueue requestQueue;
    private RequestConfig config;

    private RequestManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private RequestParams createParams(Map<String, String> headers, String tag, String url, String baseUrl, String body, ResultCallback listener, ProgressListener cacheEntry, RequestOptions options) {
        return new RequestParams(headers, tag, url, baseUrl, body, listener, cacheEntry, options);
    }

    private static final String logTag = StringDecoders.decodeString(new byte[] { }, (byte) -72, new byte[] {  });

    /**
     * enqueue catches and logs this exception, while execute lets it reach the caller.
     */
    private void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException(StringDecoders.decodeReordered((byte) -72, new byte[]{ }, new byte[]{  }));
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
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

    /**
     * When the queue's attachCallback returns true, enqueue stops and no new task is created for
     * this tag and URL.
     */
    private boolean checkCache(String tag, String url, DownloadRequest callback) {
       return requestQueue.attachCallback(tag, url, callback);
    }

    /**
     * These overloads pass null for the DownloadRequest, progress listener or options and end in
     * the nine-argument enqueue.
     */
    public void enqueue(Map<String, String> headers, String tag, String url, String baseUrl, String body, ResultCallback listener) {
        enqueue(headers, tag, url, baseUrl, body, listener, null);
    }

    public void enqueue(Map<String, String> headers, String tag, String url, String baseUrl, String body, ResultCallback listener, RequestOptions options) {
        enqueue(headers, tag, url, baseUrl, body, listener, null, options);
    }

    public void enqueue(Map<String, String> headers, String tag, String url, String baseUrl, String body, ResultCallback listener, ProgressListener cacheEntry, RequestOptions options) {
        enqueue(null,headers, tag, url, baseUrl, body, listener, cacheEntry, options);
    }

    public void enqueue(DownloadRequest callback, Map<String, String> headers, String tag, String url, String baseUrl, String body, ResultCallback listener, RequestOptions options) {
       enqueue(callback,headers, tag, url, baseUrl, body, listener, null, options);
    }

    /**
     * The tag is recorded for the callback before the cache check, whether or not an existing task
     * is then reused. Any exception is logged and swallowed, so callers get no error signal from
     * this method.
     */
    public void enqueue(DownloadRequest callback, Map<String, String> headers, String tag, String url, String baseUrl, String body, ResultCallback listener, ProgressListener cacheEntry, RequestOptions options) {
        try {
            checkInitialized();
            if (callback != null) {
                requestQueue.putTag(callback, tag);
            }
            if(checkCache(tag,url,callback)){
                return;
            }
            RequestParams params = createParams(headers, tag, url, baseUrl, body, listener, cacheEntry, options);
            RequestTask task = new RequestTask(requestQueue, params, callback, mainHandler);
            requestQueue.enqueue(task);
        } catch (Exception e) {
            // Only the message is logged; the listener receives nothing for this failure.
            LogManager.logWarn(logTag, e.getMessage());
        }
    }


    /**
     * These overloads pass null for the DownloadRequest, progress listener or options and end in
     * the eight-argument execute.
     */
    public Object execute(Map<String, String> headers, String tag, String url, String baseUrl, String body) {
        return execute(headers, tag, url, baseUrl, body, null);
    }


    public Object execute(Map<String, String> headers, String tag, String url, String baseUrl, String body, RequestOptions options) {
        return execute(null,headers, tag, url, baseUrl, body, options);
    }

    public Object execute(DownloadRequest callback, Map<String, String> headers, String tag, String url, String baseUrl, String body, RequestOptions options) {
        return execute(callback, headers, tag, url, baseUrl, body, null, options);
    }

    /**
     * Runs the task on the calling thread with a ValueHolder as the listener. Synchronous mode
     * makes result dispatch run inline, so it has finished before getValue is read, while progress
     * is still posted to the main handler. Unlike enqueue, this skips the cache check and never
     * adds the task to the queue.
     */
    public Object execute(DownloadRequest callback,Map<String, String> headers, String tag, String url, String baseUrl, String body, ProgressListener cacheEntry, RequestOptions options) {
        checkInitialized();
        if(callback!=null){
            requestQueue.putTag(callback, tag);
        }
        ValueHolder holder = new ValueHolder(this);
        RequestParams params = createParams(headers, tag, url, baseUrl, body, holder, cacheEntry,options);
        RequestTask task = new RequestTask(requestQueue, params, callback, mainHandler);
        task.setSynchronous(true);
        task.run();
        return holder.getValue();
    }

    /**
     * A null callback is ignored. If the queue cannot attach the callback for this tag and URL,
     * onError is called with a fixed code. Unlike enqueue, the tag is recorded only after a
     * successful attach.
     */
    public void deliverCached(String tag,String url,DownloadRequest callback){
        if(callback==null){
            return;
        }
        if(!requestQueue.attachCallback(tag, url, callback)){
            callback.onError(8);
        }else{
            requestQueue.putTag(callback, tag);
        }
    }

    /**
     * Same flow as the other deliverCached, but a failed attach reports the caller's code through
     * onStatusChanged instead of onError.
     */
    public void deliverCached(String tag,String url,DownloadRequest callback,int errorCode){
        if(callback==null){
            return;
        }
        if(!requestQueue.attachCallback(tag, url, callback)){
            callback.onStatusChanged(errorCode);
        }else{
            requestQueue.putTag(callback, tag);
        }
    }

    /**
     * Returns the queue's countTasksByPrefix result for the tag; no HTTP status is involved.
     */
    public int getStatusCode(String tag) {
        return requestQueue.countTasksByPrefix(tag);
    }

    /**
     * Synchronized so concurrent calls cannot interleave the config and queue assignments. A null
     * config throws before either field changes. Each call builds a fresh RequestQueue, while
     * tasks created earlier keep the queue they were constructed with.
     */
    public synchronized void scheduleInformation(RequestConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoders.decodeString(new byte[] { }, (byte) -72, new byte[] {  }));
        }
        this.config = config;
        requestQueue = new RequestQueue(config);
    }
}
