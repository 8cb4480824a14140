/*
 * Runs tasks on the main thread, either at once or after a delay.
 */
package common.util.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helper of the ad listeners.
 */
public class ThreadUtils {
    /**
     * Bound to the main looper when the class loads, so tasks posted from any thread run on the
     * main thread in order.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
