/*
 * Runnable whose run does nothing, for places that require a task.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

class NoOpTask implements Runnable {
   @Override
   public void run() {
   }
}
