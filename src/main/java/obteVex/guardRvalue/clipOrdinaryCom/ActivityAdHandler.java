/*
 * Abstract contract for an activity-bound handler: attach to an activity, schedule work after a
 * delay in milliseconds, report whether it is active, and pause.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

public abstract class ActivityAdHandler {
   public abstract void onAttach(Activity activity);

   public abstract void scheduleDelay(long delayMillis);

   public abstract boolean isActive();

   public abstract void onPause();

    private static String className = "obteVex.guardRvalue.clipOrdinaryCom.laso0lho5";

    
}
