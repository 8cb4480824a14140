package app.core.sdk.analytics;

import android.app.Activity;

public abstract class AnalyticsListener {
   void trackAdEvent(String eventName) {
   }

   void trackDesignEvent(String eventName, String value) {
   }

   abstract void trackDesignValue(String eventName, int value);

   void onResume(Activity activity) {
   }

   abstract void initialize(Activity activity);

   void trackProgress(String eventName) {
   }

   void onPause(Activity activity) {
   }

   void trackError(String eventName) {
   }

   void trackNamedEvent(String eventName, String value) {
   }

   void onDestroy(Activity activity) {
   }

   abstract void trackResourceEvent(String eventName, String detail);

   void trackTimedEvent(String eventName, long duration) {
   }
}
