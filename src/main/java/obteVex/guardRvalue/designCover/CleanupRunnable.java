/*
 * Runs MainActivity.releaseResources later, as onStop queues it when scheduler tasks are pending.
 */
package obteVex.guardRvalue.designCover;

class CleanupRunnable implements Runnable {
   final MainActivity activity;

   CleanupRunnable(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.releaseResources();
   }
}
