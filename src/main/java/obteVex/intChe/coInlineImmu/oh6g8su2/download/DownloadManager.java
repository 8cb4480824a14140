/*
 * Singleton that runs file downloads through DownloadTask, either queued on the configured
 * executor or run on the calling thread. scheduleInformation must supply a DownloadConfig first;
 * methods that need it call checkConfigured, which throws IllegalStateException while none is set.
 * Queued tasks live in tasks, which is also the lock, and are deduplicated by key and URL. Each
 * queued task's DownloadInfo points at the manager's shared dispatchers, while the caller's
 * listeners sit in maps keyed by task. requestTags links a DownloadRequest id to a task key, so a
 * task can tell whether a request still belongs to it.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import obteVex.intChe.coInlineImmu.net.download.listener.DownloadListener;
import obteVex.intChe.coInlineImmu.net.download.listener.ProgressListener;
import obteVex.intChe.coInlineImmu.net.request.model.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.StringDecoders;

public class DownloadManager {

	private DownloadConfig config;
	/**
	 * Guarded by synchronizing on the list itself in enqueue and attachRequest; isQueued relies on
	 * its caller holding that lock.
	 */
	List<DownloadTask> tasks = new ArrayList<DownloadTask>();
	Map<DownloadTask, DownloadListener> taskListeners = Collections.synchronizedMap(new HashMap<DownloadTask, DownloadListener>());
	Map<DownloadTask, ProgressListener> progressListeners = Collections.synchronizedMap(new HashMap<DownloadTask, ProgressListener>());
	private Context appContext;
	/**
	 * Bound to the main looper, so progress that attachRequest posts runs on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Shared dispatchers built with this manager and given to every queued task's DownloadInfo.
	 */
	private DownloadListener listener = new DownloadEventDispatcher(this);
	private ProgressListener progressDispatcher = new ProgressDispatcher(this);

	/**
	 * Keyed by DownloadRequest id; the value is the key of the task the request was queued with.
	 */
	private Map<Integer, String> requestTags = Collections.synchronizedMap(new HashMap<Integer, String>());
	private static DownloadManager instance;

	/**
	 * Keeps the application context rather than the one passed in, so the singleton does not hold
	 * a shorter-lived context.
	 */
	private DownloadManager(Context context){
		appContext = context.getApplicationContext();
	}

	/**
	 * The name is the URL's hashCode, a decoded string and the current time in milliseconds. The
	 * same URL downloaded twice therefore gets distinct names unless both calls fall in the same
	 * millisecond.
	 */
	private  static String buildFileName(String url){
		return url.hashCode() + StringDecoders.decodeString(new byte[]{}, (byte) -121, new byte[]{}) + System.currentTimeMillis();
	}

	private void checkConfigured(){
		if(config == null){
			throw new IllegalStateException(StringDecoders.decodeReordered((byte) -121, new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Compares the first argument with each task's key and the second with its URL; a null key is
	 * treated as DownloadConfig's EMPTY. The caller must hold the tasks lock.
	 */
	private   boolean isQueued(String url, String downloadPath){
		if(url == null){
			url = DownloadConfig.getEmpty();
		}
		for(DownloadTask task: tasks){
			DownloadInfo info = task.getInfo();
			if(url.equals(info.getKey()) && downloadPath.equals(info.getUrl())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Created on the first call; the context passed to later calls is ignored.
	 */
	public static DownloadManager getInstance(Context context){
		if(instance == null){
			instance = new DownloadManager(context);
		}
		return instance;
	}

	/**
	 * Types 0, 1 and 2 each append a subfolder to the configured directory; any other value keeps
	 * the directory itself. The folder is created when absent, and then a name from buildFileName
	 * is added.
	 */
	private File resolveFile(String url, int downloadPath) {
		File cacheDir = config.getCacheDir();
		if ( downloadPath == 0) {
			cacheDir = new File(cacheDir.getAbsolutePath() + File.separator + StringDecoders.decodeString(new byte[]{}, (byte) -121, new byte[]{}));
		} else if ( downloadPath == 1) {
			cacheDir = new File(cacheDir.getAbsolutePath() + File.separator + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -121));
		} else if ( downloadPath == 2) {
			cacheDir = new File(cacheDir.getAbsolutePath() + File.separator + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -121));
		}

		if(!cacheDir.exists()){
			cacheDir.mkdirs();
		}
		String fileName = buildFileName(url);
		File file = new File(cacheDir, fileName);
		return file;
	}

	public void enqueue(int type, String key, String url, DownloadListener listener){
		enqueue(type, key, url, listener, null);
	}

	public String getRequestTag(DownloadRequest request) {
		return requestTags.get(request.getId());
	}

	public void removeRequestTag(DownloadRequest request) {
		requestTags.remove(request.getId());
	}

	public File downloadSync(String downloadPath, String url){
		// Type 3 matches none of resolveFile's branches, so the file goes directly into the
		// configured directory.
		final File file = resolveFile(url, 3);
		return downloadSync(file, downloadPath, url);
	}

	public void putRequestTag(DownloadRequest request, String url) {
		requestTags.put(request.getId(), url);
	}

	/**
	 * Replaces any earlier config; null is rejected with IllegalArgumentException.
	 */
	public synchronized void scheduleInformation(DownloadConfig information){
		if(information == null){
			throw new IllegalArgumentException(StringDecoders.decodeString(new byte[]{}, (byte) -121, new byte[]{}));
		}
		config = information;
	}

	/**
	 * Hands the request to the first queued task with this key and URL. A null key matches tasks
	 * with the EMPTY key, and nothing happens when no task matches.
	 */
	public void attachRequest(String downloadPath, String url, DownloadRequest request) {
		checkConfigured();
		synchronized (tasks) {
			if (downloadPath == null) {
				downloadPath = DownloadConfig.getEmpty();
			}
			for (DownloadTask task : tasks) {
				DownloadInfo info = task.getInfo();
				if (downloadPath.equals(info.getKey()) && url.equals(info.getUrl())) {
					task.attachRequest(request, handler);
					break;
				}
			}
		}
	}

	public void enqueue(int type, String key, String url, DownloadListener listener, ProgressListener progressListener){
		enqueue(type, key, url, null, listener, progressListener);
	}

	/**
	 * When a task with the same key and URL is already queued, nothing happens, and this call's
	 * listeners and request are dropped.
	 */
	public void enqueue(int type, String key, String url, DownloadRequest request, DownloadListener listener, ProgressListener progressListener){
		checkConfigured();
		synchronized(tasks){
			boolean queued = isQueued(key, url);
			if(!queued){
				final File file = resolveFile(url, type);
				// The DownloadInfo gets the manager's shared dispatchers; the caller's own
				// listeners are stored separately in the maps keyed by this task.
				DownloadInfo info = new DownloadInfo(key, url, file, this.listener, progressDispatcher);
				DownloadTask task = new DownloadTask(info, this, request);
				tasks.add(task);
				if(listener != null){
					taskListeners.put(task, listener);
				}
				if(progressListener != null){
					progressListeners.put(task, progressListener);
				}
				if(request != null){
					// Records the task key against the request id, so DownloadTask.isStale can
					// later tell whether the request has moved to another task.
					putRequestTag(request,info.getKey());
				}
				// Submitted while still holding the tasks lock, so an executor that runs tasks
				// inline would run the whole download under that lock.
				config.getExecutor().execute(task);
			}
		}
	}

	public File downloadSync(File file, String downloadPath,String url){
		return downloadSync(file, downloadPath, url, null);
	}

	public File downloadSync(File file, String downloadPath,String url, ProgressListener progressListener){
		return downloadSync(file, downloadPath, url, null, progressListener);
	}

	/**
	 * Runs the task on the calling thread and blocks until it ends, then returns the file reported
	 * by the SyncDownloadListener, which serves both as the task's listener and as its
	 * taskListeners entry.
	 */
	public File downloadSync(File file, String downloadPath,String url, DownloadRequest request, ProgressListener progressListener){
		checkConfigured();
		SyncDownloadListener listener = new SyncDownloadListener(this);
		DownloadInfo info = new DownloadInfo(downloadPath, url, file, listener, progressListener);
		// Unlike enqueue, the task is never added to tasks, so synchronous downloads are not
		// deduplicated and attachRequest cannot find them.
		DownloadTask task = new DownloadTask(info, this, request);
		task.setSynchronous(true);
		taskListeners.put(task, listener);
		if(progressListener != null){
			progressListeners.put(task, progressListener);
		}
		task.run();
		return listener.getDownloadedFile();
	}
}
