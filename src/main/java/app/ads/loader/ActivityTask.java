/*
 * Runnable that, when run, hands the activity captured at construction to the loader's
 * onBindActivity, so the binding can be posted to run later.
 */
package app.ads.loader;

import android.app.Activity;

class ActivityTask implements Runnable {
    final AdLoader controller;
    final Activity activity;

    ActivityTask(AdLoader adLoader, Activity activity) {
        this.controller = adLoader;
        this.activity = activity;
    }

    public void run() {
        this.controller.onBindActivity(this.activity);
    }
}
