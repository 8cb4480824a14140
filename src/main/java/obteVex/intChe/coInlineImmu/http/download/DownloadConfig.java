/*
 * Holds a download setup built by DownloadConfigBuilder: the context, the executor that runs
 * downloads, whether that executor came from the caller, and the directory files go to. The static
 * getDownloadDir picks that directory, preferring a named subfolder of the app's external
 * downloads folder and falling back to the internal cache directory.
 */
package obteVex.intChe.coInlineImmu.http.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;

import app.codec.StringDecoder;

public class DownloadConfig {
    private static final String TAG = "";
    private final Context context;
    private final Executor executor;
    private final boolean customExecutor;
    private final File cacheDir;

    /**
     * 静态方法：获取下载目录
     *
     * @param context    上下文
     * @param folderName 下载子目录名
     * @return 外部存储状态匹配且权限检查通过时，返回外部文件下载目录下的子目录；否则或目录无法创建时返回缓存目录
     */
    public static File getDownloadDir(Context context, String folderName) {
        // Stays null unless the external storage state equals the decoded string and the
        // permission check passes, so in every other case the cache directory is used.
        File base = null;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}, (byte) 29)
                .equals(Environment.getExternalStorageState()) && hasRequiredPermission(context)) {
            base = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName);
        }
        // An existing directory, or one that mkdirs manages to create, is returned; if creation
        // fails the cache directory is returned instead.
        if (base != null && (base.exists() || base.mkdirs())) {
            return base;
        }
        return context.getCacheDir();
    }

    /**
     * 检查调用方或自身是否已获得所需权限。
     */
    private static boolean hasRequiredPermission(Context context) {
        return context.checkCallingOrSelfPermission(StringDecoder.deobfuscate((byte) 29,
                new byte[]{},
                new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }


    public Context getContext() {
        return context;
    }

    public boolean isCustomExecutor() {
        return customExecutor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Package-private, so configs come from DownloadConfigBuilder.build, which fills in defaults
     * before these fields are copied.
     */
    DownloadConfig(DownloadConfigBuilder builder) {
        context = builder.context;
        executor = builder.executor;
        customExecutor = builder.customExecutor;
        cacheDir = builder.cacheDir;
    }

    static String getTag() {
        return TAG;
    }
}
