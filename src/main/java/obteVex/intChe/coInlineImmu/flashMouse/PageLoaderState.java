/*
 * Sends one HTTP request built from a URL, a mode and a JSON payload through an OkHttp client kept
 * on a shared session object, and resends it after failures with a fixed or linearly growing wait.
 * send picks a form POST or a plain GET from the mode. Both paths rebuild the session client with
 * this object's connect timeout and enqueue an asynchronous call whose callback gets this object
 * and the sending thread's id. retry counts attempts against the session's reportInterval, sleeps,
 * resends, and past the limit posts a JSON failure report.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.content.Context;
import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.codec.StringDecoders;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class PageLoaderState {

    private String url;
    String token;
    private String payload;
    String mode;
    private AnalyticsHub listener;
    private Context context;

    /**
     * Retry counter for the whole life of this object; it is only incremented, never reset, so
     * every retry call adds to the same total.
     */
    private int attempts;
    /**
     * When true, every retry waits baseDelay seconds; when false, the wait grows by delayStep per
     * attempt. Both are set only through setRetryPolicy and start at false, 0 and 0.
     */
    private boolean delayed;
    private int baseDelay;
    private int delayStep;
    private String timestamp;
    private long timeoutSeconds;

    /**
     * Shared hub that owns the HTTP client, the attempt limit (reportInterval) and appContext;
     * both request paths replace its client, so other users of the same session see the new
     * timeout.
     */
    final AnalyticsHub session;

    public PageLoaderState(AnalyticsHub session, AnalyticsHub listener, Context context,
                            String url, String payload, long timeoutSeconds, String token, String mode) {
        this.session = session;
        attempts = 0;
        delayed = false;
        baseDelay = 0;        delayStep = 0;
        timestamp = "";
        // Default connect timeout, kept unless the caller passes a positive value: 0 or -5 leaves
        // 30 seconds, 15 gives 15 seconds.
        this.timeoutSeconds = 30L;
        this.url = url;
        this.token = token;
        this.payload = payload;
        this.mode = mode;
        this.listener = listener;
        this.context = context;
        if (timeoutSeconds > 0) {
            this.timeoutSeconds = timeoutSeconds;
        }
        refreshTimestamp();
    }

    // mode: 选择以 POST 表单或 GET 方式请求
    // url: 请求地址
    // payload: 请求参数，按 json 字符串解析
    final void send()
    {
        // Only an exact match with the decoded constant sends a POST; any other mode, null
        // included, falls through to GET because equals(null) is false.
        if (StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}).equals(mode))
        {
            postRequest();
        }
        else
        {
            fetch();
        }
    }

    private void postRequest() {
        try {
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}));
            long threadId = Thread.currentThread().getId();
            // The client is created lazily on first use and then reused through the session.
            if (session.httpClient == null) {
                session.httpClient = new OkHttpClient();
            }

            // newBuilder derives a client that keeps the old one's configuration and only swaps
            // the connect timeout, and the result replaces the session's client on each send.
            session.httpClient = session.httpClient.newBuilder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS).build();

            FormBody.Builder builder = new FormBody.Builder();
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}));
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + timeoutSeconds);
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45) + token);
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45) + payload);
            // Payload parsing has its own catch, so malformed JSON is only logged and the request
            // still goes out with whatever fields were added before the failure, or an empty form
            // if none were.
            try {
                JSONObject json = new JSONObject(payload);
                Iterator<String> it = json.keys();

                while (it.hasNext()) {
                    String key = it.next();
                    System.out.println(key);
                    LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + key + StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}) + json.getString(key));
                    // Each top-level key becomes one form field; getString turns non-string values
                    // into text, and a key whose value is JSON null throws and stops the loop.
                    builder.add(key, json.getString(key));
                }
            } catch (Exception e) {
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), e.getMessage());
            }
            FormBody formBody = builder.build();
            String apiUrl = url;

            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + url);
            Request request = new Request.Builder().url(apiUrl).post(formBody).build();
            // The id of the thread that enqueued the call is handed to the callback along with
            // this object, so both can match log lines across the asynchronous hop.
            session.httpClient.newCall(request).enqueue(new ResponseCallback(this, threadId));
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), e.getMessage()==null?"":e.getMessage());
            // Any failure while building or enqueueing hands off to retry with this object's own
            // mode, so the resend takes the same POST or GET path.
            retry(mode, e.getMessage());
        }
    }

    /**
     * GET variant: Request.Builder defaults to GET, and the payload is only logged here, never
     * added to the URL or a body.
     */
    private void fetch() {
        try {
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}));
            long threadId = Thread.currentThread().getId();
            if (session.httpClient == null) {
                session.httpClient = new OkHttpClient();
            }
            session.httpClient = session.httpClient.newBuilder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS).build();

            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}));
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + timeoutSeconds);
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45) + token);
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + threadId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45) + payload);
            String apiUrl = url;
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + url);
            Request request = new Request.Builder().url(apiUrl).build();
            // Same lazy client setup as the POST path, but the call is enqueued with
            // FetchErrorCallback instead of ResponseCallback.
            session.httpClient.newCall(request).enqueue(new FetchErrorCallback(this, threadId));
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), e.getMessage()==null?"":e.getMessage());
            retry(mode, e.getMessage());
        }
    }

    private void refreshTimestamp() {
        // Stores the current epoch milliseconds as text, for example "1700000000000"; it runs
        // once, in the constructor.
        timestamp = "" + System.currentTimeMillis();
    }

    /**
     * Copies optional integer settings from a JSON object into the listener; it returns early,
     * changing nothing, if the JSON, the listener or the session's appContext is null.
     */
    private void applyConfig(JSONObject json) {
        try {
            if (json == null) {
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}));
                return;
            }

            if (listener == null) {
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}));
                return;
            }

            if (session.appContext == null) {
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}));
                return;
            }

            if (json.has(StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}))) {
                // has() gates each key, so absent settings leave the listener unchanged; optInt
                // returns 0 for a present value that is not a number.
                int cloudSampleRate = json.optInt(StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}));
                LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + cloudSampleRate);
                listener.setSampleRate(cloudSampleRate);
            }

            if (json.has(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}))) {
                int cloudLogLevel = json.optInt(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}));
                LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}) + cloudLogLevel);
                listener.setLogLevel(cloudLogLevel);
            }

            if (json.has(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45))) {
                int cloudThreshold = json.optInt(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45));
                LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45) + cloudThreshold);
                // The third setting is passed on as the listener's report interval; each of the
                // three keys is applied on its own, so a JSON object with only one of them updates
                // only that one.
                listener.setReportInterval(cloudThreshold);
            }
        } catch (Exception e) {
            // Any exception from a listener setter ends the remaining updates and is logged with
            // an empty text when it has no message.
            String tips = "";
            if (e.getMessage() != null) {
                tips = e.getMessage() != null ? e.getMessage() : "";
            }
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), tips);
        }
    }

    /**
     * Called with the failed request's mode and error text; it may block the calling thread for
     * the whole wait before resending.
     */
    final void retry(String mode, String message) {
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}));
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}) + attempts);
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}) + delayed);
        retry:{
            try {
                // TextUtils.isEmpty is true for null as well, so a missing message becomes an
                // empty string in the failure report.
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }
                // attempts is raised before the limit checks, so the first retry runs with
                // attempts equal to 1 and the limit counts retries, not the first send.
                attempts++;
                this.listener.incrementPending();
                // with a fixed delay the request is retried after the same wait each time, up to the attempt limit
                if (delayed && attempts <= session.reportInterval) {
                    int delay = baseDelay;
                    Thread.sleep(delay * 1000);
                    if (StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}).equals(mode)) {
                        postRequest();
                    } else {
                        fetch();
                    }
                    break retry;
                }
                if (attempts <= session.reportInterval) {
                    // Linear backoff: with baseDelay 2, delayStep 3 and attempts 3 the wait is 2 +
                    // 2 * 3 = 8 seconds, i.e. sleep(8000); with reportInterval 3 the fourth retry
                    // skips both branches and reports failure.
                    int delay = baseDelay + (attempts - 1) * delayStep;
                    Thread.sleep(delay * 1000);
                    if (StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}).equals(mode)) {
                        postRequest();
                    } else {
                        fetch();
                    }
                    break retry;
                }
                // attempts exhausted: report the failure
                String tips = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45) + attempts;
                LogManager.logError(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), tips);
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45), token);
                    json.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45), message);
                    String payloadStr = json.toString();
                    LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -45) + payloadStr);
                    // The report carries the token and the last error message under two decoded
                    // keys and is posted by name, after the failure has been logged as an error.
                    programmerExport.postMessage(StringDecoders.decodeReordered((byte) -45, new byte[]{}, new byte[]{}), payloadStr);
                } catch (Exception e) {
                    LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), e.getMessage());
                }
            } catch (Exception e) {
                // Errors in the retry body itself, such as an interrupted sleep, are logged and
                // lead straight into another retry call with the same mode.
                String tips = e.getMessage() != null ? e.getMessage() : "";
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -45, new byte[]{}), tips);
                retry(mode, e.getMessage());
            }
        }
    }

    /**
     * Sets the wait rule read by retry: enabled picks the fixed wait of seconds, otherwise each
     * later attempt waits step seconds longer than the one before.
     */
    public void setRetryPolicy(boolean enabled, int seconds, int step) {
        this.delayed = enabled;
        this.baseDelay = seconds;
        this.delayStep = step;
    }
}
