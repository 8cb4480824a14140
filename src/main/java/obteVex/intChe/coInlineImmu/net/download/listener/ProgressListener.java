/*
 * Callback that receives a download task's downloaded and total counts as the download progresses.
 */
package obteVex.intChe.coInlineImmu.net.download.listener;

import obteVex.intChe.coInlineImmu.oh6g8su2.download.DownloadTask;

public interface ProgressListener {

    void onProgress(DownloadTask downloadTask, long downloaded, long total);
}
