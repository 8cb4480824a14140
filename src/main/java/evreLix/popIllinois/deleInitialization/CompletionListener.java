/*
 * Marks the owning controller finished (both state fields set to 5) when its MediaPlayer
 * completes, refreshes its state, then reports completion to its listener.
 */
package evreLix.popIllinois.deleInitialization;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPlaybackController owner;
    CompletionListener(MediaPlaybackController owner) {
        this.owner=owner;
    }
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.playbackState=5;
        owner.state=5;
        owner.updateState(true);
        // No report is made when no listener is registered; the report carries the current id and
        // the code 3.
        if(owner.listener!=null){
            owner.listener.onComplete(owner.currentId, 3);
        }
    }
}
