package evreLix.popIllinois.deleInitialization;

import android.media.SoundPool;

/**
 * Plays a sound that was waiting for its load, and wakes the caller waiting for its stream id.
 */
class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final SoundPlayer owner;

    SoundLoadListener(SoundPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        PendingPlay pendingPlay = owner.pendingPlays.get(sampleId);
        if (pendingPlay == null) {
            return;
        }
        if (status == 0) {
            pendingPlay.streamId = owner.playAndTrack(pendingPlay.url, sampleId, pendingPlay.loop,
                    pendingPlay.rate, pendingPlay.pan, pendingPlay.volume);
        }
        synchronized (pendingPlay) {
            pendingPlay.notifyAll();
        }
    }
}
