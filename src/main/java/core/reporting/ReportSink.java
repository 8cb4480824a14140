/*
 * Keeps report settings (app key, device id, channel, region, a cached id and one event listener)
 * in static fields set and read through plain accessors. notifyListener forwards an event to the
 * current listener when one is set, and resolveId returns the cached id or, when it is null or
 * empty, logs and falls back to ResolutionHelper.evResolutionMulti().
 */
package core.reporting;

import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import sdk.core.ui.ResolutionHelper;

public class ReportSink {

    private static final String tag = StringDecoders.decodeString(new byte[]{}, (byte) 0x3E, new byte[]{});

    /**
     * Starts empty, so resolveId takes the fallback path until setCachedId stores a non-empty
     * value.
     */
    private static String cachedId = "";

    private static String appKey = "";

    private static String channel = "";

    private static String deviceId = "";

    /**
     * 事件监听器
     */
    private static EventListener listener = null;

    private static String region = StringDecoders.decodeString(new byte[]{}, (byte) 0x3E, new byte[]{});

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setListener(EventListener listener) {
        ReportSink.listener = listener;
    }

    public static void setCachedId(String id) {
        cachedId = id;
    }

    public static void notifyListener(String eventName, Integer eventType, String payload) {
        // Reads the field once into a local so the null check and the call use the same listener
        // even if setListener runs in between.
        EventListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onEvent(eventName, eventType, payload);
        }
    }

    public static void setChannel(String channelKey) {
        channel = channelKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static String resolveId() {
        String id = cachedId;
        // 未设置时记录日志并回退到解析结果
        if (id == null || id.isEmpty()) {
            LogManager.log(tag, StringDecoders.decodeString(new byte[]{}, (byte) 0x3E, new byte[]{}));
            return ResolutionHelper.evResolutionMulti();
        }
        return cachedId;
    }

    public static void setRegion(String regionKey) {
        region = regionKey;
    }

    public static String getRegion() {
        return region;
    }

    public static String getAppKey() {
        return appKey;
    }
}
