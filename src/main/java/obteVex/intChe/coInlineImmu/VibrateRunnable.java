/*
 * Vibrates once for the given number of milliseconds, using the vibrator service of the given
 * activity.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.os.Vibrator;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class VibrateRunnable implements Runnable {

    final Activity activity;
    final long milliseconds;

    VibrateRunnable(Activity activity, long milliseconds) {
        this.activity = activity;
        this.milliseconds = milliseconds;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = activity.getSystemService(Vibrator.class);
            // This needs the VIBRATE permission; a SecurityException for a missing permission
            // escapes, since only NullPointerException is caught.
            vibrator.vibrate(milliseconds);
        } catch (NullPointerException e) {
            FileLogger.error(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x3c), e.getMessage());
        }
    }
}
