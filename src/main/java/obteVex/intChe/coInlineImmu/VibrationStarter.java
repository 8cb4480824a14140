/*
 * Builds a vibration pattern from the shared messageQueue of durations and plays it either once or
 * looping. On the first run it appends startMillis and a zero and sets scheduled, so later runs
 * reuse the queue as it stands. It also recomputes schedulePeriod as the total pattern length
 * minus the first scheduleState entries, and records in scheduleStartMillis when playback began.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.os.Vibrator;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 开始设备振动的辅助类，支持单次振动和循环振动模式。
 */
class VibrationStarter implements Runnable {
    final Activity activity;
    /**
     * True makes the pattern loop from index 0; false plays it once.
     */
    final boolean isImmediate;

    VibrationStarter(Activity activity, boolean isImmediate) {
        this.activity = activity;
        this.isImmediate = isImmediate;
    }

    @Override
    public void run() {
        try {
            // A pending scheduled runnable is dropped first so it cannot fire while the new
            // pattern plays.
            if (programmerExport.scheduleRunnable != null) {
                programmerExport.scheduleHandler.removeCallbacks(programmerExport.scheduleRunnable);
            }
            // With no queue, nothing plays and no timing fields change.
            if (programmerExport.messageQueue != null) {
                if (!programmerExport.scheduled) {
                    programmerExport.messageQueue.add(Long.valueOf(programmerExport.startMillis));
                    programmerExport.messageQueue.add(Long.valueOf(0L));
                    programmerExport.scheduled = true;
                }
                // Under the vibrate(long[], int) contract, entries alternate wait and vibrate
                // durations in milliseconds, starting with a wait.
                long[] vibrationArray = new long[programmerExport.messageQueue.size()];
                programmerExport.schedulePeriod = 0L;
                int repeatIndex = 0;
                for (int i = 0; i < programmerExport.messageQueue.size(); i++) {
                    vibrationArray[i] = (Long) programmerExport.messageQueue.get(i);
                    programmerExport.schedulePeriod = programmerExport.schedulePeriod + (Long) programmerExport.messageQueue.get(i);
                }
                // Example: with queue [100, 200, 300] and scheduleState 1, schedulePeriod is 600 -
                // 100 = 500. If scheduleState exceeds the queue size, the index throws and the
                // outer catch logs it.
                for (int i = 0; i < programmerExport.scheduleState; i++) {
                    programmerExport.schedulePeriod = programmerExport.schedulePeriod - vibrationArray[i];
                }
                try {
                    Vibrator vibrator = activity.getSystemService(Vibrator.class);
                    // Cancels any current vibration before the new pattern starts.
                    vibrator.cancel();
                    // -1 表示不重复，repeatIndex 表示从该位置循环
                    vibrator.vibrate(vibrationArray, !isImmediate ? -1 : repeatIndex);
                } catch (NullPointerException e) {
                    FileLogger.info(StringDecryptor.decode(new byte[]{},
                            new byte[]{}, (byte) 114), e.getMessage());
                }
                // Recorded even when the vibrator call failed with NullPointerException, because
                // that catch is the inner one.
                programmerExport.scheduleStartMillis = System.currentTimeMillis();
            }
        } catch (Exception e) {
            FileLogger.info(StringDecryptor.decode(new byte[]{}, new byte[]{},
                    (byte) 114),
                    StringDecryptor.decrypt((byte) 114,
                    new byte[]{}, new byte[]{}) + e.getMessage());
            FileLogger.info(StringDecryptor.decode(new byte[]{}, new byte[]{},
                    (byte) 114), e.getMessage());
        }
    }
}
