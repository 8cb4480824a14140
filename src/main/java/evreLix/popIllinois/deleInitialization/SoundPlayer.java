package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.StringDecoder;

/**
 * Helper class to contain sound playing functionality.
 */
public class SoundPlayer {

  private static final int INVALID_ID = -1;
  private static final int LOOP_FOREVER = -1;
  private static final int PRIORITY_DEFAULT = 1;
  private static final int MAX_STREAMS = 5;
  private static final int MAX_STREAMS_ALT = 5;
  private static final float DEFAULT_RATE = 1.0f;
  private static final int STREAM_QUALITY = 3;
  private static final int LOAD_TIMEOUT_MS = 500;
  private static final String LOG_TAG = "";

  private final Context context;
  private SoundPool soundPool;
  private float leftVolume;
  private float rightVolume;
  private boolean enabled = true;
  private final HashMap<String, ArrayList<Integer>> playingStreams = new HashMap<String, ArrayList<Integer>>();
  private final Object streamLock = new Object();
  private final HashMap<String, Integer> soundIds = new HashMap<String, Integer>();
  ConcurrentHashMap<Integer, PendingPlay> pendingPlays = new ConcurrentHashMap<Integer, PendingPlay>();

  /**
   * Create a new SoundPlayer.
   * @param context Activity context.
   */
  public SoundPlayer(Context context) {
    this.context = context;
    init();
  }

