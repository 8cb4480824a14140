/*
 * Runs one download on an executor thread: builds an HTTP request for the task's URL, executes it,
 * streams the body into the task's file path and reports progress, completion or errors to the
 * task's listeners. The byte counts updated during the copy loop feed updateProgress, which posts
 * a percentage through a Handler, while reportProgress forwards a percentage to the current
 * ResultCallback. The callback field is volatile because it is replaced and read from different
 * threads; when run ends, the callback's tag is removed from the DownloadManager.
 */
package obteVex.intChe.coInlineImmu.http.download;

import android.os.Handler;

import evreLix.popIllinois.wgqpvlwbf.cmjuj;
import evreLix.popIllinois.wgqpvlwbf.fyvzw;
import evreLix.popIllinois.wgqpvlwbf.iwsnr;
import evreLix.popIllinois.wgqpvlwbf.tbczt;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.http.HttpExecutor;
import obteVex.intChe.coInlineImmu.http.download.listener.DownloadListener;
import obteVex.intChe.coInlineImmu.http.download.listener.ProgressListener;
import obteVex.intChe.coInlineImmu.http.common.callback.ResultCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.codec.StringDecoder;

public class DownloadTask implements Runnable {
    private static final String TAG = StringDecoder.decrypt(new byte[]{}, (byte) 103,
            new byte[]{});
    private DownloadRequest task;
    private DownloadListener listener;
    private boolean cancelled;
    private ProgressListener progressListener;
    private volatile ResultCallback request;
    private DownloadManager taskManager;

    private long totalBytes;
    private long downloadedBytes;

    public DownloadTask(DownloadRequest task, DownloadManager taskManager, ResultCallback request) {
        this.task = task;
        this.listener = task.getListener();
        this.progressListener = task.getProgressListener();
        this.taskManager = taskManager;
        this.request = request;
        this.cancelled = false;
    }

    /**
     * True when the tag the manager stores for this callback is not this task's key.
     */
    private boolean isKeyMismatch(ResultCallback request) {
        String string = taskManager.getTag(request);
        return !task.getKey().equals(string);
    }


    private boolean isDone(ResultCallback request) {
        return request.isFinished();
    }

    /**
     * Appends the URL's hash code to the task key, e.g. key "a" and a URL hashing to 42 give
     * "a42".
     */
    private String buildKey(DownloadRequest task) {
        return task.getKey() + task.getUrl().hashCode();
    }


    public void updateProgress(ResultCallback request, Handler handler) {
        // Replaces the stored callback before the null check, so passing null clears it.
        this.request = request;
        if (request == null) {
            return;
        }
        // 总长度为 0 时避免除以零
        long total = totalBytes == 0 ? Integer.MAX_VALUE : totalBytes;
        // With 512 of 2048 bytes read this gives 25; with an unknown total of 0 the divisor
        // becomes Integer.MAX_VALUE, so the percentage stays near 0.
        int percent = (int) ((downloadedBytes / (float) total) * 100);
        handler.post(new ProgressUpdate(this, request, percent));
    }


    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }


    public DownloadRequest getTask() {
        return task;
    }

    @Override
    public void run() {
        tbczt okRequest;
        try {
            // A failure while building the request is reported as REQUEST_FAILED and the task
            // returns at once, without writing the file or removing the manager's tag.
            okRequest = new fyvzw()
                    .SSgPla3BFH3WCK5F849D(task.getUrl())
                    .vUG1DsKP2QCr5(buildKey(task))
                    .PJjwKW6dLMCI2JRu();
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
            if (listener != null) {
                listener.onError(this, ErrorCode.REQUEST_FAILED, e.getMessage());
            }
            return;
        }

        try {
            cmjuj response = HttpExecutor.execute(okRequest);

            // An unsuccessful response is reported as RESPONSE_FAILED and nothing is written to
            // the file.
            if (!response.eOO6ORKBo35pi()) {
                if (listener != null) {
                    listener.onError(this, ErrorCode.RESPONSE_FAILED, response.toString());
                }
            } else {
                iwsnr body = response.PJjwKW6dLMCI2JRu();
                long contentLength = body.WqkSnZo();
                InputStream is = body.PJjwKW6dLMCI2JRu();
                FileOutputStream fos = new FileOutputStream(task.getFilePath());

                byte[] buffer = new byte[1024];
                int len;
                long totalRead = 0;

                // Each read of up to 1024 bytes updates the counts used by updateProgress and
                // notifies the progress listener with the bytes read so far and the content
                // length.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    totalRead += len;

                    this.downloadedBytes = totalRead;
                    this.totalBytes = contentLength;

                    if (progressListener != null) {
                        progressListener.onProgress(this, totalRead, contentLength);
                    }

                }

                is.close();
                fos.close();

                if (listener != null) {
                    listener.onComplete(this, task.getFilePath());
                }
            }

        } catch (IOException e) {
            FileLogger.info(TAG, e.getMessage());
            if (listener != null) {
                listener.onError(this, ErrorCode.IO_ERROR, e.getMessage());
            }
        }

        // Reads the volatile field once so the null check and removeTag use the same callback;
        // this runs after the failed-response, completed and IOException paths alike.
        ResultCallback request = this.request;
        if (request != null) {
            taskManager.removeTag(request);
        }

    }


    public void reportProgress(int progress) {
        ResultCallback request = this.request;
        // Forwards only while the callback is unfinished and the manager still tags it with this
        // task's key.
        if (request != null && !isDone(request) && !isKeyMismatch(request)) {
            request.onProgress(progress);
        }
    }
}
