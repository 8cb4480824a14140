/*
 * Clears FLAG_KEEP_SCREEN_ON on one activity's window so the screen may turn off again; AppManager
 * posts one per tracked activity through runOnUiThread.
 */
package obteVex.guardRvalue.appcontrol;

import android.app.Activity;
import android.view.WindowManager;

class KeepScreenOffRunnable implements Runnable {

    final AppManager appManager;
    final Activity activity;

    KeepScreenOffRunnable(AppManager appManager, Activity activity) {
        this.appManager = appManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
