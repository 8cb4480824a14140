/*
 * Runnable that starts an activity for the intent action string it was built with, using whatever
 * programmerExport.getActivity() returns. A null activity makes it a no-op, and a launch
 * exception, such as no screen handling that action, is logged rather than thrown.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.content.Intent;

import obteVex.guardRvalue.logcache.FileLogger;

/**
 * Opens the system screen for the action the game names.
 */
class ActionRouteTask implements Runnable {
    final String callType;

    ActionRouteTask(String callType) {
        this.callType = callType;
    }

    @Override
    public void run() {
        Activity activity = programmerExport.getActivity();
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(callType));
        } catch (Exception e) {
            FileLogger.info(ActionRouteTask.class.getSimpleName(), e.getMessage());
        }
    }
}
