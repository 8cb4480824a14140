/*
 * Keeps static orientation state for the activity from programmerExport.getActivity(): screen
 * size, whether orientation is forced and to which side, the last display rotation, and pending
 * exit flags. onActivityCreate must run first, because it restores the forced state from the
 * bundle, reads display metrics, applies the orientation, and builds the sensor manager and
 * accelerometer listener that onResume registers and onPause unregisters. exitFull posts an
 * OrientationRunnable, which updates the forced state and calls applyOrientation. updateScreenSize
 * puts the size in line with the expected orientation and then notifies the one registered
 * callback.
 */
package obteVex.intChe.coInlineImmu.serializationRuntime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.util.Locale;

import codec.StringDecryptor;

/**
 * 全屏/屏幕状态/方向控制工具类
 */
public class enumBorderReflection {

    static final String TAG = "enumBorderReflection";

    /**
     * When true, isManifestLandscape returns forcedLandscape and skips the manifest lookup.
     */
    static boolean orientationForced;
    static boolean forcedLandscape;
    static OrientationSensorListener orientationListener;
    private static int screenHeight;
    private static int screenWidth;
    private static OrientationCallback orientationCallback;

    private static SensorManager sensorManager;
    private static Sensor rotationSensor;

    @SuppressLint("NamingConventionWarning")
    public static boolean exitStarted = false;
    private static boolean exitPending = false;
    private static boolean restoreLandscape = false;
    private static boolean resetPending = false;

    /**
     * applyOrientation uses this to choose between normal and reverse landscape. It is updated on
     * pause and when OrientationRunnable leaves landscape.
     */
    static int lastRotation = Surface.ROTATION_0;

    public static boolean getExitPending() {
        return exitPending;
    }

    public static boolean getOrientationReset() {
        return resetPending;
    }

