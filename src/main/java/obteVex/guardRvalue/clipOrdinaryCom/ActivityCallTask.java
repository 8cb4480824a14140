/*
 * Runnable that captures an activity and, when run, passes it to onActivityStarted on the core
 * object held by opeExReco.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class ActivityCallTask implements Runnable {
   final Activity activity;

   ActivityCallTask(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      opeExReco.core.onActivityStarted(this.activity);
   }
}
