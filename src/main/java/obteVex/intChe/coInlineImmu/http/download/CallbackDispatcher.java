/*
 * Shared listener that every asynchronous download request reports to. On completion it removes
 * the task from the manager's listener maps and task list, then passes the outcome to the listener
 * the caller registered, either at once on the current thread or posted to the main thread,
 * depending on the task's cancelled flag.
 */
package obteVex.intChe.coInlineImmu.http.download;

import obteVex.intChe.coInlineImmu.http.download.listener.DownloadListener;

import java.io.File;

class CallbackDispatcher implements DownloadListener {

    final DownloadManager manager;

    CallbackDispatcher(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(DownloadTask task, final int statusCode, final String throwable) {
        // Removing before notifying means the outcome is delivered at most once and that hasTask
        // no longer blocks a new download of the same tag and url.
        final DownloadListener callback = manager.callbacks.remove(task);
        manager.progressCallbacks.remove(task);
        // tasks is a plain list guarded by its own monitor, the same lock that download and
        // attachListener hold.
        synchronized (manager.tasks) {
            manager.tasks.remove(task);
        }
        if (callback != null) {
            // Tasks run on the calling thread report directly, others on the main thread
            if (task.isCancelled()) {
                callback.onFailure(task, statusCode, throwable);
            } else {
                manager.mainHandler.post(
                        new FailureNotifier(this, callback, task, statusCode, throwable));
            }
        }
    }

    @Override
    public void onSuccess(DownloadTask task, final File file) {
        final DownloadListener callback = manager.callbacks.remove(task);
        manager.progressCallbacks.remove(task);
        synchronized (manager.tasks) {
            manager.tasks.remove(task);
        }
        if (callback != null) {
            if (task.isCancelled()) {
                callback.onSuccess(task, file);
            } else {
                manager.mainHandler.post(
                        new SuccessNotifier(this, callback, task, file));
            }
        }
    }

}
