/*
 * Vibrates the device for the stored duration, in milliseconds as Vibrator.vibrate(long) takes it,
 * using a service looked up from the given activity.
 */
package sdk.core.ui;

import android.app.Activity;
import android.os.Vibrator;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

 class VibrateTask implements Runnable {
     final Activity activity;
     final long duration;
    VibrateTask(Activity activity,long offCount) {
        this.activity = activity;
        this.duration = offCount;
    }

    public void run() {
        try {
            Vibrator vibrator = (Vibrator)activity.getSystemService(StringDecoders.decode(new byte[]{}, (byte) -72, new byte[]{}));
            vibrator.vibrate(duration);
        } catch (NullPointerException e) {
            LogManager.logWarn(StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) -72), e.getMessage());
        }
    }
};
