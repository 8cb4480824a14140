/*
 * Runnable that, when run, calls cleanupSession on the MainActivity it was built with.
 */
package obteVex.guardRvalue.designCover;

class ReconnectTask implements Runnable {
    final MainActivity service;

    ReconnectTask(MainActivity service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.cleanupSession();
    }
}
