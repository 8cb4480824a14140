package evreLix.popIllinois.deleInitialization;

import android.media.AudioManager;

/**
 * Tells the game when the audio focus comes back or goes (0 gained, 1 lost, 2 lost for a while, 3 may duck),
 * and mutes or unmutes the music and sounds with it.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            iteratorBi.runOnActivity(new FocusGainTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            iteratorBi.runOnActivity(new FocusLossTask(1));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            iteratorBi.runOnActivity(new FocusLossTask(2));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            iteratorBi.runOnActivity(new FocusLossTask(3));
        }
    }
}
