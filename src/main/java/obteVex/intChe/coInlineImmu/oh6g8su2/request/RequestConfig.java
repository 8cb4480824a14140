/*
 * Immutable bundle of the Android context, executor, download handler and default response
 * handler. RequestManager.scheduleInformation stores one and builds a RequestQueue from it.
 * RequestTask then takes the config from that queue to choose its download handler and its
 * fallback parser.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import android.content.Context;

import obteVex.intChe.coInlineImmu.net.request.upload.DownloadHandler;
import obteVex.intChe.coInlineImmu.net.request.response.ResponseHandler;

import java.util.concurrent.Executor;

public class RequestConfig {

    private static final String emptyString = "";
    private final Context context;
    private final boolean debug;
    private final Executor executor;
    private final DownloadHandler httpStack;
    private final ResponseHandler parser;

    static String getEmptyString() {
        return emptyString;
    }

    public ResponseHandler getParser() {
        return parser;
    }

    public Context getContext() {
        return context;
    }

    public DownloadHandler getDownloadHandler() {
        return httpStack;
    }

    public boolean isDebug() {
        return debug;
    }

    public Executor getExecutor() {
        return executor;
    }


    /**
     * Copies the builder's values once, and every field is final, so each getter returns the value
     * captured here for the life of the config.
     */
    RequestConfig(DownloadEngineBuilder builder) {
        this.context = builder.appContext;
        this.executor = builder.executor;
        this.debug = builder.executorProvided;
        this.httpStack=builder.storage;
        this.parser=builder.responseHandler;
    }

}
