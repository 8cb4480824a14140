/*
 * Exposes static entry points that post ad-control tasks to AdDispatcher, covering layout
 * alignment, queue toggling, recognition toggling, clearing, release and view refresh, plus a
 * one-shot delayed timeout on a main-thread Handler. Static flags are shared by every caller:
 * scheduled and running gate the timeout, while rvalueActive and escapeActive decide what resetAll
 * does. Several methods delegate to others, so clearAll also stops the queue and
 * disableRecognition is enableRecognition(false).
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

public class AdTaskRunner extends AdTimer {
    static RelativeLayout.LayoutParams layoutParams;
    static boolean enabled;
    static final String logTag2 = StringDecoders
            .decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 97);

    static String logPrefix = StringDecoders
            .decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 97);

    public static boolean rvalueActive = false;
    public static boolean escapeActive = false;
    static boolean firstInit = true;
    private static final long delayMillis = 1 * 1000L;
    private static boolean scheduled = false;
    /**
     * Bound to the main looper, so timeoutTask runs on the UI thread whichever thread calls
     * scheduleTimeout.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    static boolean running = false;
    private static Runnable timeoutTask = new ResetStateTask();

    /**
     * Posts timeoutTask once, and while scheduled is true further calls do nothing. If scheduled
     * is false but running is still true, it only logs an error and returns without posting. The
     * delay is remainingMillis() plus 10 ms, so 1500 ms remaining gives a 1510 ms post.
     */
    public static void scheduleTimeout() {
        if (!scheduled) {
            if (running) {
                LogManager.logError(
                        logPrefix,
                        StringDecoders
                                .decodeKeyMiddle(new byte[]{}, (byte) 97,
                                        new byte[]{})

                );
                return; // 已经设置过延迟任务并且等待解除中
            }
            running = true;
            handler.postDelayed(timeoutTask, remainingMillis() + 10);
            scheduled = true;
        }
    }

    /**
     * Resets both flags and removes any pending timeoutTask, so the next scheduleTimeout can post
     * again.
     */
    public static void cancelTimeout() {
        running = false;
        handler.removeCallbacks(timeoutTask);
        scheduled = false;
    }

    @SuppressLint("NamingConventionWarning")
    public static void postEmptyRunnable() {
        AdDispatcher.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void alignLayout(int appearScoreThreshold, int moveScoreThreshold, boolean allowShake) {
        AdDispatcher.post(new AlignLayoutTask(appearScoreThreshold, moveScoreThreshold, allowShake));
    }

    /**
     * When rvalueActive is set, clearAll already stops the queue, and stopQueue then posts a
     * further stop. Only after that, and only if escapeActive is set, is a delayed views refresh
     * queued.
     */
    public static void resetAll() {
        if (rvalueActive) clearAll();
        stopQueue();
        if (escapeActive) refreshViews();
    }

    @SuppressLint("NamingConventionWarning")
    public static void refreshViews() {
        // escapeActive is set before posting, so a later resetAll will queue another refresh. The
        // ViewsRefreshTask is posted with a one-second delay.
        escapeActive = true;
        AdDispatcher.post(new ViewsRefreshTask(), 1 * 1000L);
    }

    @SuppressLint("NamingConventionWarning")
    public static void queueToggle(boolean show) {
        AdDispatcher.post(new StopTask(show));
    }

    @SuppressLint("NamingConventionWarning")
    public static void runNoOpTask() {
        AdDispatcher.post(new NoOpTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void enableRecognition(boolean state) {
        AdDispatcher.post(new ScheduleCheckTask(state));
    }

    @SuppressLint("NamingConventionWarning")
    public static void releaseAll() {
        AdDispatcher.post(new ReleaseAllTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void stopQueue() {
        queueToggle(false);
    }

    /**
     * Posts ClearTask first, then a StopTask(false) through stopQueue.
     */
    @SuppressLint("NamingConventionWarning")
    public static void clearAll() {
        LogManager.logDebug(
                logPrefix,
                StringDecoders
                        .decodeKeyFirst((byte) 97,
                                new byte[]{}, new byte[]{})
        );
        AdDispatcher.post(new ClearTask());
        stopQueue();
    }

    @SuppressLint("NamingConventionWarning")
    public static void disableRecognition() {
        enableRecognition(false);
    }

    /**
     * adLoader must be non-null, because buildUrl() is called on it for the log line before
     * ClearLoaderTask is posted.
     */
    @SuppressLint("NamingConventionWarning")
    public static void clearLoader(AdLoader adLoader) {
        LogManager.logDebug(
                logPrefix,
                adLoader.buildUrl()
                        + StringDecoders
                                .decodeKeyLast(new byte[]{},
                                        new byte[]{}, (byte) 97)

        );

        AdDispatcher.post(new ClearLoaderTask(adLoader));
    }
}
