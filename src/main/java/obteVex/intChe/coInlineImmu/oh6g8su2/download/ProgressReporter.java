/*
 * Turns byte counts from a download into percentages, records each on the task and throttles how
 * often they are posted to it.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import obteVex.intChe.coInlineImmu.http.download.listener.ProgressCallback;

class ProgressReporter implements ProgressCallback {
    long lastReportTime;
    final RequestTask task;

    ProgressReporter(RequestTask t) {
        task = t;
        lastReportTime = 0;
    }

    @Override
    public void onProgress(long completedBytes, long totalBytes) {
        if (task.cancelled) return;

        // Example: 512 of 2048 bytes gives 25. lastReportTime starts at 0, so the first call
        // always posts.
        int percent = (int) ((float) completedBytes / totalBytes * 100);

        long currentTime = System.currentTimeMillis();

        // 间隔超过 100ms 或已完成时才回调
        if (currentTime - lastReportTime > 100 || percent >= 100) {
            lastReportTime = currentTime;
            task.postProgress(totalBytes, completedBytes, percent);
        }

        task.progress = percent;
    }
}
