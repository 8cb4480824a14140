/*
 * Lets callers show a dialog message or run a task on a worker.
 */
package evreLix.popIllinois.deleInitialization;

public interface TaskDispatcher {
    void postDialog(String message, String details);

    void runOnWorker(Runnable command);
}
