/*
 * Runnable that downloads one URL to the file in its DownloadInfo and reports through the
 * listeners taken from that info. run builds an HTTP request tagged with the key plus the URL
 * hash, then streams the body to disk in 1 KB chunks while updating bytesDone and bytesTotal. It
 * finishes by reporting completion or one of the DownloadError codes. A DownloadRequest can be
 * attached from another thread at any time; it gets a percent at once through the handler, and
 * later progress only while it is not cancelled and the manager still tags it with this task's
 * key.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.os.Handler;

import evreLix.popIllinois.http.HttpResponse;
import evreLix.popIllinois.http.RequestBuilder;
import evreLix.popIllinois.http.ResponseBody;
import evreLix.popIllinois.http.HttpRequest;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.net.NetworkClient;
import obteVex.intChe.coInlineImmu.net.download.listener.DownloadListener;
import obteVex.intChe.coInlineImmu.net.download.listener.ProgressListener;
import obteVex.intChe.coInlineImmu.net.request.model.DownloadRequest;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.codec.StringDecoders;

public class DownloadTask implements Runnable{

    private DownloadListener listener;
    private ProgressListener progressListener;
    private boolean synchronous = false;

    private static final String TAG = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -37);
    private DownloadInfo info;
    private DownloadManager manager;
    /**
     * volatile because attachRequest may replace it from another thread while run is in progress;
     * readers copy it to a local before use.
     */
    private  volatile DownloadRequest request;

    /**
     * Written by run on each chunk and read by attachRequest to give a late request the current
     * percent.
     */
    private long bytesDone;
    private long bytesTotal;

    public DownloadTask(DownloadInfo info, DownloadManager manager, DownloadRequest taskRequest) {
        this.info = info;
        this.listener = info.getListener();
        this.progressListener = info.getProgressListener();
        this.manager = manager;
        this.request = taskRequest;
    }

    /**
     * A request is stale once the manager's tag for its id differs from this task's key, which
     * includes the tag having been removed (null).
     */
    private boolean isStale(DownloadRequest request){
        String tag = manager.getRequestTag(request);
        return !info.getKey().equals(tag);
    }

    private boolean isCancelled(DownloadRequest request){
        return request.isCancelled();
    }

    /**
     * Concatenates the key and the URL's hashCode; for example, key "img" with hash 42 gives
     * "img42".
     */
    private String buildCacheKey(DownloadInfo info) {
        return info.getKey() + info.getUrl().hashCode();
    }

    public void attachRequest(DownloadRequest request, Handler handler) {
        this.request = request;
        if (request != null) {
            // Avoids dividing by zero before any length is known: with bytesTotal 0 the divisor is
            // Integer.MAX_VALUE, so small counts round to 0. For example, 512 of 2048 bytes gives
            // 0.25 * 100 = 25.
            long divisor = bytesTotal != 0 ? bytesTotal : Integer.MAX_VALUE;
            final  int percent = (int)((float) bytesDone / (float) divisor * 100);
            // Posted rather than applied directly, so the request first sees progress on the
            // handler's thread, the main looper when called from DownloadManager.
            handler.post(new RequestProgressRunnable(this, request, percent));
        }
    }

    public boolean isSynchronous() {
        return synchronous;
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public DownloadInfo getInfo() {
        return info;
    }

    @Override
    public void run() {
        HttpRequest httpRequest;
        try {
            // If build throws, the failure is reported with errorRequest and run returns before
            // the request tag is removed.
            httpRequest = new RequestBuilder().url(info.getUrl()).tag(buildCacheKey(info)).build();
        }catch(Exception e){
            LogManager.logWarn(TAG, e.getMessage());
            if(listener != null){
                listener.onFailed(this, DownloadError.errorRequest, e.getMessage());
            }
            return;
        }

        try {
            HttpResponse response = NetworkClient
                    .execute(httpRequest);
            // Only successful responses are written to disk; others are reported as errorHttp with
            // the response's string form.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                final long total = body.contentLength();
                InputStream is = body.byteStream();
                FileOutputStream os = new FileOutputStream(info.getFile());

                int len = 0;
                byte[] buffer = new byte[1024];
                long current = 0;
                // Progress is reported once per chunk of up to 1024 bytes, passing the bytes
                // written so far and the content length.
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    current += len;
                    bytesDone = current;
                    bytesTotal = total;
                    if(progressListener != null){
                        progressListener.onProgress(this, current, total);
                    }
                }
                // The streams are closed only after the loop ends normally, and onCompleted runs
                // after both are closed.
                is.close();
                os.close();
                if(listener != null){
                    listener.onCompleted(this, info.getFile());
                }
            }else{
                if(listener != null){
                    listener.onFailed(this, DownloadError.errorHttp, response.toString());
                }
            }
        } catch (IOException e) {
            LogManager.logWarn(TAG, e.getMessage());
            if(listener != null){
                listener.onFailed(this, DownloadError.errorIo, e.getMessage());
            }
        }
        // Reached after success, HTTP failure or I/O failure. Removing the tag makes isStale true
        // for this request, so later notifyProgress calls skip it.
        final DownloadRequest taskRequest = request;
        if (taskRequest != null) {
            manager.removeRequestTag(taskRequest);
        }
    }

    /**
     * The percent reaches the request only when one is attached, it is not cancelled, and the
     * manager still tags it with this task's key.
     */
    public void notifyProgress(int percent) {
        final DownloadRequest taskRequest = request;
        if (taskRequest != null && !isCancelled(taskRequest) && !isStale(taskRequest)) {
            taskRequest.setProgress (percent);
        }
    }
}
