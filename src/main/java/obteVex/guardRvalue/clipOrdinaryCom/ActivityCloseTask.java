package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

/**
 * Closes the activity symbolDatabaseBorder.closeIfAllowed was given, on the UI thread.
 */
class ActivityCloseTask implements Runnable {
    final Activity activity;

    ActivityCloseTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
