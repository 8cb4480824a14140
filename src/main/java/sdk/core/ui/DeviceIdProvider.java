/*
 * Logs the request and always returns an empty string. The context argument is not read.
 */
package sdk.core.ui;

import android.content.Context;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class DeviceIdProvider
{
    /**
     * Computed once at class load and reused on every call.
     */
    private static final String logTag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 17);

    public static String getDeviceId(Context context)
    {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 17, new byte[]{}, new byte[]{}));
        return "";
    }
}
