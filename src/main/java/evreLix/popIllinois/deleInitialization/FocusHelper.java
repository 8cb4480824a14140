/*
 * Requests and abandons audio focus for music playback through the system AudioManager. Both calls
 * share one listener, so abandonFocus releases the same registration that requestFocus made. After
 * abandoning focus, it posts a task through iteratorBi.runOnActivity.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.media.AudioManager;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class FocusHelper {

    private static final String TAG = "seGame";

    private static final int FOCUS_LOSS_NONE = 0;
    private static final int FOCUS_GRANTED = 1;
    private static final int FOCUS_GAIN_TRANSIENT = 2;
    private static final int FOCUS_GAIN = 3;

    /**
     * Kept static so that request and abandon pass the identical listener object to the
     * AudioManager.
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener = new FocusChangeListener();

    // Implemented in native code
    static native void busSpe(int focusChange);

    static void abandonFocus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -45));
        int result = audioManager.abandonAudioFocus(focusListener);
        // Both outcomes are only logged, and the posted task runs either way.
        if (result == FOCUS_GRANTED) {
            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -45));
        }else{
            FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -45));
        }
        iteratorBi.runOnActivity(new PostedTask());
    }

    static boolean requestFocus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -45));
        int result = audioManager.requestAudioFocus(focusListener,
                // playing music
                AudioManager.STREAM_MUSIC,
                // request permanent focus
                AudioManager.AUDIOFOCUS_GAIN);
        // Only an exact match with 1 (granted) counts; any other result returns false.
        return (result == FOCUS_GRANTED);
    }

}
