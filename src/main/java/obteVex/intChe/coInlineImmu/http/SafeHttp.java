/*
 * Thin facade over HttpClient for callers that prefer a null result to an exception. Each blocking
 * call catches IOException, logs its message through FileLogger under TAG and returns null, and
 * the shorter overloads pass null headers and tag. Requests made through those overloads carry no
 * tag, so cancelByTag cannot select them. The asynchronous methods forward directly, so their
 * failures reach the Callback instead of the log.
 */
package obteVex.intChe.coInlineImmu.http;

import okhttp3.Callback;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class SafeHttp {

  private static final String TAG = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 0x42, new byte[]{});

  public static void cancelByTag(String tag){
    HttpClient.cancelByTag(tag);
  }

  /**
   * Only IOException is caught; anything else thrown while building or running the request reaches
   * the caller. On success the caller must close the returned stream.
   */
  public static InputStream fetchStream(String url, Map<String, String> headers, String tag) {
    try {
      return HttpClient.fetchStream(url, headers, tag);
    } catch (IOException e) {
      FileLogger.info(TAG, e.getMessage());
    }
    return null;
  }

  public static InputStream fetchStream(String url) {
    return fetchStream(url, null, null);
  }

  public static String postString(String url, Map<String, String> headers, String content, String tag) {
    try {
      return HttpClient.postString(url, headers, content, tag);
    } catch (IOException e) {
      FileLogger.info(TAG, e.getMessage());
    }
    return null;
  }

  public static String postString(String url, String content) {
    return postString(url, null, content, null);
  }

  /**
   * Failures are not logged here; they go to the Callback's onFailure.
   */
  public static void postAsync(String url, String content, Callback callback) {
    HttpClient.enqueuePost(url, null, content, null, callback);
  }

  public static String fetchString(String url, Map<String, String> headers, String tag) {
    try {
      return HttpClient.fetchString(url, headers, tag);
    } catch (IOException e) {
      FileLogger.info(TAG, e.getMessage());
    }
    return null;
  }

  public static String fetchString(String url) {
    return fetchString(url, null, null);
  }

  public static String fetchFormString(String url, Map<String, String> headers, Map<String, String> formParams, String tag) {
    try {
      return HttpClient.fetchFormString(url, headers, formParams, tag);
    } catch (IOException e) {
      FileLogger.info(TAG, e.getMessage());
    }
    return null;
  }

  public static String fetchFormString(String url, Map<String, String> formParams) {
    return fetchFormString(url, null, formParams, null);
  }

  public static void enqueueGet(String url, Callback callback) {
    HttpClient.enqueueGet(url, null, null, callback);
  }

  public static void enqueueForm(String url, Map<String, String> formParams, Callback callback) {
    HttpClient.enqueueForm(url, null, formParams, null, callback);
  }
}
