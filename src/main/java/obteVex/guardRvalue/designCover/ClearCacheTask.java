/*
 * Runnable that calls linMeComm.resumeAll() when run, holding the MainActivity it was built with.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.clipOrdinaryCom.linMeComm;

class ClearCacheTask implements Runnable {

    final MainActivity owner;

    ClearCacheTask(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        linMeComm.resumeAll();
    }
}
