/*
 * Base for analytics back ends: optional hooks default to doing nothing, while trackDesignValue,
 * initialize and trackResourceEvent must be implemented by every concrete subclass.
 */
package app.core.sdk.analytics;

import android.app.Activity;

public abstract class AnalyticsListener {
   public void trackAdEvent(String eventName) {
   }

   public void trackDesignEvent(String eventName, String value) {
   }

   public abstract void trackDesignValue(String eventName, int value);

   /**
    * The activity lifecycle hooks are empty here, so subclasses that ignore resume, pause or
    * destroy need not override them.
    */
   public void onResume(Activity activity) {
   }

   public abstract void initialize(Activity activity);

   public void trackProgress(String eventName) {
   }

   public void onPause(Activity activity) {
   }

   public void trackError(String eventName) {
   }

   public void trackNamedEvent(String eventName, String value) {
   }

   public void onDestroy(Activity activity) {
   }

   public abstract void trackResourceEvent(String eventName, String detail);

   public void trackTimedEvent(String eventName, long duration) {
   }
}
