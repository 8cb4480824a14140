package obteVex.flashConsole.implementationSofRe;

import android.app.Activity;

import client.ui.core.usage.AppRecordStore;
import obteVex.flashConsole.screenIntBrac.UsageTracker;

/**
 * Starts the console's usage records for the main activity: the install/launch record and the usage counters.
 */
public class UsageStartup {
    public static void initialize(Activity activity) {
        AppRecordStore.init(activity, null);
        UsageTracker.getInstance().init(activity);
    }
}
