/*
 * Holds one download request's inputs (URL, headers, cache key, MIME type, paths, listener, config
 * and extras) and hands them out through getters. Only the constructor sets the fields, except
 * overridePath, which setOverridePath changes. getPath decides which path is in effect, so callers
 * that need the real target should read it through getPath rather than getDefaultPath.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import obteVex.intChe.coInlineImmu.http.download.listener.DownloadListener;
import obteVex.intChe.coInlineImmu.http.download.listener.RequestConfig;

import java.util.Map;

import app.codec.StringDecoder;

/**
 * 下载请求的包装类，包含下载回调和附加字段.
 */
public class DownloadRequest {
    private String mimeType;
    private String cacheKey;
    private String defaultPath;
    private Map<String,String> headers;
    private String overridePath;
    private String url;
    private DownloadListener listener;

    private RequestConfig config;
    private RequestExtras extras;

    /**
     * overridePath stays null here, so getPath returns defaultPath until setOverridePath is given
     * a non-blank value.
     */
    public DownloadRequest(Map<String, String> headers, String cacheKey, String defaultPath, String mimeType, String url, DownloadListener listener, RequestConfig config, RequestExtras extras) {
        this.headers = headers;
        this.cacheKey = cacheKey;
        this.defaultPath = defaultPath;
        this.mimeType = mimeType;
        this.url = url;
        this.listener = listener;
        this.config = config;
        this.extras = extras;
    }

    /**
     * 返回文件类型
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * 返回默认文件路径
     */
    public String getDefaultPath() {
        return defaultPath;
    }

    /**
     * A later call replaces the earlier value, and passing null or a blank string makes getPath
     * fall back to defaultPath again.
     */
    public void setOverridePath(String path) {
        this.overridePath = path;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 优先使用设置的路径，若为空则使用默认路径
     */
    public String getPath() {
        // Blank means empty after trim, so "  " is ignored and defaultPath is returned, which may
        // itself be null. An override of "/a.txt" wins over any default.
        if (overridePath != null && !overridePath.trim().equals("")) {
            return overridePath;
        }
        return defaultPath;
    }

    public DownloadListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        // Joins listener, headers, cacheKey, defaultPath, mimeType, url, config and extras with
        // decoded separators; overridePath is left out, so the text never shows an override.
        return StringDecoder.decodeWithSeedFirst(new byte[]{ }, (byte)98, new byte[]{ }) + listener + StringDecoder.decodeWithSeedFirst(new byte[]{ }, (byte)98, new byte[]{ }) + headers
                + StringDecoder.decodeWithSeedLead((byte)98, new byte[]{ }, new byte[]{ }) + cacheKey + "'" + StringDecoder.decodeWithSeedLast(new byte[]{ }, new byte[]{ }, (byte)98)
                + defaultPath + "'" + StringDecoder.decodeWithSeedFirst(new byte[]{ }, (byte)98, new byte[]{ }) + mimeType + "'" + StringDecoder.decodeWithSeedLead((byte)98, new byte[]{ }, new byte[]{ }) + url + "'"
                + StringDecoder.decodeWithSeedLast(new byte[]{ }, new byte[]{ }, (byte)98) + config + StringDecoder.decodeWithSeedFirst(new byte[]{ }, (byte)98, new byte[]{ }) + extras + "}";
    }

    public RequestExtras getExtras() {
        return extras;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public String getUrl() {
        return url;
    }
}
