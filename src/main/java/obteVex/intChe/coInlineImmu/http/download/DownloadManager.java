/*
 * Process-wide singleton that downloads URLs into files under the configured cache directory.
 * scheduleInformation must be called with a DownloadConfig before any download, or
 * checkInitialized throws. download registers a DownloadTask in tasks, with optional listeners in
 * callbacks and progressCallbacks, points its request at the internal dispatcher and progress
 * listener, and hands it to the config's executor; those internal listeners later look the task up
 * in the maps and clear it. downloadToFile instead runs a task on the caller's thread with a
 * FileCallback and returns that callback's file.
 */
package obteVex.intChe.coInlineImmu.http.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import obteVex.intChe.coInlineImmu.http.download.listener.DownloadListener;
import obteVex.intChe.coInlineImmu.http.download.listener.ProgressListener;
import obteVex.intChe.coInlineImmu.http.status.callback.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.StringDecoder;

public class DownloadManager {

  /**
   * Created on the first getInstance call; the context passed to later calls is ignored.
   */
  private static DownloadManager instance;
  private DownloadConfig config;

  /**
   * In-flight asynchronous tasks, used to skip duplicate tag-and-url downloads; every access
   * synchronizes on this list.
   */
  List<DownloadTask> tasks = new ArrayList<DownloadTask>();
  /**
   * Caller listeners keyed by task, read and cleared by CallbackDispatcher when the task finishes.
   */
  Map<DownloadTask, DownloadListener> callbacks = Collections
      .synchronizedMap(new HashMap<DownloadTask, DownloadListener>());
  Map<DownloadTask, ProgressListener> progressCallbacks = Collections
      .synchronizedMap(new HashMap<DownloadTask, ProgressListener>());
  /**
   * Bound to the main looper so that outcomes and progress can be delivered on the UI thread.
   */
  Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Keyed by ResultCallback.getId(), so two callbacks with the same id overwrite each other's tag.
   */
  private Map<Integer, String> tagsById = Collections.synchronizedMap(new HashMap<Integer, String>());

  /**
   * One instance each is shared by all asynchronous tasks, and each request reports here rather
   * than to the caller's listener.
   */
  private DownloadListener internalCallback = new CallbackDispatcher(this);
  private ProgressListener internalProgress = new InternalProgressListener(this);

  private Context appContext;

  private DownloadManager(Context context) {
    // Keeps only the application context, so the singleton does not hold on to the Context passed
    // in.
    appContext = context.getApplicationContext();
  }

  public static DownloadManager getInstance(Context context) {
    if (instance == null) {
      instance = new DownloadManager(context);
    }
    return instance;
  }

