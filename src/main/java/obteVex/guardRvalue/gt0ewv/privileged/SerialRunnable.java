/*
 * Wraps a task so that the owning SerialExecutor dispatches the next queued task once this one
 * finishes.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

class SerialRunnable implements Runnable {
    final Runnable runnable;
    final SerialExecutor executor;

    SerialRunnable(final SerialExecutor executor, final Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            // Running this in finally means a thrown exception still dispatches the next task;
            // otherwise active would stay set and the queue would stop.
            this.executor.scheduleNext();
        }
    }
}
