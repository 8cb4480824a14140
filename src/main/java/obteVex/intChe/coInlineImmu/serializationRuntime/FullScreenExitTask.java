/*
 * Runs one full-screen orientation change against the static state in enumBorderReflection. It
 * marks orientation as forced, stores whether landscape is wanted, and passes the same flag to the
 * sensor listener as its reversed flag. When leaving full screen while the activity requests a
 * landscape orientation, it first stores and logs the display's current rotation. It then calls
 * applyOrientation.
 */
package obteVex.intChe.coInlineImmu.serializationRuntime;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class FullScreenExitTask implements Runnable {

    final boolean fullScreen;
    final Activity activity;

    FullScreenExitTask(boolean fullScreen, Activity activity) {
        this.fullScreen = fullScreen;
        this.activity = activity;
    }

    @Override
    public void run() {
        enumBorderReflection.orientationForced = true;
        enumBorderReflection.forcedLandscape = fullScreen;
        if (enumBorderReflection.orientationListener != null) {
            enumBorderReflection.orientationListener.setReversed(fullScreen);
        }
        // Rotation is captured only when exiting, and only if the requested orientation counts as
        // landscape. On entry, lastRotation keeps its previous value.
        if (!fullScreen && enumBorderReflection.isLandscapeOrientation(activity.getRequestedOrientation())) {
            Display display = (activity.getSystemService(WindowManager.class)).getDefaultDisplay();
            enumBorderReflection.lastRotation = display.getRotation();
            // The log prefix is decoded at run time, and the stored rotation is appended after it.
            LogManager.logWarn(enumBorderReflection.TAG, StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) 87) + enumBorderReflection.lastRotation);
        }
        enumBorderReflection.applyOrientation(fullScreen);
    }
}
