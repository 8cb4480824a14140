/*
 * Wraps one shared OkHttpClient, with 30-second connect and read timeouts, and exposes blocking
 * and asynchronous GET, raw POST and form POST calls. Each public method builds a Request with one
 * of three private builders, which set URL, tag and any headers, and then either runs it on the
 * calling thread through execute or hands it to the dispatcher through enqueueRequest. Both paths
 * go through newCall, so every call shares the client's dispatcher, and the tag set on each
 * request is what cancelByTag matches. The blocking helpers close and throw on any non-2xx
 * response, and otherwise leave the body for the caller to consume.
 */
package obteVex.intChe.coInlineImmu.http;

import okhttp3.MediaType;
import okhttp3.FormBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.codec.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient {

  /**
   * Built once in the static block and shared by every call, so all requests use one connection
   * pool and one dispatcher.
   */
  private static final OkHttpClient client;
  /**
   * Applied to connect and read only; the write timeout stays at the OkHttp default.
   */
  private static final int TIMEOUT_SECONDS = 30;

  static {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    client = builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();
  }

  /**
   * Matches with equals against the object given to Request.Builder.tag. A null tag returns at
   * once, so requests built with a null tag can never be picked out here.
   */
  public static void cancelByTag(String tag){
    if (tag == null) return;
    // Queued calls are checked first so that cancelled ones are never started; a call that moves
    // to the running list between the two passes is still caught by the second loop.
    List<Call> calls = client.dispatcher().queuedCalls();
    if (calls != null) {
      for (Call call : calls) {
        if (tag.equals(call.request().tag())) {
          call.cancel();
        }
      }
    }
    // Cancelling a running call makes a blocking execute throw IOException, or sends an enqueued
    // call to its Callback's onFailure.
    calls = client.dispatcher().runningCalls();
    if (calls != null) {
      for (Call call : calls) {
        if (tag.equals(call.request().tag())) {
          call.cancel();
        }
      }
    }
  }

  /**
   * Blocking GET whose body is read fully into a String, which also releases the response. It
   * throws on transport errors and on any status outside 200–299.
   */
  public static String fetchString(String url, Map<String, String> headers, String tag) throws IOException {
    Request request = buildRequest(url, headers, tag);
    Response response = execute(request);
    if (!response.isSuccessful()) {
      // The caller never sees this response, so it is closed here to free its connection before
      // the exception is raised.
      response.close();
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().string();
  }

  /**
   * The returned stream keeps the response open, so the caller must close it to release the
   * connection.
   */
  public static InputStream fetchStream(String url, Map<String, String> headers, String tag) throws IOException {
    Request request = buildRequest(url, headers, tag);
    Response response = execute(request);
    if (!response.isSuccessful()) {
      response.close();
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().byteStream();
  }

  public static String postString(String url, Map<String, String> headers, String content, String tag) throws IOException {
    Request request = buildPostRequest(url, headers, content, tag);
    Response response = execute(request);
    if (!response.isSuccessful()) {
      response.close();
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().string();
  }

  /**
   * Sends a POST with a form-encoded body built from formParams, not a GET.
   */
  public static String fetchFormString(String url, Map<String, String> headers, Map<String, String> formParams, String tag) throws IOException {
    Request request = buildFormRequest(url, headers, formParams, tag);
    Response response = execute(request);
    if (!response.isSuccessful()) {
      response.close();
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().string();
  }

  public static void enqueueGet(String url, Map<String, String> headers, String tag, Callback callback) {
    Request request = buildRequest(url, headers, tag);
    enqueueRequest(request, callback);
  }

  public static void enqueuePost(String url, Map<String, String> headers, String content, String tag, Callback callback) {
    Request request = buildPostRequest(url, headers, content, tag);
    enqueueRequest(request, callback);
  }

  public static void enqueueForm(String url, Map<String, String> headers, Map<String, String> formParams, String tag, Callback callback) {
    Request request = buildFormRequest(url, headers, formParams, tag);
    enqueueRequest(request, callback);
  }

  /**
   * The Callback runs on an OkHttp dispatcher thread, not the caller's thread, and must close the
   * Response it receives.
   */
  public static void enqueueRequest(Request request, Callback callback) {
    Call call = newCall(request);
    call.enqueue(callback);
  }

  /**
   * Blocks until headers arrive; the caller owns the returned Response and must close it.
   */
  public static Response execute(Request request) throws IOException {
    Call call = newCall(request);
    return call.execute();
  }

  /**
   * No method is set, so the builder's default GET is used.
   */
  private static Request buildRequest(String url, Map<String, String> headers, String tag) {
    Request.Builder builder = new Request.Builder()
        .url(url)
        .tag(tag);
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        builder.addHeader(entry.getKey(), entry.getValue());
      }
    }
    return builder.build();
  }

  /**
   * Same as buildRequest but with a string body whose media type comes from the decoded constant.
   */
  private static Request buildPostRequest(String url, Map<String, String> headers, String content, String tag) {
    Request.Builder builder = new Request.Builder()
        .post(RequestBody
            .create(MediaType
                .parse(StringDecoder.decodeWithSeedLead((byte) 0x2e, new byte[]{}, new byte[]{})), content))
        .url(url)
        .tag(tag);

    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        builder.addHeader(entry.getKey(), entry.getValue());
      }
    }
    return builder.build();
  }

  /**
   * Headers are added before the form body, then the method becomes POST in the final build.
   */
  private static Request buildFormRequest(String url, Map<String, String> headers, Map<String, String> formParams, String tag) {
    Request.Builder builder = new Request.Builder()
        .url(url)
        .tag(tag);

    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        builder.addHeader(entry.getKey(), entry.getValue());
      }
    }

    FormBody.Builder formBuilder = new FormBody.Builder();

    if (formParams != null) {
      for (Map.Entry<String, String> entry : formParams.entrySet()) {
        String key = entry.getKey();
        // A null value is sent as an empty field rather than dropped, so {a=null} encodes as "a=".
        // A null formParams sends an empty form.
        String value = entry.getValue() != null ? entry.getValue() : "";
        formBuilder.add(key, value);
      }
    }

    return builder.post(formBuilder.build()).build();
  }

  /**
   * The only place calls are created, so every request goes through the shared client.
   */
  private static Call newCall(Request request) {
    return client.newCall(request);
  }
}
