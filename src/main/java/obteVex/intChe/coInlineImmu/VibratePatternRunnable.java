package obteVex.intChe.coInlineImmu;

import android.os.Vibrator;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class VibratePatternRunnable implements Runnable {
    final VibrationHost host;
    final long[] pattern;

    VibratePatternRunnable(VibrationHost host, long[] pattern) {
        this.host = host;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator) host.activity.getSystemService(StringDecoder.decodeSeedFirst((byte) 0x5e, new byte[]{}, new byte[]{}));
            vibrator.cancel();
            switch(programmerExport.state) {
                case -1:
                    programmerExport.patternTimeMillis = 0;
                    break;
                default:
                    vibrator.vibrate(pattern, host.restart ? 0 : -1);
                    programmerExport.lastCallMillis = System.currentTimeMillis();
                    break; 
            }
        } catch (NullPointerException e) {
            FileLogger.error(StringDecoder.decodeSeedFirst((byte) 0x5e, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
