/*
 * Stops vibration for the given activity. It drops any pending hide callback from OverlayManager's
 * handler, cancels the vibrator, and resets schedulePeriod to zero so no remaining pattern time is
 * counted.
 */
package sdk.core.ui;

import android.app.Activity;
import android.os.Vibrator;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class VibratorCancelTask implements Runnable
{
    final Activity activity;

    VibratorCancelTask(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // hideRunnable can be null before any hide was scheduled, so removeCallbacks is only
        // called when there is one.
        if (OverlayManager.hideRunnable != null)
        {
            OverlayManager.handler.removeCallbacks(OverlayManager.hideRunnable);
        }
        try
        {
            Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoders.decodeString(new byte[]{}, (byte) -72, new byte[]{}));
            vibrator.cancel();
            // Reset only after cancel succeeds. If the service lookup gives null, the
            // NullPointerException skips this line and schedulePeriod keeps its old value.
            OverlayManager.schedulePeriod = 0;
        }
        catch (NullPointerException ex)
        {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -72), ex.getMessage());
        }
    }
}
