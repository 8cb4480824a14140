/*
 * Runnable that holds an Activity and, when run, passes it to opeExReco.core.startAdLoading.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class ActivityHandoff implements Runnable {
    final Activity activity;

    ActivityHandoff(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        opeExReco.core.startAdLoading(this.activity);
    }
}