  /**
   * Rejects null, and replaces any previous config for downloads started afterwards.
   */
  public synchronized void scheduleInformation(DownloadConfig config) {
    if (config == null) {
      throw new IllegalArgumentException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x6b));
    }
    this.config = config;
  }

  public File downloadToFile(File target, String tag, String url) {
    return downloadToFile(target, tag, url, null);
  }

  public File downloadToFile(File target, String tag, String url, ProgressListener progressListener) {
    return downloadToFile(target, tag, url, null, progressListener);
  }

  // Runs the download on the calling thread and returns the resulting file
  public File downloadToFile(File target, String tag, String url, ResultCallback resultCallback, ProgressListener progressListener) {
    checkInitialized();
    FileCallback fcb = new FileCallback(this);
    DownloadRequest request = new DownloadRequest(tag, url, target, fcb, progressListener);
    DownloadTask taskCache = new DownloadTask(request, this, resultCallback);
    // The task is never added to tasks, so hasTask does not see it and an asynchronous download of
    // the same tag and url can still start.
    taskCache.setCancelled(true);
    callbacks.put(taskCache, fcb);
    if (progressListener != null) {
      progressCallbacks.put(taskCache, progressListener);
    }
    // run blocks until the download ends, and getFile then returns whatever the FileCallback
    // recorded.
    taskCache.run();
    return fcb.getFile();
  }

  public void putTag(ResultCallback resultCallback, String tag) {
    tagsById.put(resultCallback.getId(), tag);
  }

  public String getTag(ResultCallback resultCallback) {
    return tagsById.get(resultCallback.getId());
  }

  public void removeTag(ResultCallback resultCallback) {
    tagsById.remove(resultCallback.getId());
  }

  public File downloadToCache(String tag, String url) {
    // Type 3 matches none of the subdirectory branches in getTargetFile, so the file goes straight
    // into the cache directory.
    File target = getTargetFile(url, 3);
    return downloadToFile(target, tag, url);
  }

  public void download(int type, String tag, String url, DownloadListener callback) {
    download(type, tag, url, callback, null);
  }

  public void download(int type, String tag, String url, DownloadListener callback, ProgressListener progressCallback) {
    download(type, tag, url, null, callback, progressCallback);
  }

  public void download(int type, String tag, String url, ResultCallback resultCallback, DownloadListener callback, ProgressListener progressCallback) {
    checkInitialized();
    // Checking and registering under one lock means two concurrent calls with the same tag and url
    // start only one task. The later call returns without registering its listeners, which are
    // then never called.
    synchronized (tasks) {
      if (hasTask(tag, url)) {
        return;
      }
      File target = getTargetFile(url, type);
      DownloadRequest request = new DownloadRequest(tag, url, target, internalCallback, internalProgress);
      DownloadTask task = new DownloadTask(request, this, resultCallback);
      tasks.add(task);
      if (callback != null) {
        callbacks.put(task, callback);
      }
      if (progressCallback != null) {
        progressCallbacks.put(task, progressCallback);
      }
      if (resultCallback != null) {
        putTag(resultCallback, request.getTag());
      }

      // Runs on an executor thread, submitted while the lock is still held.
      config.getExecutor().execute(task);

    }
  }

  /**
   * Callers must hold the tasks lock. A null tag is treated as empty, so it matches a request
   * whose tag reads as empty.
   */
  private boolean hasTask(String tag, String url) {
    if (tag == null) {
      tag = "";
    }
    for (DownloadTask task : tasks) {
      DownloadRequest r = task.getTask();
      if (tag.equals(r.getTag()) && url.equals(r.getUrl())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only the first matching task is updated; if nothing matches, the callback is silently not
   * attached.
   */
  public void attachListener(String tag, String url, ResultCallback resultCallback) {
    checkInitialized();
    synchronized (tasks) {
      if (tag == null) {
        tag = "";
      }
      for (DownloadTask task : tasks) {
        DownloadRequest r = task.getTask();
        if (tag.equals(r.getTag()) && url.equals(r.getUrl())) {
          task.updateProgress(resultCallback, mainHandler);
          break;
        }
      }
    }
  }

  /**
   * Types 0, 1 and 2 each add a decoded subdirectory name, any other type uses the cache directory
   * itself, and the directory is created if missing.
   */
  private File getTargetFile(String url, int type) {
    File cache = config.getCacheDir();
    if (type == 0) {
      cache = new File(cache.getAbsolutePath() + File.separator + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 0x6b, new byte[]{}));
    } else if (type == 1) {
      cache = new File(cache.getAbsolutePath() + File.separator + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x6b));
    } else if (type == 2) {
      cache = new File(cache.getAbsolutePath() + File.separator + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x6b));
    }
    if (!cache.exists()) {
      cache.mkdirs();
    }
    String fileName = generateFileName(url);
    return new File(cache, fileName);
  }

  private String generateFileName(String url) {
    // Name is hash, decoded separator, then millis: a url hash of -7 at 5000 ms gives "-7", the
    // separator, then "5000", so repeated downloads of one url get distinct files.
    return url.hashCode() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 0x6b, new byte[]{}) + System.currentTimeMillis();
  }

  private void checkInitialized() {
    if (config == null) {
      throw new IllegalStateException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x6b));
    }
  }

}
