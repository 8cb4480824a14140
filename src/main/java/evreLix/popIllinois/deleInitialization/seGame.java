/*
 * Requests and abandons audio focus through AudioManager with one shared listener. Releasing also
 * logs the outcome and queues a FocusReleasedTask through iteratorBi.runOnActivity.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.media.AudioManager;

import app.codec.StringDecoders;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

class seGame {
    private static final int STREAM_MUSIC = 3;
    
    private static final int FOCUS_GAIN = 1;
    private static final String TAG = "seGame";

    private static final int FOCUS_NONE = 0;

    private static AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener();

    static native void busSpe(int i);

    private static final int FOCUS_TRANSIENT = 2;

    static void releaseFocus(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        int result = audioManager.abandonAudioFocus(focusListener);
        // 1 is AudioManager.AUDIOFOCUS_REQUEST_GRANTED, so success is logged at debug level and
        // any other result as a warning; the task is queued in both cases.
        if (result == FOCUS_GAIN) {
            LogManager.logDebug(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -33));
        } else {
            LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -33));
        }
        iteratorBi.runOnActivity(new FocusReleasedTask());
    }

    static boolean requestFocus(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        // Asks for lasting focus (gain hint 1) on the music stream (3); only a granted result
        // returns true.
        int result = audioManager.requestAudioFocus(focusListener, STREAM_MUSIC, FOCUS_GAIN);
        return result == FOCUS_GAIN;
    }
}