  private float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(value, max));
  }

  /**
   * Load a sound.
   * @param url File path or asset name describing sound.
   * @return Sound ID or INVALID_ID if failed.
   */
  private int loadSound(String url) {
    int soundId;
    try {
      if (url.startsWith(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) -31))) {
        soundId = soundPool.load(url, 0);
      } else {
        AssetFileDescriptor fd = context.getAssets().openFd(url);
        soundId = soundPool.load(fd, 0);
        fd.close();
      }
    } catch (Exception e) {
      FileLogger.info(LOG_TAG, StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) -31) + e.getMessage(), e);
      soundId = INVALID_ID;
    }
    return soundId != 0 ? soundId : INVALID_ID;
  }

  /**
   * Initialize sound player.
   */
  private void init() {
    if (iteratorBi.benefitServer().contains(StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) -31 , new byte[]{}))) {
    	soundPool = new SoundPool(STREAM_QUALITY, AudioManager.STREAM_MUSIC, MAX_STREAMS);
    } else {
    	soundPool = new SoundPool(MAX_STREAMS_ALT, AudioManager.STREAM_MUSIC, MAX_STREAMS_ALT);
    }
    soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    leftVolume = 0.5f;
    rightVolume = 0.5f;
  }

  /**
   * Set volume on all active streams.
   * @param leftVolume Left volume.
   * @param rightVolume Right volume.
   */
  private void applyVolume(float leftVolume, float rightVolume) {
    synchronized (streamLock) {
      if (!playingStreams.isEmpty()) {
        Iterator<Map.Entry<String, ArrayList<Integer>>> it = playingStreams.entrySet().iterator();
        while (it.hasNext()) {
          for (int streamId : it.next().getValue()) {
            soundPool.setVolume(streamId, leftVolume, rightVolume);
          }
        }
      }
    }
  }

  /**
   * Play sound with all set parameters and keep track of it in streams collection.
   * @param url Sound file.
   * @param soundId Sound ID.
   * @param loop Whether to loop forever.
   * @param rate Playback rate.
   * @param pan Panning.
   * @param volume Volume.
   * @return StreamID For audio stream.
   */
  final synchronized int playAndTrack(String url, int soundId, boolean loop, float rate, float pan, float volume) {
    float q = volume * (enabled ? leftVolume : 0.0f);
    float effectiveLeftVolume = q * (1 - clamp(pan, 0.0f, 1.0f));
    q = volume * (enabled ? rightVolume : 0.0f);
    float effectiveRightVolume = q * (1 - clamp(-pan, 0.0f, 1.0f));
    float effectiveRate = clamp(DEFAULT_RATE * rate, 0.5f, 2.0f);
    float finalLeftVolume = clamp(effectiveLeftVolume, 0.0f, 1.0f);
    float finalRightVolume = clamp(effectiveRightVolume, 0.0f, 1.0f);
    int loopValue = loop ? LOOP_FOREVER : 0;
    int streamId = soundPool.play(soundId, finalLeftVolume, finalRightVolume, PRIORITY_DEFAULT, loopValue, effectiveRate);
    synchronized (streamLock) {
      ArrayList<Integer> streams = playingStreams.get(url);
      if (streams == null) {
        streams = new ArrayList<Integer>();
        playingStreams.put(url, streams);
      }
      streams.add(streamId);
    }
    return streamId;
  }

  /**
   * Automatically pause all audio streams.
   */
  public void autoPauseAll() {
    soundPool.autoPause();
  }

  /**
   * Play a sound, loading it first if needed.
   * @param url Audio File.
   * @param loop Whether to loop forever.
   * @param rate Playback rate.
   * @param pan Panning.
   * @param volume Volume.
   * @return StreamID For audio stream.
   */
  public int playSound(String url, boolean loop, float rate, float pan, float volume) {
    Integer soundId = soundIds.get(url);
    int streamId;

    if (soundId != null) {
      streamId = playAndTrack(url, soundId, loop, rate, pan, volume);
    } else {
      soundId = preloadSound(url);
      if (soundId == INVALID_ID) {
        return INVALID_ID;
      }
      // Wait until the load listener has played the sound, or the timeout runs out.
      PendingPlay pendingPlay = new PendingPlay(this, url, loop, rate, pan, volume);
      pendingPlays.putIfAbsent(soundId, pendingPlay);
      synchronized (pendingPlay) {
        try {
          pendingPlay.wait(LOAD_TIMEOUT_MS);
        } catch (Exception e) {
          FileLogger.info(LOG_TAG, e.getMessage());
        }
      }
      streamId = pendingPlay.streamId;
      pendingPlays.remove(soundId);
    }
    return streamId;
  }

  /**
   * Stop playing an audio stream.
   * @param streamId Audio stream to stop.
   */
  public void stopStream(int streamId) {
    soundPool.stop(streamId);
    synchronized (streamLock) {
      for (String url : playingStreams.keySet()) {
        if (playingStreams.get(url).contains(streamId)) {
          playingStreams.get(url).remove(playingStreams.get(url).indexOf(streamId));
          break;
        }
      }
    }
  }

  /**
   * Get average volume between both channels.
   * @return Volume.
   */
  public float getVolume() {
    return (leftVolume + rightVolume) / 2;
  }

  /**
   * Set volume for both channels. If enabled, all playing audio streams are immediately adjusted as well.
   * @param volume Volume 0.0 to 1.0.
   */
  public void setVolume(float volume) {
    if (volume < 0) {
      volume = 0;
    }
    if (volume > 1) {
      volume = 1;
    }
    leftVolume = rightVolume = volume;
    if (!enabled) {
      return;
    }
    applyVolume(leftVolume, rightVolume);
  }

  /**
   * Stop all playing audio streams.
   */
  public void stopAll() {
    synchronized (streamLock)    {
      if (!playingStreams.isEmpty()) {
        Iterator<Map.Entry<String, ArrayList<Integer>>> it = playingStreams.entrySet().iterator();
        while (it.hasNext()) {
          for (int streamId : it.next().getValue()) {
            soundPool.stop(streamId);
          }
        }
      }
      playingStreams.clear();
    }
  }

  /**
   * Pause all playing streams.
   */
  public void pauseAll() {
    synchronized (streamLock) {
      if (!playingStreams.isEmpty()) {
        Iterator<Map.Entry<String, ArrayList<Integer>>> it = playingStreams.entrySet().iterator();
        while (it.hasNext()) {
          for (int streamId : it.next().getValue()) {
            soundPool.pause(streamId);
          }
        }
      }
    }
  }

  /**
   * Resume all playing streams.
   */
  public void resumeAll() {
    synchronized (streamLock)    {
      if (!playingStreams.isEmpty()) {
        Iterator<Map.Entry<String, ArrayList<Integer>>> it = playingStreams.entrySet().iterator();
        while (it.hasNext()) {
          for (int streamId : it.next().getValue()) {
            soundPool.resume(streamId);
          }
        }
      }
    }
  }

  /**
   * Release sound player and reset to initial state.
   */
  public void release() {
    soundPool.release();
    synchronized (streamLock) {
      playingStreams.clear();
    }
    soundIds.clear();
    pendingPlays.clear();
    leftVolume = 0.5f;
    rightVolume = 0.5f;
    init();
  }

  /**
   * Enable or mute all streams; while disabled, volume changes are not applied.
   * @param enabled Enabled flag.
   */
  void setEnabled(boolean enabled) {
    this.enabled = enabled;
    applyVolume(enabled ? leftVolume : 0.0f, enabled ? rightVolume : 0.0f);
  }

  /**
   * Pause an audio stream.
   * @param streamId Audio stream.
   */
  public void pauseStream(int streamId) {
    soundPool.pause(streamId);
  }

  /**
   * Resume an audio stream.
   * @param streamId Audio stream.
   */
  public void resumeStream(int streamId) {
    soundPool.resume(streamId);
  }

  /**
   * Stop all streams of a sound and unload it.
   * @param url Audio file corresponding to the sound.
   */
  public void unloadSound(String url) {
    synchronized (streamLock) {
      ArrayList<Integer> streams = playingStreams.get(url);
      if (streams != null) {
        for (int streamId : streams) {
          soundPool.stop(streamId);
        }
      }
      playingStreams.remove(url);
    }
    Integer soundId = soundIds.get(url);
    if (soundId != null) {
      soundPool.unload(soundId);
      soundIds.remove(url);
    }
  }

  /**
   * Load an audio file.
   * @param url Audio file.
   * @return Sound ID.
   */
  public int preloadSound(String url) {
    Integer soundId = soundIds.get(url);
    if (soundId == null) {
      soundId = loadSound(url);
      if (soundId != INVALID_ID) {
        soundIds.put(url, soundId);
      }
    }
    return soundId;
  }

  /**
   * Automatically resume all streams that were paused by the last auto pause.
   */
  public void autoResumeAll() {
    soundPool.autoResume();
  }

}
