/*
 * Stub device-info source that writes one verbose log line and returns an empty string, never
 * null, whatever context it is given.
 */
package obteVex.intChe.coInlineImmu;

import android.content.Context;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 设备信息工具类，当前实现返回空字符串。
 */
public class DeviceInfo {
    /**
     * The tag is computed once at class load.
     */
    private static final String tag = StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -53);

    public static String getDeviceInfo(Context context) {
        FileLogger.verbose(tag,
                StringDecryptor.deobfuscate(new byte[]{}, (byte) -53, new byte[]{}));
        return "";
    }
}
