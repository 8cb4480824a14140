/*
 * When the MediaPlayer is prepared, sets the controller's state to 2 and notifies its optional
 * listener. It then records the video size, applies any pending nonzero seek, and applies the size
 * when both dimensions are nonzero. Finally, it starts playback if the target state is 3.
 */
package evreLix.popIllinois.deleInitialization;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlaybackController owner;

	PreparedListener(MediaPlaybackController mediaPlaybackController) {
		this.owner = mediaPlaybackController;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		this.owner.currentState = 2;
		if (this.owner.onPreparedListener != null) {
			this.owner.onPreparedListener.onPrepared(this.owner.mediaPlayer);
		}

		this.owner.videoWidth	= player.getVideoWidth();
		this.owner.videoHeight = player.getVideoHeight();
		int seekToPosition = this.owner.seekWhenPrepared;
		if (seekToPosition != 0) {
			this.owner.seekTo(seekToPosition);
		}

		if (this.owner.videoWidth != 0 && this.owner.videoHeight != 0) {
			this.owner.applyVideoSize();
		}

		if (this.owner.targetState == 3) {
			this.owner.start();
		}
	}
}
