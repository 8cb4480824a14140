/*
 * Runnable that, when run, calls integrateHash.sessionHelper.checkAndLoad with no arguments.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

class ManagerInitTask implements Runnable {
   final StartupCheckTask startupCheck;

   ManagerInitTask(StartupCheckTask check) {
      this.startupCheck = check;
   }

   @Override
   public void run() {
      integrateHash.sessionHelper.checkAndLoad();
   }
}
