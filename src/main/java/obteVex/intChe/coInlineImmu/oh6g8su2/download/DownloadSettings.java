/*
 * Copies a DownloaderBuilder's context, executor, flag, handler and parser into final fields once,
 * at construction, and exposes them read-only. The constructor is package-private, so only code in
 * this package can create instances.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import android.content.Context;

import obteVex.intChe.coInlineImmu.oh6g8su2.download.handler.DownloadHandler;
import obteVex.intChe.coInlineImmu.http.download.parser.ResponseParser;

import java.util.concurrent.Executor;

/**
 * 下载设置.
 */
public class DownloadSettings {

    private static final String emptyValue;
    private final Context context;
    private final Executor executor;
    private final boolean enabled;
    private final DownloadHandler handler;
    private final ResponseParser callback;

    static {
        emptyValue = "";
    }

    static String getEmptyValue() {
        return emptyValue;
    }

    public ResponseParser getCallback() {
        return callback;
    }

    public Context getContext() {
        return context;
    }

    public DownloadHandler getHandler() {
        return handler;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Executor getExecutor() {
        return executor;
    }

    DownloadSettings(DownloaderBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        // isEnabled reports the builder's customExecutor flag rather than a separate setting.
        this.enabled = builder.customExecutor;
        // handler and callback are taken from the builder's fetcher and parser fields
        // respectively.
        this.handler = builder.fetcher;
        this.callback = builder.parser;
    }

}
