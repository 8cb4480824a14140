/*
 * Runnable that, when run, calls initAdsSimple with the captured activity and false on the object
 * returned by opeExReco.getCore.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

class DismissTask implements Runnable {
   final StartupCheckTask startupCheck;
   final Activity activity;

   DismissTask(StartupCheckTask check, Activity act) {
      this.startupCheck = check;
      this.activity = act;
   }

   @Override
   public void run() {
      opeExReco.getCore().initAdsSimple(this.activity, false);
   }
}
