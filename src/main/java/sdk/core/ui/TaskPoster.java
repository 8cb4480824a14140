/*
 * Interface through which a Runnable is handed to an implementation's runOnWorker method to be
 * executed.
 */
package sdk.core.ui;

public interface TaskPoster {
    void runOnWorker(Runnable task);
}
