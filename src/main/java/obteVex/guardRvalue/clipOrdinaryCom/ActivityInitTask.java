/*
 * Runnable that, when run, passes the activity captured at construction to
 * integrateHash.sessionHelper.initialize, so whoever schedules it decides when that call happens.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class ActivityInitTask implements Runnable {
   final Activity activity;

   ActivityInitTask(Activity act) {
      this.activity = act;
   }

   @Override
   public void run() {
      integrateHash.sessionHelper.initialize(this.activity);
   }
}
