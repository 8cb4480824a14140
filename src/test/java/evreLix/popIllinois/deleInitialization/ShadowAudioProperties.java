package evreLix.popIllinois.deleInitialization;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/** The device's audio output properties (Robolectric's AudioManager has none); the helper reads them at start. */
@Implements(AudioManager.class)
public class ShadowAudioProperties extends ShadowAudioManager {
    @Implementation
    protected String getProperty(String key) {
        return "48000";
    }
}
