/*
 * Plays the vibration pattern built from OverlayManager.pendingItems, once or looping. It first
 * drops any pending hide callback and appends a closing pair of entries. It then copies the list
 * into the long array Vibrator needs and stores in schedulePeriod the time left to play after
 * skipping the first scheduleState entries. lastScheduleTime records when this pattern was
 * started.
 */
package sdk.core.ui;

import android.app.Activity;
import android.os.Vibrator;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class VibratorPatternTask implements Runnable
{
    final Activity activity;
    /**
     * When true, the pattern loops from its first entry. When false, it plays once.
     */
    final boolean repeat;

    VibratorPatternTask(Activity activity, boolean repeat)
    {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run()
    {
        try
        {
            if (OverlayManager.hideRunnable != null)
            {
                OverlayManager.handler.removeCallbacks(OverlayManager.hideRunnable);
            }
            if (OverlayManager.pendingItems != null)
            {
                // hidePending ensures the closing pair of lastHideTime then zero is appended at
                // most once, however often this task runs.
                if (! OverlayManager.hidePending)
                {
                    OverlayManager.pendingItems.add(Long.valueOf(OverlayManager.lastHideTime));
                    OverlayManager.pendingItems.add(Long.valueOf(0));
                    OverlayManager.hidePending = true;
                }

                long[] pattern = new long[OverlayManager.pendingItems.size()];
                // Reset before summing so the total reflects only the current list.
                OverlayManager.schedulePeriod = 0;
                int repeatIdx = 0;
                for (int i = 0; i < OverlayManager.pendingItems.size(); i++)
                {
                    pattern[i] = OverlayManager.pendingItems.get(i);
                    // Example: entries [0, 200, 100, 300] give a schedulePeriod of 600.
                    OverlayManager.schedulePeriod += OverlayManager.pendingItems.get(i);
                }
                // Leave out the durations of the entries already played
                for (int i = 0; i < OverlayManager.scheduleState; i++)
                {
                    // Continuing the example, a scheduleState of 2 subtracts 0 and 200, leaving
                    // 400. scheduleState must not exceed the number of entries.
                    OverlayManager.schedulePeriod -= pattern[i];
                }

                try
                {
                    Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64));
                    // Cancelling first stops any pattern still playing, so the new one replaces it
                    // instead of overlapping.
                    vibrator.cancel();
                    // Vibrator takes -1 to mean no repeat. Otherwise repeatIdx 0 loops the whole
                    // pattern from its start.
                    vibrator.vibrate(pattern, ! repeat ? - 1 : repeatIdx);
                }
                catch (NullPointerException ex)
                {
                    LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -64, new byte[]{}), ex.getMessage());
                }

                // Stamped even when the vibrator lookup failed, because that NullPointerException
                // is caught inside this block.
                OverlayManager.lastScheduleTime = System.currentTimeMillis();
            }
        }
        catch (Exception ex)
        {
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -64, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64) + ex.getMessage());
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -64, new byte[]{}), ex.getMessage());
        }
    }
}
