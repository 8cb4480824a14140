/*
 * Forwards MediaPlayer buffering progress to the owning playback controller by storing the latest
 * percentage in its shared bufferPercent field.
 */
package evreLix.popIllinois.deleInitialization;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final MediaPlaybackController owner;

	BufferingListener(MediaPlaybackController mediaPlaybackController) {
		this.owner = mediaPlaybackController;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		this.owner.bufferPercent = percent;
	}
}
