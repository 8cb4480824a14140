/*
 * Mutable holder for one request's headers, tag, URL, base URL, body, listener, progress listener
 * and options. RequestManager creates it, and RequestTask reads it and passes it to the download
 * handler. After construction only the redirected URL changes: RequestTask sets it from the
 * options' storage strategy, and getEffectiveUrl prefers it over the original URL.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import obteVex.intChe.coInlineImmu.net.request.callback.ResultCallback;
import obteVex.intChe.coInlineImmu.net.request.callback.ProgressListener;

import java.util.Map;

import app.codec.StringDecoders;

public class RequestParams {

    private Map<String, String> headers;
    private String tag;
    private String url;
    private String baseUrl;
    private ResultCallback listener;
    private ProgressListener cacheEntry;
    private String body;
    private RequestOptions options;

    /**
     * Null until RequestTask.run resolves a URL through a storage strategy.
     */
    private String redirectedUrl;

    /**
     * Keeps references as given, so the caller's headers map is shared rather than copied, and
     * later changes to it are visible here.
     */
    public RequestParams(Map<String, String> headers,String tag, String url ,String baseUrl,String body, ResultCallback listener, ProgressListener cacheEntry,RequestOptions options) {
        this.headers = headers;
        this.tag = tag;
        this.url = url;
        this.baseUrl = baseUrl;
        this.body = body;
        this.listener = listener;
        this.cacheEntry = cacheEntry;
        this.options = options;
    }
    public String getBody() {
        return body;
    }
    public String getBaseUrl() {
        return baseUrl;
    }
    public String getUrl() {
        return url;
    }

    public void setRedirectedUrl(String redirectedUrl) {
        this.redirectedUrl = redirectedUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * A null, empty or whitespace-only redirect falls back to the original URL. For example, a
     * redirect of two spaces trims to an empty string and yields url, while any other redirect is
     * returned untrimmed.
     */
    public String getEffectiveUrl() {
        if(redirectedUrl==null || redirectedUrl.trim().equals("")){
            return url;
        }
        return redirectedUrl;
    }

    public ResultCallback getListener() {
        return listener;
    }


    @Override
    public String toString() {
        // Puts a decoded label before each field, wraps tag, URL, base URL and body in
        // apostrophes, and closes with a brace. The listener, headers, progress listener and
        // options appear through their own toString.
        return StringDecoders.decodeReordered((byte) -25, new byte[] {  }, new byte[] {  }) + listener + StringDecoders.decodeReordered((byte) -25, new byte[] {  }, new byte[] {  }) + headers + StringDecoders.decodeReordered((byte) -25, new byte[] {  }, new byte[] {  }) + tag + '\'' + StringDecoders.decodeTrailing(new byte[] {  }, new byte[] {  }, (byte) -25) + url + '\'' + StringDecoders.decodeString(new byte[] {  }, (byte) -25, new byte[] {  }) + baseUrl + '\'' + StringDecoders.decodeString(new byte[] {  }, (byte) -25, new byte[] {  }) + body + '\'' + StringDecoders.decodeTrailing(new byte[] {  }, new byte[] {  }, (byte) -25) + cacheEntry + StringDecoders.decodeReordered((byte) -25, new byte[] {  }, new byte[] {  }) + options + '}';
    }

    public RequestOptions getOptions() {
        return options;
    }

    public String getTag() {
        return tag;
    }

    public ProgressListener getCacheEntry() {
        return cacheEntry;
    }
}
