/*
 * Static gate that limits how often something is shown: markShown records the current time,
 * isExpired reports whether the remotely configured interval has passed since then, and
 * remainingMillis gives the time still to wait. Its fields are static, so every caller shares the
 * same timestamp.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import app.codec.StringDecoders;

public class AdTimer {
    private static String logTag = StringDecoders.decodeReordered((byte)28, new byte[]{}, new byte[]{});
    /**
     * Stays 0 until markShown runs, so before the first show the elapsed time equals the whole
     * current epoch time and isExpired returns true for any realistic interval.
     */
    protected static long lastShownTime = 0L;
    public static boolean enabled = false;
    public static boolean paused = false;

    public AdTimer() {
    }

    /**
     * Returns true whenever getBooleanSetting39 is false, so the interval only applies while that
     * switch is on. Example: an interval of 30.0 seconds gives 30000 ms; if the last show was
     * 12000 ms ago, 12000 <= 30000 and the result is false.
     */
    public static boolean isExpired() {
        LogManager.log(logTag, StringDecoders.decodeReordered((byte)28, new byte[]{}, new byte[]{}));
        boolean flag = RemoteConfig.getBooleanSetting39();
        boolean flag2 = true;
        if (flag) {
            // Interval is configured in seconds
            long l = (long)(RemoteConfig.getFloatSetting13() * 1000.0F);
            LogManager.logUntagged(StringDecoders.decodeString(new byte[]{}, (byte)28, new byte[]{}) + (System.currentTimeMillis() - lastShownTime));
            // Equality counts as not expired: exactly l ms after the mark still returns false.
            if (System.currentTimeMillis() - lastShownTime <= l) {
                flag2 = false;
            }
        }

        return flag2;
    }

    /**
     * Turns negative once the interval has passed, and is large and negative before any markShown
     * call.
     */
    protected static long remainingMillis() {
        return (long)(RemoteConfig.getFloatSetting13() * 1000.0F) + lastShownTime - System.currentTimeMillis();
    }

    public static void markShown() {
        LogManager.logUntagged(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte)28));
        lastShownTime = System.currentTimeMillis();
    }
}
