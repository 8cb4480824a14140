/*
 * Holds the settings a DownloadManager reads: application context, executor, a flag and a
 * directory, all copied once from a DownloadConfigBuilder and exposed through getters. The static
 * resolveDownloadDir picks a download folder. It prefers a subfolder of the app's external
 * Downloads files directory when both the storage-state check and the permission check pass, and
 * otherwise falls back to the internal cache directory.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;

import app.codec.StringDecoders;

public class DownloadConfig {

	private static final String EMPTY = "";

	/**
	 * 应用外部下载目录下的子目录，不可用时返回缓存目录
	 * @param	subPath 文件存储的子路径
	 * @return	可用的下载文件目录
	 */
	public static File resolveDownloadDir(Context context, String subPath){
		File cacheDir = null;
		// Both tests must hold; if either fails, cacheDir stays null and the fallback below
		// applies.
		if (StringDecoders.decodeString(new byte[]{}, (byte) 40, new byte[]{}).equals(Environment.getExternalStorageState())
				&& hasStoragePermission(context)){
            cacheDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    subPath);
		}

		// Falls back when no external path was chosen, or when that path is missing and mkdirs
		// fails, so callers get the cache directory instead of a folder that could not be created.
		if(cacheDir == null || (!cacheDir.exists() && !cacheDir.mkdirs())){
			cacheDir = context.getCacheDir();
		}

		return cacheDir;
	}

	static String getEmpty(){
		return EMPTY;
	}

	private static boolean hasStoragePermission(Context context){
		return context.checkCallingOrSelfPermission(StringDecoders.decodeString(new byte[]{}, (byte) 40, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
	}

	private final Context context;
	private final Executor executor;
	private final boolean external;
	private final File cacheDir;

	public Context getContext() {
		return context;
	}

	public boolean isExternal(){
		return external;
	}

	public Executor getExecutor() {
		return executor;
	}

	public File getCacheDir() {
		return cacheDir;
	}

	DownloadConfig(DownloadConfigBuilder config){
		this.context = config.appContext;
		this.executor = config.executor;
		// external mirrors the builder's executorProvided flag, not any storage location.
		this.external = config.executorProvided;
		this.cacheDir = config.directory;
	}

}
