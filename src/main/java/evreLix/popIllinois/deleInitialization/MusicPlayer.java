/*
 * Wraps one MediaPlayer for background music, keyed by currentPath so that loading the same track
 * again reuses the prepared player. Paths starting with "/" are read from the file system and all
 * others from the APK assets. Volume is clamped to 0..1 and replaced by 0 while enabled is false,
 * so muting keeps the chosen level. The paused flag belongs to pause and resume, and
 * pausedInBackground to pauseAll and resumeAll. As a result, resumeAll does not start music that
 * was already paused when pauseAll ran.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.FileInputStream;

/**
 * Background music player of the game (one MediaPlayer); the sound effects are in SoundPlayer.
 */
public class MusicPlayer {
    private static final String LOG_TAG = MusicPlayer.class.getSimpleName();
    private final Context context;
    private MediaPlayer player;
    /**
     * Null before the first load and after end().
     */
    private String currentPath;
    /**
     * The chosen level is kept apart from what applyVolume applies, so unmuting restores it.
     */
    private float volume = 0.5f;
    private boolean paused;
    private boolean enabled = true;
    private boolean pausedInBackground;

    public MusicPlayer(Context context) {
        this.context = context;
    }

    /**
     * Returns a prepared player at the current volume. If the source cannot be opened or prepared,
     * it logs the error, releases the half-built player and returns null.
     */
    private MediaPlayer createPlayer(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            if (path.startsWith("/")) {
                FileInputStream in = new FileInputStream(path);
                mediaPlayer.setDataSource(in.getFD());
                // The descriptor may be closed once setDataSource returns, because MediaPlayer
                // keeps its own reference.
                in.close();
            } else {
                AssetFileDescriptor fd = context.getAssets().openFd(path);
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            // prepare() blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            applyVolume(mediaPlayer);
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
            mediaPlayer.release();
            return null;
        }
        return mediaPlayer;
    }

    private void applyVolume(MediaPlayer mediaPlayer) {
        // For example, a volume of 0.5 with enabled false plays at 0 on both channels, and at 0.5
        // again once enabled is true.
        float v = enabled ? volume : 0.0f;
        mediaPlayer.setVolume(v, v);
    }

    /** Loads the music without playing it. */
    public void load(String path) {
        if (currentPath == null || !currentPath.equals(path)) {
            // The old player is released before the new one is built, so at most one MediaPlayer
            // is held.
            end();
            player = createPlayer(path);
            // Set even when createPlayer returned null.
            currentPath = path;
        }
    }

    /** Plays the music, looping if asked. */
    public void play(String path, boolean loop) {
        if (currentPath == null || !currentPath.equals(path) || player == null) {
            load(path);
        }
        // Nothing plays when loading failed.
        if (player == null) {
            return;
        }
        try {
            // A paused or playing track is rewound, so play restarts the music rather than
            // resuming it.
            if (paused) {
                player.seekTo(0);
            } else if (player.isPlaying()) {
                player.seekTo(0);
            }
            // Looping is set on every play, so the same track can switch between looping and
            // playing once.
            player.setLooping(loop);
            player.start();
            paused = false;
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
        }
    }

    /** Stops the music. */
    public void stop() {
        if (player != null) {
            // Releases the player and prepares a fresh one for the same path. Since paused is
            // cleared, a later resume does nothing and play starts from the beginning.
            player.release();
            player = createPlayer(currentPath);
            paused = false;
        }
    }

    /** Pauses the music. */
    public void pause() {
        // Only music that is playing is paused, so resume later acts only on what this method
        // paused.
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /** Resumes paused music. */
    public void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    /** Plays the music again from its start. */
    public void restart() {
        // Rewinds and starts whether or not the music was playing, and clears the paused flag.
        if (player != null) {
            player.seekTo(0);
            player.start();
            paused = false;
        }
    }

    /** Whether music is loaded. */
    public boolean isLoaded() {
        return player != null;
    }

    /** Whether music is playing. */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public float getVolume() {
        // Reports 0 when nothing is loaded, although the stored level is kept for the next track.
        return player != null ? volume : 0.0f;
    }

    public void setVolume(float value) {
        // For example, 1.7 becomes 1 and -0.2 becomes 0.
        volume = Math.max(0.0f, Math.min(value, 1.0f));
        if (player != null) {
            applyVolume(player);
        }
    }

    /** Mutes (false) or unmutes (true) the music, as the audio focus comes and goes. */
    void setEnabled(boolean value) {
        // Without a player only the flag is stored, and createPlayer applies it to the next
        // player.
        enabled = value;
        if (player != null) {
            applyVolume(player);
        }
    }

    /**
     * Sets pausedInBackground only when it actually paused the music.
     */
    public void pauseAll() {
        if (player != null && player.isPlaying()) {
            player.pause();
            pausedInBackground = true;
        }
    }

    public void resumeAll() {
        // Restarts only music that pauseAll paused.
        if (player != null && pausedInBackground) {
            player.start();
            pausedInBackground = false;
        }
    }

    /**
     * Frees the player and forgets the path, so a later play builds a new one.
     */
    public void release() {
        end();
    }

    private void end() {
        if (player != null) {
            player.release();
        }
        // Cleared even when there was no player, so the next load always builds a new player.
        player = null;
        currentPath = null;
        paused = false;
    }
}
