/*
 * Abstract contract for a scheduler: implementations are started with an activity, report whether
 * they are ready, can be stopped, and accept a delay in milliseconds.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

public abstract class AdScheduler {
   private static String className = "obteVex.guardRvalue.clipOrdinaryCom.xnqh8j";

   public abstract void start(Activity activity);

   public abstract boolean isReady();

   public abstract void stop();

   public abstract void setDelay(long delayMillis);
}
