/*
 * Wraps a task so that running it first clears the guard's pending flag, then runs the task.
 */
package app.ads.loader;

/**
 * 清除容器的挂起标志后执行被包装的任务。
 */
class GuardedRunnable implements Runnable {
    private final PendingAction guard;
    private final Runnable      task;
    GuardedRunnable(PendingAction guard, Runnable task) {
        this.guard = guard;
        this.task  = task;
    }
    @Override public void run() {
        guard.pending = false;
        task.run();
    }
}
