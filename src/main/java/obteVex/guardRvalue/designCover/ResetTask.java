/*
 * When run, tells linMeComm the activity started and then calls forwardCaDestroy.cleanupHook, in
 * that order.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.clipOrdinaryCom.linMeComm;

class ResetTask implements Runnable {
    final MainActivity worker;

    ResetTask(MainActivity worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        linMeComm.onActivityStarted();
        forwardCaDestroy.cleanupHook();
    }
}
