/*
 * Returns true only when a running process named exactly like the app's package has foreground
 * importance, and false when the service or the process list is missing.
 */
package obteVex.guardRvalue.common.report;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Whether this app's process is the one in the foreground (the main activity asks it shortly after onStop). */
public class AppStateChecker {
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Because the match is on the process name, a secondary process such as "pkg:remote"
            // never counts, even when it is in the foreground.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
}
