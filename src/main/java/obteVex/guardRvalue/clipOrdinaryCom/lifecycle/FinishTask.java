package obteVex.guardRvalue.clipOrdinaryCom.lifecycle;

import app.ads.loader.AdLoader;

class FinishTask implements Runnable {
    final ActivityWatcher watcher;
    final AdLoader callback;
    final boolean result;

    FinishTask(ActivityWatcher watcher, AdLoader callback, boolean result) {
        this.watcher = watcher;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if ((watcher.activityRef != null) && (watcher.activityRef.get() != null) && (!watcher.activityDestroyed)) {
            watcher.activityRef.get().finish();
            if (callback != null) {
                callback.setPaused(result);
            }
        }
    }
}
