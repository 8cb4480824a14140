package obteVex.intChe.coInlineImmu.http;

import evreLix.popIllinois.net.ContentType;
import evreLix.popIllinois.net.FormBodyBuilder;
import evreLix.popIllinois.net.WebCall;
import evreLix.popIllinois.net.WebCallback;
import evreLix.popIllinois.net.WebClient;
import evreLix.popIllinois.net.WebClientBuilder;
import evreLix.popIllinois.net.WebRequest;
import evreLix.popIllinois.net.WebRequestBody;
import evreLix.popIllinois.net.WebRequestBuilder;
import evreLix.popIllinois.net.WebResponse;

import app.codec.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient {

  private static final WebClient client;
  private static final int TIMEOUT_SECONDS = 30;

  static {
    WebClientBuilder builder = new WebClientBuilder();
    client = builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();
  }

  public static void cancelByTag(String tag){
    if (tag == null) return;
    List<WebCall> calls = client.dispatcher().queuedCalls();
    if (calls != null) {
      for (WebCall call : calls) {
        if (tag.equals(call.request().tag())) {
          call.cancel();
        }
      }
    }
    calls = client.dispatcher().runningCalls();
    if (calls != null) {
      for (WebCall call : calls) {
        if (tag.equals(call.request().tag())) {
          call.cancel();
        }
      }
    }
  }

  public static String fetchString(String url, Map<String, String> headers, String tag) throws IOException {
    WebRequest request = buildRequest(url, headers, tag);
    WebResponse response = execute3(request);
    if (!response.isSuccessful()) {
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().string();
  }

  public static InputStream fetchStream(String url, Map<String, String> headers, String tag) throws IOException {
    WebRequest request = buildRequest(url, headers, tag);
    WebResponse response = execute3(request);
    if (!response.isSuccessful()) {
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().byteStream();
  }

  public static String postString(String url, Map<String, String> headers, String content, String tag) throws IOException {
    WebRequest request = buildPostRequest(url, headers, content, tag);
    WebResponse response = execute3(request);
    if (!response.isSuccessful()) {
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().string();
  }

  public static String fetchFormString(String url, Map<String, String> headers, Map<String, String> formParams, String tag) throws IOException {
    WebRequest request = buildFormRequest(url, headers, formParams, tag);
    WebResponse response = execute3(request);
    if (!response.isSuccessful()) {
      throw new IOException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x2e) + response);
    }
    return response.body().string();
  }

  public static void enqueueGet(String url, Map<String, String> headers, String tag, WebCallback callback) {
    WebRequest request = buildRequest(url, headers, tag);
    enqueueRequest(request, callback);
  }

  public static void enqueuePost(String url, Map<String, String> headers, String content, String tag, WebCallback callback) {
    WebRequest request = buildPostRequest(url, headers, content, tag);
    enqueueRequest(request, callback);
  }

  public static void enqueueForm(String url, Map<String, String> headers, Map<String, String> formParams, String tag, WebCallback callback) {
    WebRequest request = buildFormRequest(url, headers, formParams, tag);
    enqueueRequest(request, callback);
  }

  public static void enqueueRequest(WebRequest request, WebCallback callback) {
    WebCall call = newCall(request);
    call.enqueue(callback);
  }

  public static WebResponse execute3(WebRequest request) throws IOException {
    WebCall call = newCall(request);
    return call.execute();
  }

  private static WebRequest buildRequest(String url, Map<String, String> headers, String tag) {
    WebRequestBuilder builder = new WebRequestBuilder()
        .url(url)
        .tag(tag);
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        builder.addHeader(entry.getKey(), entry.getValue());
      }
    }
    return builder.build();
  }

  private static WebRequest buildPostRequest(String url, Map<String, String> headers, String content, String tag) {
    WebRequestBuilder builder = new WebRequestBuilder()
        .post(WebRequestBody
            .create(ContentType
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

  private static WebRequest buildFormRequest(String url, Map<String, String> headers, Map<String, String> formParams, String tag) {
    WebRequestBuilder builder = new WebRequestBuilder()
        .url(url)
        .tag(tag);

    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        builder.addHeader(entry.getKey(), entry.getValue());
      }
    }

    FormBodyBuilder formBuilder = new FormBodyBuilder();

    if (formParams != null) {
      for (Map.Entry<String, String> entry : formParams.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue() != null ? entry.getValue() : "";
        formBuilder.add(key, value);
      }
    }

    return builder.post(formBuilder.build()).build();
  }

  private static WebCall newCall(WebRequest request) {
    return client.newCall(request);
  }
}
