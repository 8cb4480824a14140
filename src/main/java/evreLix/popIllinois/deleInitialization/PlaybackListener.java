/*
 * Callbacks for playback events keyed by a string id, carrying a position and extra progress or
 * status values.
 */
package evreLix.popIllinois.deleInitialization;

public interface PlaybackListener {
    void onProgress(String id,int pos,int gain,float bucket, boolean ready);
    void onStatus(String id,int pos,int gain, boolean negate,float ttl,boolean ef);
    void onStart(String id,int pos);
    void onStop(String id,int pos);
}
