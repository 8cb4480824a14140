package evreLix.popIllinois.deleInitialization;

/**
 * A sound asked to play before it was loaded; the load listener plays it and wakes the waiting caller.
 */
class PendingPlay {
    final SoundPlayer owner;
    final String url;
    final boolean loop;
    final float rate;
    final float pan;
    final float volume;
    int streamId = -1;

    PendingPlay(SoundPlayer owner, String url, boolean loop, float rate, float pan, float volume) {
        this.owner = owner;
        this.url = url;
        this.loop = loop;
        this.rate = rate;
        this.pan = pan;
        this.volume = volume;
    }
}
