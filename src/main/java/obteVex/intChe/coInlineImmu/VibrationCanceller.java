/*
 * Stops vibration. It first removes any pending scheduled runnable from the shared handler so that
 * runnable will not run later, then cancels the system vibrator and resets schedulePeriod to 0.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.os.Vibrator;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 取消设备振动的辅助类，同时移除待执行的任务并清零间隔时间。
 */
class VibrationCanceller implements Runnable {
    final Activity activity;

    VibrationCanceller(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (programmerExport.scheduleRunnable != null) {
            programmerExport.scheduleHandler.removeCallbacks(programmerExport.scheduleRunnable);
        }
        try {
            (activity.getSystemService(Vibrator.class))
                    .cancel();
            // Reset only after cancel succeeds; if the vibrator service is unavailable, the
            // NullPointerException is logged and schedulePeriod keeps its old value.
            programmerExport.schedulePeriod = 0L;
        } catch (NullPointerException e) {
            FileLogger.info(StringDecryptor.decode(new byte[]{}, new byte[]{},
                    (byte) 60), e.getMessage());
        }
    }
}
