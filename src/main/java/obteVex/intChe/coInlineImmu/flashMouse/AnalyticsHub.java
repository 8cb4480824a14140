/*
 * Singleton that turns session, page and step events into JSON bodies and hands them to
 * RequestTarget or PageLoaderState for sending to reportUrl. initSession has to run first: it
 * stores the application context, starts the duration clock, turns sending on only for a non-empty
 * reportUrl and starts an InitRetryThread. The static recordEvent family only logs until a context
 * is set. restart removes the pending ConnectTask before scheduleStart posts a new one
 * HEARTBEAT_MS later on the main looper. Retry and level values arrive through the package-private
 * setters and are read each time an event is built.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/*
 * 事件上报中心: 会话、页面和启动步骤的事件都经这里, 由 RequestTarget / PageLoaderState 发送
 * (also called SdkManager, AnalyticsManager, EventReporter, streamRaw by the callers)
 * */
public class AnalyticsHub {
    private static final AnalyticsHub instance = new AnalyticsHub();

    // 上报地址 (hidden)
    private final String reportUrl = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 77, new byte[]{});
    // POST 方式, as RequestTarget / PageLoaderState compare it
    private final String postMode = StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{});

    // 心跳间隔 (毫秒)
    private static final long HEARTBEAT_MS = 60 * 1000;

    /**
     * Static and shared by every report; it is incremented before each sent event, so the first
     * one carries 1.
     */
    public static int sequenceNumber = 0;
    /**
     * Wall-clock milliseconds set by initSession and sent as the start field of every reportEvent
     * body.
     */
    public static long sessionStart = 0;
    public static long sessionDuration = 0;

    final String logTag = AnalyticsHub.class.getName();

    // 是否支持实时回传 / 是否启动了传送
    boolean realtimeSend = true;
    /**
     * Stays false until initSession finds a non-empty reportUrl; while it is false, no report
     * leaves this class.
     */
    boolean sendEnabled = false;

    /**
     * retryLimit and sendLevel are copied into each event by reportBasic and reportEvent as the
     * retry count and the level field.
     */
    int retryLimit = 0;
    int sendLevel = 0;
    int retryLevel = 0;
    int reportInterval = 3;
    int initAttempts = 0;
    int sampleRate = 0;
    int logLevel = 0;
    int pendingCount = 0;

    OkHttpClient httpClient;
    Context context;
    Context appContext;

    /**
     * Page from the latest onPageStart; empty means no current page, which isIdle treats as idle.
     */
    private String pageName = "";
    /**
     * Started minus stopped activities, clamped so it never drops below zero; zero means paused.
     */
    private int startedCount = 0;
    private long lastTimestamp = 0;
    /**
     * elapsedRealtime at initSession; 0 means the session has not started, and getDuration then
     * returns 0.
     */
    private long startTime = 0;
    private ConnectTask connectTask;
    private Handler handler;

    public static AnalyticsHub getInstance() {
        return instance;
    }

    /**
     * The application context is stored rather than ctx itself, so no activity is held by the
     * singleton.
     */
    public void initSession(Context ctx) {
        context = ctx.getApplicationContext();
        appContext = context;
        startTime = SystemClock.elapsedRealtime();
        sessionStart = System.currentTimeMillis();
        // An empty reportUrl turns sending off for the whole session.
        sendEnabled = !TextUtils.isEmpty(reportUrl);
        updateTimestamp();
        FileLogger.debug(logTag, reportUrl);
        new InitRetryThread(this, context).start();
    }

    // 启动步骤: 记下来, 能发送时发给后台
    public void reportBasic(Context ctx, String tag, String msg) {
        FileLogger.debug(tag, msg);
        if (sendEnabled) {
            // The counter advances only while sending is on, so events that are only logged take
            // no number.
            sequenceNumber++;
            reportEvent(ctx, tag, msg, realtimeSend, retryLimit, sendLevel, sequenceNumber);
        }
    }

    // 页面事件 (activity lifecycle)
    public void reportEvent(Context ctx, String page, String event) {
        FileLogger.debug(logTag, page + " " + event);
        if (sendEnabled) {
            sequenceNumber++;
            // The arguments are swapped here: the event becomes the label and the page fills the
            // page field of the JSON.
            reportEvent(ctx, event, page, realtimeSend, retryLimit, sendLevel, sequenceNumber);
        }
    }

    public void trackEvent(Context ctx, String tag, String msg) {
        reportBasic(ctx, tag, msg);
    }

    /**
     * Builds the body (label, page, level, seq, session start and elapsed milliseconds) and sends
     * it through a RequestTarget that gets this hub as both of its first two arguments. immediate
     * and retries set its retry policy with a zero delay. Any exception, JSONException included,
     * is logged and swallowed, so callers never see a failure.
     */
    final void reportEvent(Context ctx, String label, String page, boolean immediate, int retries, int level, int seq) {
        try {
            JSONObject json = new JSONObject();
            json.put("label", label);
            json.put("page", page);
            json.put("level", level);
            json.put("seq", seq);
            json.put("start", sessionStart);
            // Elapsed time from getDuration, e.g. initSession at elapsed 5000 and a report at
            // 65000 gives 60000.
            json.put("duration", getDuration());
            RequestTarget target = new RequestTarget(this, this, ctx, reportUrl, json.toString(), 0, label, postMode);
            target.setRetryPolicy(immediate, 0, retries);
            target.send();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage() == null ? "" : e.getMessage());
        }
    }

    /**
     * The oaid report path: start and duration arrive already as strings, the sender is a
     * PageLoaderState, and sendEnabled is checked only after the body and sender are built, so a
     * disabled hub constructs the sender but never calls send.
     */
    final void sendReport(Context ctx, String label, String oaid, boolean immediate, int retries, int delay,
                          String start, String duration) {
        try {
            JSONObject json = new JSONObject();
            json.put("label", label);
            json.put("oaid", oaid);
            json.put("start", start);
            json.put("duration", duration);
            PageLoaderState sender = new PageLoaderState(this, this, ctx, reportUrl, json.toString(), 0, label, postMode);
            sender.setRetryPolicy(immediate, delay, retries);
            if (sendEnabled) {
                sender.send();
            }
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage() == null ? "" : e.getMessage());
        }
    }

    /**
     * Uses the stored context once initSession has run; before that the pair is only written to
     * FileLogger and is not kept for later.
     */
    public void recordEventDefault(String key, String value) {
        if (context != null) {
            reportBasic(context, key, value);
        } else {
            FileLogger.debug(key, value);
        }
    }

    public void trackEventWithValue(String key, String value) {
        recordEventDefault(key, value);
    }

    /**
     * trackEventWithValue, recordEvent, reportEvent, report and logMessage all end in
     * recordEventDefault on the singleton.
     */
    public static void recordEvent(String key, String value) {
        getInstance().recordEventDefault(key, value);
    }

    public static void reportEvent(String key, String value) {
        recordEvent(key, value);
    }

    public static void report(String key, String value) {
        recordEvent(key, value);
    }

    public static void logMessage(String key, String value) {
        recordEvent(key, value);
    }

    // 不上报的事件
    public static boolean isExcluded(String eventName) {
        // Only null or empty names count as excluded; isDebugKeyAllowed returns the same answer.
        return TextUtils.isEmpty(eventName);
    }

    public static boolean isDebugKeyAllowed(String eventName) {
        return isExcluded(eventName);
    }

    // 重新开始心跳
    public void restart(Context ctx) {
        // Removing the pending ConnectTask first stops restart from stacking a second heartbeat on
        // top of the first.
        if (handler != null && connectTask != null) {
            handler.removeCallbacks(connectTask);
        }
        updateTimestamp();
        scheduleStart(ctx);
    }

    public void execute() {
        if (context != null) {
            restart(context);
        }
    }

    /**
     * Creates the main-looper handler lazily and posts a fresh ConnectTask 60000 ms later. It does
     * not remove an earlier task itself; restart does that before calling it.
     */
    final void scheduleStart(Context ctx) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        connectTask = new ConnectTask(this, ctx.getApplicationContext());
        handler.postDelayed(connectTask, HEARTBEAT_MS);
    }

    public void onPageStart(String name) {
        pageName = name;
    }

    public void onPageEnd(String name) {
        // Only ending the current page clears it, so a late end for an older page leaves the
        // current one in place; a null name is ignored.
        if (name != null && name.equals(pageName)) {
            pageName = "";
        }
    }

    public void onActivityStarted(String name) {
        startedCount++;
    }

    public void onActivityStopped(String name) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    public boolean isPaused() {
        return startedCount == 0;
    }

    /**
     * Idle when no activity is started or when no page is current.
     */
    final boolean isIdle() {
        return isPaused() || TextUtils.isEmpty(pageName);
    }

    final String getPageName() {
        return pageName;
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread; any
     * exception from the lookup is logged and turns into null.
     */
    final String getOaid(Context ctx) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(ctx).getId();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage() == null ? "" : e.getMessage());
            return null;
        }
    }

    /**
     * e.g. startTime 5000 and elapsedRealtime 8000 give 3000; before initSession it gives 0.
     */
    final long getDuration() {
        return startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Wall-clock milliseconds of the latest initSession or restart.
     */
    final void updateTimestamp() {
        lastTimestamp = System.currentTimeMillis();
    }

    final void setRetryLimit(int value) {
        retryLimit = value;
    }

    final void setReportLevel(int value) {
        sendLevel = value;
    }

    final void setRetryLevel(int value) {
        retryLevel = value;
    }

    final void setSampleRate(int value) {
        sampleRate = value;
    }

    final void setLogLevel(int value) {
        logLevel = value;
    }

    final void setReportInterval(int value) {
        reportInterval = value;
    }

    /**
     * pendingCount only grows; nothing in this class resets it.
     */
    final void incrementPending() {
        pendingCount++;
    }
}
