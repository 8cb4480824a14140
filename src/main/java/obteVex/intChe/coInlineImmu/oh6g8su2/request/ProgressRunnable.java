/*
 * Runnable carrying one progress snapshot for a RequestTask. When run, it first notifies the
 * request's cache entry, if there is one. It then updates the task's DownloadRequest callback, but
 * only when the task reports that callback as neither cacheable nor key-changed.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import obteVex.intChe.coInlineImmu.net.request.model.DownloadRequest;

class ProgressRunnable implements Runnable {
    final RequestTask requestTask;
    final long total;
    final long totalSize;
    final int value;

    ProgressRunnable(RequestTask requestTask, long total, long totalSize, int value) {
        this.requestTask = requestTask;
        this.total = total;
        this.totalSize = totalSize;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.requestTask.request.getCacheEntry() != null) {
            this.requestTask.request.getCacheEntry().notifyProgress(this.total, this.totalSize, this.value);
        }
        DownloadRequest downloadRequest = this.requestTask.callback;
        // The callback is read once into a local, so the null check and the update use the same
        // reference even if the task's field changes.
        if (downloadRequest != null && !this.requestTask.isCacheable(downloadRequest) && !this.requestTask.isKeyChanged(downloadRequest)) {
            downloadRequest.updateProgress(this.value);
        }
    }
}
