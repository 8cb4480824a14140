/*
 * Keeps at most one task at a time on BackgroundTask.THREAD_POOL_EXECUTOR by wrapping each task in
 * SerialRunnable, whose completion calls scheduleNext to submit the next queued one.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one after another on the shared background pool.
class SerialExecutor implements Executor {
    final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    /**
     * Null means no task is in flight, so execute must start the chain itself.
     */
    Runnable active = null;

    SerialExecutor() {
    }

    @Override // java.util.concurrent.Executor
    public synchronized void execute(final Runnable runnable) {
        this.tasks.offer(new SerialRunnable(this, runnable));
        if (this.active == null) {
            scheduleNext();
        }
    }

    protected synchronized void scheduleNext() {
        // An empty queue sets active to null, so the next execute restarts dispatch.
        Runnable runnable = this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            BackgroundTask.THREAD_POOL_EXECUTOR.execute(this.active);
        }
    }
}