    /** RTL 判断 */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
    }

    /** Manifest 是否强制横屏 */
    public static boolean isManifestLandscape() {
        Activity activity = programmerExport.getActivity();
        if (activity == null) return false;

        // A forced state set by exitFull, setOrientationState or the restored bundle takes
        // priority over the manifest.
        if (orientationForced) {
            return forcedLandscape;
        }

        boolean manifestLandscape = false;

        // If the component is not found, the exception is logged and the method returns false,
        // which means portrait.
        try {
            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(
                    activity.getComponentName(),
                    PackageManager.GET_META_DATA
            );
            manifestLandscape =
                    isLandscapeOrientation(activityInfo.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            FileLogger.info(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -121, new byte[]{}) + e.getMessage());
        }

        return manifestLandscape;
    }

    /** Activity 创建初始化 */
    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orientationForced = savedInstanceState.getBoolean(
                    StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -121));
            forcedLandscape = savedInstanceState.getBoolean(
                    StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}));

            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}) + orientationForced);
            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -121) + forcedLandscape);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // This must come after the bundle restore above, because isManifestLandscape reads the
        // restored orientationForced.
        boolean manifestLandscape = isManifestLandscape();
        applyOrientation(manifestLandscape);

        FullScreenHandler mainHandler = new FullScreenHandler(activity);

        sensorManager = activity.getSystemService(SensorManager.class);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        orientationListener = new OrientationSensorListener(mainHandler);
        // The listener starts with the same landscape value that was just applied.
        orientationListener.setReversed(manifestLandscape);
    }

    /** onResume 注册传感器 */
    public static void onResume(Activity activity) {
        // Depends on onActivityCreate, because sensorManager, rotationSensor and
        // orientationListener are only assigned there.
        sensorManager.registerListener(
                orientationListener,
                rotationSensor,
                SensorManager.SENSOR_DELAY_UI
        );
    }

    /** 退出全屏并恢复方向 */
    @SuppressLint("NamingConventionWarning")
    public static void exitFull(boolean flag) {
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -121, new byte[]{}));

        // While an exit is pending, the call is deferred. The flag is stored in restoreLandscape
        // and resetPending is set so other code can read it, and the orientation does not change.
        if (exitPending) {
            restoreLandscape = flag;
            resetPending = true;
            FileLogger.error(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -121));
            return;
        }

        resetPending = false;
        exitStarted = true;

        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -121, new byte[]{}) + flag);

        Activity activity = programmerExport.getActivity();
        // With no activity, nothing is posted.
        if (activity == null) return;

        activity.runOnUiThread(new OrientationRunnable(flag, activity));
    }

    /** 判断是否横屏方向 */
    public static boolean isLandscapeOrientation(int orientation) {
        // Any other value, such as unspecified or full sensor, counts as not landscape.
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                return false;
            default:
                return false; // 安全默认竖屏
        }
    }

    /** 更新屏幕尺寸并自动调整方向 */
    public static void updateScreenSize(int width, int height) {
        boolean manifestLandscape = isManifestLandscape();

        // Swaps the values so their shape matches the manifest. For example, a landscape manifest
        // with 1080×2400 gives 1080 >= 2400, which is false and not equal to true, so the stored
        // size becomes 2400×1080.
        if (manifestLandscape != (width >= height)) {
            int t = width;
            width = height;
            height = t;
        }

        boolean currentLandscape =
                isLandscapeOrientation(programmerExport.getActivity().getRequestedOrientation());

        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}) + currentLandscape);

        screenWidth = width;
        screenHeight = height;

        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}) + screenWidth +
                        StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -121) + screenHeight);

        // Reapplies the manifest orientation only when the stored shape disagrees with the
        // orientation currently requested. For example, a landscape manifest with a portrait
        // request applies landscape.
        if ((screenWidth >= screenHeight) != currentLandscape) {
            applyOrientation(manifestLandscape);
        }

        // The callback fires on every call, whether or not the orientation was reapplied.
        notifyOrientationChanged();
    }

    public static boolean getRestoreLandscape() { return restoreLandscape; }
    public static int getScreenHeight() { return screenHeight; }
    public static int getScreenWidth() { return screenWidth; }

    /** 记录方向强制状态与强制横屏标记 */
    public static void setOrientationState(boolean forced, boolean landscape) {
        orientationForced = forced;
        forcedLandscape = landscape;
        FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -121) + orientationForced);
        FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -121) + forcedLandscape);
    }

    /** 方向变化回调接口 */
    public interface OrientationCallback {
        void onOrientationChanged();
    }

    /**
     * Only one callback is held. A new one replaces the previous one, and null stops
     * notifications.
     */
    public static void setOrientationCallback(OrientationCallback callback) {
        orientationCallback = callback;
    }

    /**
     * While this is true, exitFull only records its request and does not apply it.
     */
    public static void setExitPending(boolean pending) {
        exitPending = pending;
    }

    /** onPause 解绑传感器 */
    public static void onPause(Activity activity) {
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}));

        // The rotation is captured only while landscape is requested, so a later
        // applyOrientation(true) keeps the same side.
        if (isLandscapeOrientation(activity.getRequestedOrientation())) {
            lastRotation = (activity.getSystemService(WindowManager.class))
                    .getDefaultDisplay().getRotation();
            FileLogger.debug(
                    TAG,
                    StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}) + lastRotation
            );
        }

        sensorManager.unregisterListener(orientationListener);
    }

    public static void applyOrientation(boolean landscape) {
        Activity activity = programmerExport.getActivity();
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -121) + lastRotation);
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}) + landscape);

        int targetOrientation;

        // Portrait always uses plain SCREEN_ORIENTATION_PORTRAIT, never reverse portrait.
        if (!landscape) {
            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            // ROTATION_0 or ROTATION_90 gives LANDSCAPE, and ROTATION_180 or ROTATION_270 gives
            // REVERSE_LANDSCAPE. For example, pausing at ROTATION_270 and then applying landscape
            // gives reverse landscape.
            boolean normalLandscape =
                    (lastRotation == Surface.ROTATION_0 || lastRotation == Surface.ROTATION_90);

            targetOrientation = normalLandscape
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }

        activity.setRequestedOrientation(targetOrientation);

        FileLogger.debug(TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -121, new byte[]{}) + landscape);
    }

    public static void notifyOrientationChanged() {
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) -121, new byte[]{}, new byte[]{}));
        if (orientationCallback != null) {
            orientationCallback.onOrientationChanged();
        }
    }

    /**
     * This instance method returns the same static callback that setOrientationCallback stores.
     */
    public OrientationCallback getOrientationCallback() {
        return orientationCallback;
    }

    public static void setOrientationReset(boolean reset) {
        resetPending = reset;
    }

    public static void setRestoreLandscape(boolean restore) {
        restoreLandscape = restore;
    }
}
