/*
 * Runnable carrying one progress snapshot from ProgressDispatcher. When run, it first passes the
 * percent to the task's attached request through notifyProgress, then hands the byte counts to the
 * stored listener, both on whatever thread executes it.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import obteVex.intChe.coInlineImmu.net.download.listener.ProgressListener;

class ProgressNotifier implements Runnable {

    final DownloadTask task;
    final int percent;
    final long bytesDone;
    final long bytesTotal;
    final ProgressListener listener;
    final ProgressDispatcher owner;

    ProgressNotifier(ProgressDispatcher owner, DownloadTask task, int percent, ProgressListener listener, long bytesDone, long bytesTotal) {
        this.owner = owner;
        this.task = task;
        this.percent = percent;
        this.listener = listener;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
    }

    @Override
    public void run() {
        // Notify the download request
        task.notifyProgress(percent);
        // Notify the listener
        listener.onProgress(task, bytesDone, bytesTotal);
    }
}
