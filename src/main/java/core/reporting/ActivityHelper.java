/*
 * Provides two static hooks that only log an error through LogManager under a tag decoded once at
 * class load; isEnabled always returns false and trackActivity ignores its activity.
 */
package core.reporting;

import android.app.Activity;

import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

/**
 * 活动辅助类
 */
public class ActivityHelper {

    private static final String tag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x48);

    public static boolean isEnabled() {
        LogManager.logError(tag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x48));
        return false;
    }

    public static void trackActivity(Activity activity) {
        LogManager.logError(tag, StringDecoders.decodeString(new byte[]{}, (byte) 0x48, new byte[]{}));
    }
}
