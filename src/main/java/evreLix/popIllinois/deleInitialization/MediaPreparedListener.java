/*
 * Prepared callback for VideoPlayerView's player. It sets state 2, forwards the event to any
 * listener, records the video size, applies a pending seek, resizes only when both dimensions are
 * known, and starts playback when targetState is 3.
 */
package evreLix.popIllinois.deleInitialization;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerView owner;

    MediaPreparedListener(VideoPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.state = 2;
        if (owner.onPreparedListener != null) {
            owner.onPreparedListener.onPrepared(owner.mediaPlayer);
        }
        owner.videoWidth = mp.getVideoWidth();
        owner.videoHeight = mp.getVideoHeight();
        // seekWhenPrepared holds a seek requested before preparation, and 0 means none is pending.
        int seekToPosition = owner.seekWhenPrepared;
        if (seekToPosition != 0) {
            owner.seekTo(seekToPosition);
        }
        if (owner.videoWidth != 0 && owner.videoHeight != 0) {
            owner.adjustSize();
        }
        if (owner.targetState == 3) {
            owner.start();
        }
    }
}
