/*
 * Converts raw progress counts into a percentage for its RequestTask and forwards them at most
 * every 100 ms. It does nothing once the task is cancelled.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import obteVex.intChe.coInlineImmu.net.request.callback.ProgressCallback;

class TaskProgressCallback implements ProgressCallback {
    final RequestTask task;
    long lastNotifyTime;

    TaskProgressCallback(RequestTask requestTask) {
        this.task = requestTask;
        this.lastNotifyTime = 0;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        if (!this.task.cancelled) {
            // Example: 512 of 2048 gives 25. If total is 0, the result is 0 when downloaded is 0,
            // or Integer.MAX_VALUE otherwise.
            int percent = (int) (((float) downloaded / ((float) total)) * 100.0f);
            long currentTimeMillis = System.currentTimeMillis();
            // Notify at most every 100 ms, and always once complete
            if (currentTimeMillis - this.lastNotifyTime > 100 || percent >= 100) {
                this.lastNotifyTime = currentTimeMillis;
                this.task.notifyProgress(total, downloaded, percent);
            }
            // Stored on every call, even when the notification is skipped.
            this.task.errorCode = percent;
        }
    }
}
