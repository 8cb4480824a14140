/*
 * Opens a URL by starting an Intent from the current activity. Empty input is ignored, a default
 * prefix is added when the URL starts with neither of two accepted prefixes, and any exception
 * from building or starting the intent is logged and swallowed.
 */
package obteVex.intChe.coInlineImmu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * URL打开工具类，通过Intent打开指定的URL。
 */
public class UrlOpener {
    /**
     * The tag for the first error log is computed once at class load.
     */
    private static String logTag = StringDecryptor.deobfuscate(new byte[]{}, (byte) 112, new byte[]{});

    public static void openUrl(String url) {
        FileLogger.verbose(StringDecryptor.deobfuscate(new byte[]{}, (byte) 112, new byte[]{}),
                StringDecryptor.deobfuscate(new byte[]{}, (byte) 112,
                new byte[]{}) + url);
        // Null or empty URLs return right after the log line, before any prefix handling.
        if (true == TextUtils.isEmpty(url)) {
            return;
        }
        // 缺少前缀时补上默认前缀
        if (!url.startsWith(StringDecryptor.decrypt((byte) 112, new byte[]{},
                new byte[]{}))
                && !url.startsWith(StringDecryptor.deobfuscate(new byte[]{},
                (byte) 112, new byte[]{}))) {
            // An input that matches neither prefix becomes the default prefix followed by the
            // original text; an input that matches either prefix is left as is.
            url = StringDecryptor.decrypt((byte) 112, new byte[]{},
                    new byte[]{}) + url;
        }
        // If this returns null, the startActivity call inside the try throws NullPointerException,
        // which the catch logs.
        Context context = programmerExport.getActivity();
        try {
            FileLogger.debug(UrlOpener.class.getName(),
                    StringDecryptor.decrypt((byte) 112,
                    new byte[]{}, new byte[]{}) + url);
            Intent intent = new Intent(StringDecryptor.decode(new byte[]{},
                    new byte[]{}, (byte) 112));
            intent.setData(Uri.parse(url));
            // Failures such as no activity able to handle the intent are caught here rather than
            // passed to the caller.
            context.startActivity(intent);
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            FileLogger.info(StringDecryptor.decode(new byte[]{},
                    new byte[]{}, (byte) 112), e.getMessage());
        }
    }
}
