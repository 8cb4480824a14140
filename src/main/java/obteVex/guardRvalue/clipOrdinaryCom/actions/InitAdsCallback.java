/*
 * Adapts an ad-loader callback so that, when it runs, the manager's internal ad initialisation is
 * run again for the activity captured at construction.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import android.app.Activity;

import app.ads.loader.Callback;

class InitAdsCallback implements Callback {
    final AdManager parent;
    final Activity activity;

    InitAdsCallback(AdManager manager, Activity activity) {
        parent = manager;
        this.activity = activity;
    }

    @Override
    public void execute() {
        parent.initAdsInternal(activity, false, false, true);
    }
}
