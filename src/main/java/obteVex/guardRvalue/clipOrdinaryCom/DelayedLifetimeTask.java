/*
 * Runnable that calls resetState on lifetimeHanPar when run.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

class DelayedLifetimeTask implements Runnable {
   DelayedLifetimeTask() {
   }

   @Override
   public void run() {
      lifetimeHanPar.resetState();
   }
}
