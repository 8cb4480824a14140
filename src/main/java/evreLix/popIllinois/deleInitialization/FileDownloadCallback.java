/*
 * Handles the HTTP response for a DownloadTask. The body is streamed either into a temp file,
 * which is then moved onto the target file, or into memory when the task's url is empty. Progress
 * goes to the task's listener after each chunk. The outcome is reported through notifyResult,
 * followed by notifyFinished on success. For each cacheKey it also records once, in the shared
 * DownloadConfig.resumableByKey map, whether the server sent a positive content length.
 */
package evreLix.popIllinois.deleInitialization;

import app.codec.StringDecoders;

import evreLix.popIllinois.http.HttpCall;
import evreLix.popIllinois.http.HttpCallback;
import evreLix.popIllinois.http.HttpResponse;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FileDownloadCallback implements HttpCallback {
    final DownloadTask task;

    FileDownloadCallback(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public void onFailure(HttpCall request, IOException exception) {
        // Transport failures report code 0 with the exception text and no data, the same code that
        // success uses.
        this.task.listener.notifyResult(this.task.taskId, 0, exception.toString(), null);
    }

    @Override
    public void onResponse(HttpCall request, HttpResponse response) throws IOException {
        byte[] buffer = new byte[4096];
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        long received;
        long contentLength;
        try {
            // Any status from 200 to 206 counts as success; every other code goes to the -2 branch
            // below.
            if (response.getCode() >= 200 && response.getCode() <= 206) {
                // A 206 partial response continues after the bytes already on disk, so progress
                // counts start at resumeOffset; for example, offset 1000 plus a first 4096-byte
                // chunk reports 5096.
                received = response.getCode() == 206 ? this.task.resumeOffset : 0;
                contentLength = response.getBody().contentLength();
                // Only the first response for a cacheKey fills the entry; later responses keep the
                // earlier value.
                if (this.task.url.length() > 0 && !DownloadConfig.resumableByKey.containsKey(this.task.cacheKey)) {
                    boolean supportsResume = contentLength > 0;
                    if (supportsResume) {
                        DownloadConfig.resumableByKey.put(this.task.cacheKey, true);
                    } else {
                        DownloadConfig.resumableByKey.put(this.task.cacheKey, false);
                    }
                }

                inputStream = response.getBody().byteStream();
                int read;
                if (this.task.url.length() > 0) {
                    // Append to the temp file when resuming, then move it onto the target
                    if (received > 0) {
                        // received is positive only for a 206 with a positive resumeOffset, so a
                        // 200 truncates the temp file and writes it from the start.
                        fileOutputStream = new FileOutputStream(this.task.tempFile, true);
                    } else {
                        fileOutputStream = new FileOutputStream(this.task.tempFile, false);
                    }

                    while ((read = inputStream.read(buffer)) != -1) {
                        received += read;
                        fileOutputStream.write(buffer, 0, read);
                        this.task.listener.notifyProgress(this.task.taskId, read, received, contentLength);
                    }

                    // Flushing before the rename ensures the moved file holds every written byte.
                    fileOutputStream.flush();
                    String message = null;
                    // An existing non-directory target has to be deleted before the rename. If the
                    // delete fails, the temp file stays in place and message carries the target
                    // path.
                    if (this.task.targetFile.exists()) {
                        if (!this.task.targetFile.isDirectory()) {
                            if (!this.task.targetFile.delete()) {
                                message = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -34)
                                        + this.task.targetFile.getAbsolutePath();
                            } else {
                                this.task.tempFile.renameTo(this.task.targetFile);
                            }
                        }
                    } else {
                        this.task.tempFile.renameTo(this.task.targetFile);
                    }

                    // message is non-null only when the delete failed, and only then is
                    // notifyFinished skipped.
                    if (message == null) {
                        this.task.listener.notifyResult(this.task.taskId, 0, null, null);
                        this.task.listener.notifyFinished();
                    } else {
                        this.task.listener.notifyResult(this.task.taskId, 0, message, null);
                    }
                } else {
                    // No file target: keep the whole body in memory
                    ByteArrayOutputStream byteArrayOutputStream;
                    // A positive content length presizes the buffer exactly; an unknown or zero
                    // length starts at 4096 bytes and lets the buffer grow.
                    if (contentLength > 0) {
                        byteArrayOutputStream = new ByteArrayOutputStream((int) contentLength);
                    } else {
                        byteArrayOutputStream = new ByteArrayOutputStream(4096);
                    }

                    while ((read = inputStream.read(buffer)) != -1) {
                        received += read;
                        byteArrayOutputStream.write(buffer, 0, read);
                        this.task.listener.notifyProgress(this.task.taskId, read, received, contentLength);
                    }

                    this.task.listener.notifyResult(this.task.taskId, 0, null, byteArrayOutputStream.toByteArray());
                    this.task.listener.notifyFinished();
                }
            } else {
                // Non-2xx statuses report -2 with the server's status message; the return still
                // runs the finally block.
                this.task.listener.notifyResult(this.task.taskId, -2, response.getMessage(), null);
                return;
            }
        } catch (IOException exception) {
            // Read or write errors mid-stream are logged and reported as code 0 with the exception
            // text.
            LogManager.logWarn(DownloadConfig.logTag, exception.getMessage());
            this.task.listener.notifyResult(this.task.taskId, 0, exception.toString(), null);
        } finally {
            // Both streams are closed here on every path, including the early return; a close
            // failure is only logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }

            } catch (IOException exception) {
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -34, new byte[]{}),
                        exception.toString());
            }
        }

    }
}
