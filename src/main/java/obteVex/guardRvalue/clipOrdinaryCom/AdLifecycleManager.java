/*
 * Static lifecycle entry points that log each event and drive one shared AdController. onCreate
 * and onResume look up the current activity and call the controller on the main thread, posting a
 * task to the UI thread when called from another thread. onStart schedules a StartupCheckTask
 * through AdRegistry after a remotely configured delay, or at once when AdRegistry.skipDelay is
 * set. hasReadyAd answers from either the core scheduler or the controller, depending on a remote
 * boolean.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import app.codec.StringDecoders;

import base.app.activity.ActivityUtils;

import obteVex.guardRvalue.clipOrdinaryCom.actions.AdController;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

@SuppressLint({"NamingConventionWarning"})
public class AdLifecycleManager {
    private static final String logTag = AdLifecycleManager.class.getName();

    // The one controller shared by every static method; initialize and showAfterDelay are only
    // reached on the UI thread.
    static AdController helper = new AdController();

    /**
     * 读取配置的延迟时间，无法解析时为 1 秒
     *
     * @return 延迟，单位毫秒
     */
    public static long readDelayMillis() {
        float delay;
        try {
            String str = RemoteConfig.getCachedOrDefault(StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}));
            // A non-numeric config value throws NumberFormatException and falls back to 1.0
            // second; fractions parse, so "2.5" becomes 2500 ms after the conversion below.
            delay = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12));
            delay = 1.0f;
        }
        /*
         * 转为毫秒
         */
        return (long) (delay * 1000.0f);
    }

    public static void onResume() {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 12));
        Activity act = ActivityUtils.getCurrentActivity();
        // Controller calls must run on the main thread, so from a worker thread the same work is
        // wrapped in ActivityTask and posted with runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            helper.showAfterDelay(act);
        } else {
            act.runOnUiThread(new ActivityTask(act));
        }
    }

    public static void onPause() {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}));
    }

    public static void onDestroy() {
         LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
      
    }

    public static void onStart() {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 12, new byte[]{}, new byte[]{}));
        long delay = readDelayMillis();
        // skipDelay overrides the configured value, so a config of 2.5 seconds still schedules the
        // check at 0 ms.
        if (AdRegistry.skipDelay) {
            delay = 0;
        }
         AdRegistry.schedule(new StartupCheckTask(), delay);
    }

    public static void onCreate() {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}));
        Activity act = ActivityUtils.getCurrentActivity();
        // Same thread rule as onResume, with ActivityInitTask posted when not on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            helper.initialize(act);
        } else {
            act.runOnUiThread(new ActivityInitTask(act));
        }
    }

    /**
     * 是否有可显示的广告
     */
    public static boolean hasReadyAd() {
        // With the remote flag true, the controller is bypassed and the answer comes from
        // scheduleCheck with the fixed arguments -1001 and 2; otherwise the controller result is
        // logged and returned.
        if (Boolean.parseBoolean(RemoteConfig.getCachedOrDefault(StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{})))) {
            return AdCoreProvider.getCore().scheduleCheck(-1001, 2);
        }

        boolean has = helper.isAnyReady();
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 12, new byte[]{}) + has);
        return has;
    }

}
