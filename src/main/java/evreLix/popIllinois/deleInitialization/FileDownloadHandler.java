/*
 * Receives the result of an OkHttp call for a DownloadTask and reports it through the task's
 * listener. The result is a failure, a status outside 200–206, or a body that is either kept in
 * memory or streamed to a temp file and then moved onto the target file. Progress goes out per
 * chunk through notifyProgress, and a partial-content response continues the count from the task's
 * resume offset. Before a file download streams, the shared DownloadLengths.pendingKeys map
 * records, once per key, whether the server gave a known length.
 */
package evreLix.popIllinois.deleInitialization;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import codec.StringDecryptor;

class FileDownloadHandler implements Callback {

    /**
     * Supplies the request id, listener, paths, key and resume offset for every callback.
     */
    final DownloadTask task;

    FileDownloadHandler(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // failed
        this.task.listener.onResponse(this.task.requestId, 0, e.toString(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] buf = new byte[4096];
        int length;
        // A 206 response carries only the bytes after the resume offset, so counting starts there:
        // with offset 1000 and a 500-byte chunk, current is reported as 1500. Any other status
        // counts from 0.
        long current = response.code() == 206 ? task.resumeOffset : 0;
        long total;
        InputStream is = null;
        FileOutputStream fos = null;
        ByteArrayOutputStream bos;
        try {
            // Only 200 through 206 go on; a 304 or 404, for example, is reported as -2 with the
            // status message.
            if (response.code() < 200 || response.code() > 206) {
                // http status
                this.task.listener.onResponse(this.task.requestId, -2, response.message(), null);
                return;
            } else {
                total = response.body().contentLength();
                // Only file downloads record here, and only the first response for a key sets the
                // entry. contentLength is -1 when the length is unknown, which is stored as false.
                if (task.savePath.length() > 0 && !DownloadLengths.pendingKeys.containsKey(task.key)) {
                    if (total > 0) {
                        DownloadLengths.pendingKeys.put(task.key, true);
                    } else {
                        DownloadLengths.pendingKeys.put(task.key, false);
                    }
                }
            }
            is = response.body().byteStream();
            if (task.savePath.length() <= 0) {
                // With a known length the buffer is presized to it; otherwise it starts at 4 KB
                // and grows as needed.
                bos = total > 0 ? new ByteArrayOutputStream((int) total) : new ByteArrayOutputStream(1024 * 4);
                while ((length = is.read(buf)) != -1) {
                    current += length;
                    // notify download progress
                    bos.write(buf, 0, length);
                    task.listener.notifyProgress(task.requestId, length, current, total);
                }

                // download success
                this.task.listener.onResponse(this.task.requestId, 0, null, bos.toByteArray());
                this.task.listener.onFinished();
                return;
            } else {
                // When resuming (current > 0), bytes are appended to the existing temp file;
                // otherwise the file is truncated.
                fos = current > 0 ? new FileOutputStream(task.tempFile, true) : new FileOutputStream(task.tempFile, false);
                while ((length = is.read(buf)) != -1) {
                    current += length;
                    // notify download progress
                    fos.write(buf, 0, length);
                    task.listener.notifyProgress(task.requestId, length, current, total);
                }
                fos.flush();
            }

            String errStr = null;
            // An existing non-directory target is deleted before the rename. If the target is a
            // directory, nothing is moved and errStr stays null.
            if (task.targetFile.exists()) {
                if (!task.targetFile.isDirectory()) {
                    if (task.targetFile.delete()) {
                        task.tempFile.renameTo(task.targetFile);
                    } else {
                        // A failed delete becomes the message text, which ends with the target's
                        // absolute path.
                        errStr = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}) + task.targetFile.getAbsolutePath();
                    }
                }
            } else {
                task.tempFile.renameTo(task.targetFile);
            }

            if (errStr == null) {
                // download success
                this.task.listener.onResponse(this.task.requestId, 0, null, null);
                this.task.listener.onFinished();
            } else {
                // error
                this.task.listener.onResponse(this.task.requestId, 0, errStr, null);
            }
        } catch (IOException e) {
            FileLogger.info(DownloadLengths.tag, e.getMessage());

            // download fail
            this.task.listener.onResponse(this.task.requestId, 0, e.toString(), null);
        } finally {
            // The streams are closed on every path, including the early status return, and a
            // failure to close is only logged.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                FileLogger.info(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}), e.toString());
            }
        }
    }
}
