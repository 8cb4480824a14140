/*
 * Static controller that posts overlay tasks to the UI thread through symbolDatabaseBorder and
 * keeps their shared state in static flags. Most methods only wrap their arguments in a task and
 * post it, so the effect lands later on the UI thread, not in the caller. resetSlot chains the
 * hide, init and delayed resume posts according to overlayInitialized and escapeRequested.
 * scheduleDelayed and cancelScheduled work as a pair around one shared Runnable on a main-looper
 * Handler, guarded by the scheduled and running flags.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import app.ads.loader.AdLoader;
import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

/**
 * 浮窗相关。
 */
public class opObjectMuta extends CooldownTimer {
    static final String logTag2 =  StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -17);
    private static final long ESCAPE_DELAY_MS = 1000;
    static String warnTag = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -17);
    public static boolean overlayInitialized = false;
    public static boolean escapeRequested = false;
    static boolean allowScheduling = true;
    static boolean scheduled = false;
    static boolean visible = false;
    static boolean running = false;
    static RelativeLayout.LayoutParams layoutParams;
    /** The game put the banner at the top (postOverlayPosition); otherwise it sits at the bottom. */
    static boolean alignTop = false;
    static boolean initialReset = true;

    /**
     * Bound to the main looper, so scheduledTask runs on the UI thread whichever thread calls
     * scheduleDelayed.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, because removeCallbacks in cancelScheduled removes only posts of this
     * same object; the ResetStateTask that reRobust posts is a fresh one that it cannot remove.
     */
    private static Runnable scheduledTask = new ResetStateTask();

    public static void cancelScheduled() {
        // Clearing both flags lets the next scheduleDelayed post again instead of returning early
        // or logging an error.
        running = false;
        mainHandler.removeCallbacks(scheduledTask);
        scheduled = false;
    }

	/**
	 * 向主线程投递空执行任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postNoop() {
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {}
        });
    }

	/**
	 * 向主线程投递浮层位置修改任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postOverlayPosition(int top, int left, boolean center) {
        symbolDatabaseBorder.runOnUi(new OverlayPositionTask(top, left, center));
    }

    public static void resetSlot() {
        // When the overlay is initialized, two hide tasks end up queued, one from clearEscape and
        // one from the next line; if escapeRequested is also true, an OverlayResumeTask follows a
        // second later.
        if (overlayInitialized) clearEscape();
        postHidden();
        if (escapeRequested) postEscapeDelayed();
    }

	/**
	 * 记录 escapeRequested，并延迟 1 秒向主线程投递 OverlayResumeTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postEscapeDelayed() {
        // Set before posting and never cleared by the code here, so each later resetSlot posts the
        // delayed resume again.
        escapeRequested = true;
        symbolDatabaseBorder.runDelayed(new OverlayResumeTask(), ESCAPE_DELAY_MS);
    }

	/**
	 * 向主线程投递 SessionShutdown 任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postVisibility(boolean visible) {
        symbolDatabaseBorder.runOnUi(new SessionShutdown(visible));
    }

	/**
	 * 向主线程投递 NoOpTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postPlacement() {
        symbolDatabaseBorder.runOnUi(new NoOpTask());
    }

	/**
	 * 向主线程投递 ReconnectTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postSmartMode(boolean layout) {
        symbolDatabaseBorder.runOnUi(new ReconnectTask(layout));
    }

	/**
	 * 向主线程投递重置任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void reRobust() {
        symbolDatabaseBorder.runOnUi(new ResetStateTask());
    }

	/**
	 * 以 false 调用 postVisibility。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postHidden() {
        postVisibility(false);
    }

	/**
	 * 输出日志，向主线程投递 OverlayInitTask，然后调用 postHidden。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void clearEscape() {
        FileLogger.debug(warnTag,  StringDecoder.decodeWithSeedLead((byte) -17, new byte[]{}, new byte[]{}));
        symbolDatabaseBorder.runOnUi(new OverlayInitTask());
        postHidden();
    }

	/**
	 * 以 false 调用 postSmartMode。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void resoProRec() {
        postSmartMode(false);
    }

	/**
	 * 未投递时，在剩余冷却时间加 10 毫秒后投递 scheduledTask，并将 scheduled 设为 true，防止重复投递；正在运行时只输出错误日志。
	 */
	public static void scheduleDelayed() {
        if (scheduled) return;
        if (running) {
            FileLogger.error(warnTag,  StringDecoder.decodeWithSeedLead((byte) -17, new byte[]{}, new byte[]{}));
            return;
        }
        running = true;
        // Example: with 3000 ms of cooldown left, the task is posted to run 3010 ms from now; with
        // none left, it runs after 10 ms.
        long wait = remainingCooldownMillis();
        mainHandler.postDelayed(scheduledTask, wait + 10); // 将引用传给 Handler
        scheduled = true;
    }

	/**
	 * 输出日志，并向主线程投递该对象的 OverlayAttachTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void rvalueModifier(AdLoader info) {
        // buildUrl is called on the caller's thread before the attach task is posted.
        FileLogger.debug(warnTag, info.buildUrl() + StringDecoder.decodeWithSeedLead((byte) -17, new byte[]{}, new byte[]{}));
        symbolDatabaseBorder.runOnUi(new OverlayAttachTask(info));
    }
}
