/*
 * Holds an activity and, when run, hands it to the loader's loadInterstitial.
 */
package app.ads.loader;

import android.app.Activity;

class InitBannerTask implements Runnable {
    private final AdLoader controller;
    private final Activity activity;
    InitBannerTask(AdLoader controller, Activity activity) {
        this.controller = controller;
        this.activity   = activity;
    }
    @Override public void run() {
        controller.loadInterstitial(activity);
    }
}
