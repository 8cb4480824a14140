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
        enumBorderReflection.fullScreenExited = true;
        enumBorderReflection.reversedLandscape = fullScreen;
        if (enumBorderReflection.sensorListener != null) {
            enumBorderReflection.sensorListener.setReversed(fullScreen);
        }
        if (!fullScreen && enumBorderReflection.isAutoRotateOrientation(activity.getRequestedOrientation())) {
            Display display = (activity.getSystemService(WindowManager.class)).getDefaultDisplay();
            enumBorderReflection.displayRotation = display.getRotation();
            LogManager.logWarn(enumBorderReflection.TAG, StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) 87) + enumBorderReflection.displayRotation);
        }
        enumBorderReflection.applyOrientation(fullScreen);
    }
}
