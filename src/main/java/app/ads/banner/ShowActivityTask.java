/*
 * Runnable that records a pause under the controller's cache key and then passes the stored
 * activity to onDestroyHook. The task holds a strong reference to that activity until the task
 * itself is released.
 */
package app.ads.banner;

import android.app.Activity;

class ShowActivityTask implements Runnable {
    final BrowserTab controller;
    final Activity activity;
    ShowActivityTask(BrowserTab controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
    @Override public void run() {
        controller.markPause(controller.getCacheKey());
        controller.onDestroyHook(activity);
    }
}
