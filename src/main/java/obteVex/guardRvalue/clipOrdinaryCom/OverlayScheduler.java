package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import app.ads.banner.AdLoader;
import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

/**
 * 浮窗相关。
 */
public class OverlayScheduler extends CooldownTimer {
    static final String logTag2 =  StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -17);
    private static final long ESCAPE_DELAY_MS = 1000;
    static String warnTag = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -17);
    public static boolean rvalueRequested = false;
    public static boolean escapeRequested = false;
    static boolean allowScheduling = true;
    static boolean scheduled = false;
    static boolean visible = false;
    static boolean running = false;
    static RelativeLayout.LayoutParams layoutParams;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Runnable scheduledTask = new ScheduledRunTask();

    public static void cancelScheduled() {
        running = false;
        mainHandler.removeCallbacks(scheduledTask);
        scheduled = false;
    }

	/**
	 * 向主线程投递空执行任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postNoop() {
        AdOverlayController.runOnMainThread(new Runnable() {
            @Override
            public void run() {}
        });
    }

	/**
	 * 向主线程投递浮层位置修改任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postOverlayPosition(int top, int left, boolean center) {
        AdOverlayController.runOnMainThread(new OverlayPositionTask(top, left, center));
    }

    public static void applyPending() {
        if (rvalueRequested) clearEscape();
        postHidden();
        if (escapeRequested) postEscapeDelayed();
    }

	/**
	 * 记录 escapeRequested，并延迟 1 秒向主线程投递 EscapeTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postEscapeDelayed() {
        escapeRequested = true;
        AdOverlayController.runOnMainThreadDelayed(new EscapeTask(), ESCAPE_DELAY_MS);
    }

	/**
	 * 向主线程投递 SessionShutdown 任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postVisibility(boolean visible) {
        AdOverlayController.runOnMainThread(new SessionShutdown(visible));
    }

	/**
	 * 向主线程投递 PlacementTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postPlacement() {
        AdOverlayController.runOnMainThread(new PlacementTask());
    }

	/**
	 * 向主线程投递 ReconnectTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postSmartMode(boolean layout) {
        AdOverlayController.runOnMainThread(new ReconnectTask(layout));
    }

	/**
	 * 向主线程投递重置任务。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postReset() {
        AdOverlayController.runOnMainThread(new ResetStateTask());
    }

	/**
	 * 以 false 调用 postVisibility。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postHidden() {
        postVisibility(false);
    }

	/**
	 * 输出日志，向主线程投递 ReleaseTask，然后调用 postHidden。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void clearEscape() {
        FileLogger.debug(warnTag,  StringDecoder.decodeWithSeedLead((byte) -17, new byte[]{}, new byte[]{}));
        AdOverlayController.runOnMainThread(new ReleaseTask());
        postHidden();
    }

	/**
	 * 以 false 调用 postSmartMode。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void postSmartOff() {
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
        long wait = remainingCooldownMillis();
        mainHandler.postDelayed(scheduledTask, wait + 10); // 将引用传给 Handler
        scheduled = true;
    }

	/**
	 * 输出日志，并向主线程投递该对象的 OverlayTask。
	 */
	@SuppressLint("NamingConventionWarning")
    public static void clearOverlay(AdLoader info) {
        FileLogger.debug(warnTag, info.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) -17, new byte[]{}, new byte[]{}));
        AdOverlayController.runOnMainThread(new OverlayTask(info));
    }
}
