/*
 * Runnable that, when run, calls integrateHash.sessionHelper.showAfterDelay with the activity
 * captured at construction.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class SessionStartTask implements Runnable {
   final Activity activity;

   SessionStartTask(Activity act) {
      this.activity = act;
   }

   @Override
   public void run() {
      integrateHash.sessionHelper.showAfterDelay(this.activity);
   }
}
