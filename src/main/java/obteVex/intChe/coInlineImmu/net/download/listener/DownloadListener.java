/*
 * Callback contract for a download's outcome: either the finished task with its file, or a failure
 * with an error code and message.
 */
package obteVex.intChe.coInlineImmu.net.download.listener;

import obteVex.intChe.coInlineImmu.oh6g8su2.download.DownloadTask;

import java.io.File;

public interface DownloadListener {

    void onCompleted(DownloadTask downloadTask, File file);

    void onFailed(DownloadTask downloadTask, int errorCode, String errorMessage);
}
