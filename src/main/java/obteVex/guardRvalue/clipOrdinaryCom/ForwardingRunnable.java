package obteVex.guardRvalue.clipOrdinaryCom;

/**
 * Runs a task symbolDatabaseBorder.postDelayedUi deferred while the app was paused.
 */
class ForwardingRunnable implements Runnable {
    final Runnable task;

    ForwardingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
