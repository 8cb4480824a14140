/*
 * When run, notifies linMeComm that the activity paused by calling onActivityPaused.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.clipOrdinaryCom.linMeComm;

class DestroyTask implements Runnable {
    final MainActivity worker;

    DestroyTask(MainActivity worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        linMeComm.onActivityPaused();
    }
}
