/*
 * Runnable that gets the vibrator service from the owner's activity and cancels any vibration
 * already running. It then plays the stored pattern and records the start time in
 * programmerExport.lastScheduleTime. When programmerExport.scheduleState is -1, it instead resets
 * schedulePeriod to 0 and starts no vibration.
 */
package sdk.core.ui;

import android.os.Vibrator;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class VibrateTask2 implements Runnable {
    final DelayedTask owner;
    final long[] pattern;

    VibrateTask2(DelayedTask owner, long[] pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        try {
            Vibrator v = (Vibrator) owner.activity.getSystemService(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23));
            // Cancelling first means the new pattern replaces one still playing; when
            // scheduleState is -1, the cancel alone stops the vibration.
            v.cancel();

            if (programmerExport.scheduleState != -1) {
                // Repeat from index 0 when the owner asks for it, otherwise play once
                v.vibrate(pattern, owner.forceRefresh ? 0 : -1);
                programmerExport.lastScheduleTime = System.currentTimeMillis();
            } else {
                programmerExport.schedulePeriod = 0L;
            }
        } catch (NullPointerException e) {
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), e.getMessage());
        }
    }
}
