/*
 * Sends one HTTP request through OkHttp and retries it on failure, either as a POST with form
 * fields built from a JSON string or as a plain GET. send picks the method from sendMode. sendPost
 * and sendGet share the OkHttpClient kept on settings, derive a per-request client with this
 * object's connect timeout, and enqueue the call with a callback that receives this object.
 * Failures raised while building or enqueuing go to scheduleRetry, which counts attempts and
 * sleeps for a fixed or growing delay before resending. Once attemptCount passes
 * settings.retryLevel, it instead posts a JSON report with label and error text through
 * programmerExport.postMessage. Call setRetryPolicy before send for the delays to take effect,
 * since they start at zero.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.content.Context;
import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import codec.StringDecryptor;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class RequestTarget {
    private String url;
    private String data;
    String label;
    String sendMode;
    private Context context;
    /**
     * Number of retries scheduled so far; starts at 0 and is raised only by scheduleRetry, never
     * reset, so a second send on the same object keeps the old count.
     */
    private int attemptCount;

    /**
     * Shared hub holding the lazily created OkHttpClient, the retry limit retryLevel read by
     * scheduleRetry, and the context checked by applyConfig.
     */
    final AnalyticsHub settings;

    /**
     * Receives an updateTimestamp call on every retry and the three integer values read by
     * applyConfig.
     */
    private AnalyticsHub callback;

    // 是否立即重试 否 则延时后重试
    private boolean immediate;

    // 单位秒
    private int delaySeconds;

    //累加的秒
    private int delayStep;

    /**
     * Set by updateTimestamp to the current time in milliseconds, written as a decimal string.
     */
    private String timestamp;

    // 单位秒
    private long timeoutSeconds;

    /**
     * Retry delays and attemptCount start at zero and immediate at false. timeoutSeconds falls
     * back to 30 unless a positive value is given, so 0 or -5 give 30 while 10 gives 10. The
     * context argument is stored here, but applyConfig checks settings.context instead.
     */
    public RequestTarget(AnalyticsHub settings, AnalyticsHub callback, Context context, String url,
                         String data, long timeoutSeconds, String label, String sendMode) {
        this.settings = settings;
        this.attemptCount = 0;
        this.immediate = false;
        this.delaySeconds = 0;
        this.delayStep = 0;
        this.timestamp = "";
        this.timeoutSeconds = 30;
        this.url = url;
        this.label = label;
        this.data = data;
        this.sendMode = sendMode;
        this.callback = callback;
        this.context = context;
        if (timeoutSeconds > 0) {
            this.timeoutSeconds = timeoutSeconds;
        }
        updateTimestamp();
    }

    final void send() {
        // Only an exact match of sendMode with the decoded mode string selects POST; any other
        // value, including null since equals(null) is false, sends GET.
        if (StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}).equals(sendMode))
        {
            sendPost();
        }
        else
        {
            sendGet();
        }
    }

    // 发送post请求的实现
    private void sendPost() {
        try {
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}));

            long threadId = Thread.currentThread().getId();

            // The client is created once on settings and reused by every later request from any
            // RequestTarget sharing those settings.
            if (settings.httpClient == null) {
                // 使用OkHttpClient
                settings.httpClient = new OkHttpClient();
            }

            // newBuilder keeps the shared client's connection pool and settings and changes only
            // the connect timeout, so each request gets its own timeout without altering the
            // shared client.
            OkHttpClient client = settings.httpClient.newBuilder().connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS).build();

            // 构建参数 目前是用的data存一个 json 把json化成各个 key value
            FormBody.Builder builder = new FormBody.Builder();

            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'));

            // 记录超时时间
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + timeoutSeconds);

            // 添加api名记录
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + label);


            // 添加参数记录
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + data);

            try
            {
                // data must be a JSON object string; each top-level key becomes one form field,
                // with its value read through getString. If parsing or a read fails, the catch
                // logs it and the body keeps whatever fields were added before the failure,
                // possibly none, and the POST is still sent.
                JSONObject json = new JSONObject(data);
                Iterator<String> iterator = json.keys();
                while(iterator.hasNext()) {
                    String key = iterator.next();
                    System.out.println(key);
                    FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}) + key + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + json.getString(key));
                    builder.add(key, json.getString(key));

                }
            }
            catch (Exception e)
            {
                FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), e.getMessage());
            }


            FormBody body = builder.build();

            final String url = this.url;
            // 记录地址
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}) + url);

            // 创建Request
            final Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();

            //new call
            Call call = client.newCall(request);

            // The call runs asynchronously. threadId, taken on the thread that built the request,
            // is passed to the callback together with this object. The outer catch only sees
            // exceptions thrown before enqueue returns.
            call.enqueue(new JsonRequestCallback(this, threadId));
        } catch (Exception e) {

            // Reaching this catch means the request was never enqueued; the retry passes sendMode,
            // so it is resent with the same method.
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), e.getMessage() == null ? "" : e.getMessage());

            // 请求异常 按请求方式重试
            scheduleRetry(sendMode, e.getMessage());
        }
    }

    // 发送get请求的实现
    private void sendGet() {
        try {

            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}));

            long threadId = Thread.currentThread().getId();

            if (settings.httpClient == null) {
                //使用OkHttpClient
                settings.httpClient = new OkHttpClient();
            }

            OkHttpClient client = settings.httpClient.newBuilder().connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS).build();

            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'));

            // 记录超时时间
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + timeoutSeconds);


            // 添加api名记录
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + label);


            // 添加参数记录
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + threadId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + data);

            // For GET, data and label are only logged; the request carries nothing but the url and
            // has no body.
            final String url = this.url;

            // 记录地址
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + url);

            //创建Request
            final Request request = new Request.Builder()
                    .url(url)
                    .build();

            //new call
            Call call = client.newCall(request);

            // GET responses go to GetRequestCallback rather than the JsonRequestCallback used for
            // POST.
            call.enqueue(new GetRequestCallback(this, threadId));
        } catch (Exception e) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), e.getMessage() == null ? "" : e.getMessage());

            // 请求异常 按请求方式重试
            scheduleRetry(sendMode, e.getMessage());
        }
    }


    private void updateTimestamp() {
        this.timestamp = "" +System.currentTimeMillis();
    }

    /**
     * Reads up to three integer settings from a JSON object and hands them to callback. It logs
     * and returns early when the object, callback or settings.context is null. Each key is tested
     * with has before optInt, so an absent key leaves the callback untouched, while a present
     * non-numeric value passes 0.
     */
    private void applyConfig(JSONObject jsonObject)
    {
        try
        {
            if (jsonObject == null
            )
            {
                FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}));
                return;
            }

            if (callback == null
            )
            {
                FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}));
                return;
            }

            if (settings.context == null
            )
            {
                FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}));
                return;
            }

            if (jsonObject
                    .has(StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}))) {
                int retrylevel = jsonObject.optInt(StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}));
                FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}) + retrylevel);
                callback.setRetryLimit(retrylevel);
            }

            if (jsonObject
                    .has(StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}))) {
                int reportlevel = jsonObject.optInt(StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}));
                FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}) + reportlevel);
                callback.setReportLevel(reportlevel);
            }

            if (jsonObject
                    .has(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}))) {
                int qError = jsonObject.optInt(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}));
                FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + qError);
                callback.setRetryLevel(qError);
            }
        }
        catch (Exception e)
        {
            // Any exception in the checks or setters is only logged, with its message or an empty
            // string when the message is null.
            String errorMessage = "";
            if (e.getMessage() != null && e.getMessage() != null && e.getMessage() != null)
            {
                errorMessage = e.getMessage();
            }

            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), errorMessage);
        }
    }


    /**
     * Runs after a failed send, from this class's catch blocks. api selects the resend method by
     * the same comparison that send uses.
     */
    final void scheduleRetry(String api, String errorMessage) {

        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}));

        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}) + attemptCount);

        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}) + immediate);

        try {

            // A null or empty message becomes an empty string, so the report JSON always carries a
            // string value.
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "";
            }
            // 重试次数
            attemptCount++;

            // attemptCount is raised before the limit test, so the first retry sees 1 and the
            // limit counts retries, not the original request.
            callback.updateTimestamp();

            //及时
            if (immediate && attemptCount <= settings.retryLevel) {
                // In immediate mode the wait is a fixed delaySeconds on every attempt, for example
                // 2 seconds each time with no growth, and Thread.sleep blocks whichever thread
                // called this method. Once attemptCount exceeds settings.retryLevel, control falls
                // to the else branch and the failure is reported.
                int milliseconds = delaySeconds * 1000;
                Thread.sleep(milliseconds);
                if (StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}).equals(api))
                {
                    sendPost();
                }
                else
                {
                    sendGet();
                }
            }
            else
            {
                // With retryLevel 3, attempts 1 to 3 resend and the fourth call reports; a
                // retryLevel of 0 or less reports on the first call.
                if (attemptCount > settings.retryLevel)
                {
                    FileLogger.error(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + attemptCount);

                    // 构建json 是前端一个回调
                    try
                    {
                        // The report is a two-field JSON object holding the request label and the
                        // last error message, posted to the front end. No further send follows, so
                        // this ends the retry chain.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}), label);
                        jsonObject.put(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), errorMessage);
                        String message = jsonObject.toString();

                        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}) + message);

                        // 发送给前端
                        programmerExport.postMessage(StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}), message);
                    }
                    catch (Exception ex2)
                    {
                        FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), ex2.getMessage());
                    }
                }
                else
                {
                    // Linear back-off adds delayStep seconds to delaySeconds for each earlier
                    // retry. With delaySeconds 2 and delayStep 3, attempts 1, 2 and 3 sleep 2, 5
                    // and 8 seconds. The product is an int, so very large values can wrap. A
                    // negative result, an interruption or a failing resend throws into the catch
                    // below, whose nested scheduleRetry counts as one more attempt.
                    int milliseconds = (delaySeconds + (attemptCount - 1) * delayStep) * 1000;
                    Thread.sleep(milliseconds);
                    if (StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}).equals(api))
                    {
                        sendPost();
                    }
                    else
                    {
                        sendGet();
                    }
                }
            }
        }
        catch (Exception e)
        {
            // 记点信息
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), e.getMessage() != null ? e.getMessage() : "");

            // 出错了 同步重试
            scheduleRetry(api, e.getMessage());
        }
    }


    /**
     * Stores the retry timing read by scheduleRetry as given, in seconds, with no range check;
     * delayStep matters only when immediate is false.
     */
    public void setRetryPolicy(boolean immediate, int delaySeconds, int delayStep) {

        // 不延时
        this.immediate = immediate;
        // 单位秒
        this.delaySeconds = delaySeconds;
        // 累加的秒 次数-1 * delayStep
        this.delayStep = delayStep;
    }

}
