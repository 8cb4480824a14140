/*
 * Placeholder image helpers: both status queries return 0 whatever their input, and reportImage
 * only writes a verbose log line and ignores its path and view.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.widget.ImageView;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 图片辅助类，当前实现只返回默认状态并记录日志。
 */
public class ImageHelper {
    /**
     * The log tag is computed once when the class loads.
     */
    private static final String logTag = StringDecryptor.decrypt((byte) -125,
            new byte[]{},
            new byte[]{});

    public static int getStatus() {
        return 0;
    }

    public static int getActivityStatus(Activity activity) {
        return 0;
    }

    public static void reportImage(String path, ImageView image) {
        FileLogger.verbose(logTag,
                StringDecryptor.decode(new byte[]{}, new byte[]{},
                (byte) -125));
    }
}
