/*
 * Adds FLAG_KEEP_SCREEN_ON to one activity's window so the screen stays on while it is shown;
 * AppManager posts one per tracked activity through runOnUiThread.
 */
package obteVex.guardRvalue.appcontrol;

import android.app.Activity;
import android.view.WindowManager;

class KeepScreenOnRunnable implements Runnable {

    final AppManager appManager;
    final Activity activity;

    KeepScreenOnRunnable(AppManager appManager, Activity activity) {
        this.appManager = appManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
