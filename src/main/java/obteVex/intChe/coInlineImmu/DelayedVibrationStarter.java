/*
 * Builds a vibration pattern from programmerExport.messageQueue and posts a VibratePatternRunnable
 * for it on the activity's main looper after the given delay. It shares state with
 * programmerExport: scheduleHandler and scheduleRunnable hold the pending post, scheduled marks
 * that the closing pair was appended, and schedulePeriod receives the pattern's total length.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.os.Handler;

import obteVex.guardRvalue.logcache.FileLogger;

/**
 * Starts the recorded vibration pattern after the given delay (the rest of the running period).
 */
class DelayedVibrationStarter implements Runnable {
    final Activity activity;
    final boolean restart;
    final long delay;

    DelayedVibrationStarter(Activity activity, boolean restart, long delay) {
        this.activity = activity;
        this.restart = restart;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            // Cancels the earlier pending pattern first, so an older post does not also fire next
            // to the new one.
            if (programmerExport.scheduleRunnable != null) {
                programmerExport.scheduleHandler.removeCallbacks(programmerExport.scheduleRunnable);
            }
            if (programmerExport.messageQueue != null) {
                // The startMillis and 0 pair is appended only once; later runs reuse the queue as
                // it stands.
                if (!programmerExport.scheduled) {
                    programmerExport.messageQueue.add(Long.valueOf(programmerExport.startMillis));
                    programmerExport.messageQueue.add(Long.valueOf(0L));
                    programmerExport.scheduled = true;
                }
                long[] pattern = new long[programmerExport.messageQueue.size()];
                // schedulePeriod is the sum of every entry, e.g. a queue of 100, 200 and 0 gives
                // 300; it is reset to zero first so the sums do not carry over between runs.
                programmerExport.schedulePeriod = 0L;
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = (Long) programmerExport.messageQueue.get(i);
                    programmerExport.schedulePeriod = programmerExport.schedulePeriod + pattern[i];
                }
                programmerExport.scheduleHandler = new Handler(activity.getMainLooper());
                programmerExport.scheduleRunnable = new VibratePatternRunnable(this, pattern);
                programmerExport.scheduleHandler.postDelayed(programmerExport.scheduleRunnable, delay);
            }
        } catch (Exception e) {
            FileLogger.info(DelayedVibrationStarter.class.getSimpleName(), e.getMessage());
        }
    }
}
