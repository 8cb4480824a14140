/*
 * Runs on the UI thread to switch the activity's orientation: it marks orientation as forced with
 * exitFlag as the landscape value and passes that value to the sensor listener as its reversal.
 * When leaving a landscape request, it records the current display rotation first, then has
 * enumBorderReflection apply the requested orientation.
 */
package obteVex.intChe.coInlineImmu.serializationRuntime;

import android.app.Activity;
import android.view.WindowManager;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * Built and posted by enumBorderReflection.exitFull, which passes its flag as exitFlag.
 */
class OrientationRunnable implements Runnable {

    final boolean exitFlag;
    final Activity activity;

    OrientationRunnable(boolean exitFlag, Activity activity) {
        this.exitFlag = exitFlag;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Setting these makes isManifestLandscape return exitFlag instead of reading the manifest.
        enumBorderReflection.orientationForced = true;
        enumBorderReflection.forcedLandscape = exitFlag;

        if (enumBorderReflection.orientationListener != null) {
            enumBorderReflection.orientationListener.setReversed(exitFlag);
        }

        // 退出时记录当前旋转角
        if (!exitFlag && enumBorderReflection.isLandscapeOrientation(activity.getRequestedOrientation())) {
            // Saved before applyOrientation runs, so a later landscape request can return to the
            // same side.
            enumBorderReflection.lastRotation = (activity.getSystemService(WindowManager.class))
                    .getDefaultDisplay().getRotation();
            FileLogger.info(
                    enumBorderReflection.TAG,
                    StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 15, new byte[]{}) + enumBorderReflection.lastRotation
            );
        }

        enumBorderReflection.applyOrientation(exitFlag);
    }
}
