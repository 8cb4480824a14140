/*
 * Singleton front door to DefaultPopupHandler: init schedules its information work only when told
 * it runs in the main process, and trackActivity passes each context and activity pair straight on
 * to it.
 */
package obteVex.guardRvalue.preprocessorImpl;

import android.app.Activity;
import android.content.Context;

/**
 * The application's entry to the popup/profile module: hands on to {@link DefaultPopupHandler}.
 */
public class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean isMainProcess) {
        // Other processes get no scheduling at all, so the popup work is set up only from the main
        // process.
        if (isMainProcess) {
            DefaultPopupHandler.getInstance().scheduleInformation(context);
        }
    }

    public void trackActivity(Context context, Activity activity) {
        DefaultPopupHandler.getInstance().onContextAttached(context, activity);
    }
}
