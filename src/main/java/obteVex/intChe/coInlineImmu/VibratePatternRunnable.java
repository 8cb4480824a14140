/*
 * Stops any current vibration and then checks programmerExport.scheduleState. Unless the state is
 * -1, it starts the given pattern and records the start time in scheduleStartMillis. With -1 it
 * sets schedulePeriod to 0 and leaves the vibrator stopped.
 */
package obteVex.intChe.coInlineImmu;

import android.os.Vibrator;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class VibratePatternRunnable implements Runnable {
    final DelayedVibrationStarter host;
    final long[] pattern;

    VibratePatternRunnable(DelayedVibrationStarter host, long[] pattern) {
        this.host = host;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = host.activity.getSystemService(Vibrator.class);
            // Cancel runs in both cases, so the -1 case acts as a plain stop.
            vibrator.cancel();
            switch(programmerExport.scheduleState) {
                case -1:
                    programmerExport.schedulePeriod = 0;
                    break;
                default:
                    // Repeat index 0 loops the whole pattern until it is cancelled, and -1 plays
                    // it once; host.restart picks between them.
                    vibrator.vibrate(pattern, host.restart ? 0 : -1);
                    programmerExport.scheduleStartMillis = System.currentTimeMillis();
                    break; 
            }
        } catch (NullPointerException e) {
            FileLogger.error(StringDecoder.decodeSeedFirst((byte) 0x5e, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
