/*
 * Gates an action behind a remotely configured cooldown. startCooldown stamps the current time
 * into lastTriggerTime, and isCooldownElapsed compares the time since that stamp with the
 * configured seconds converted to milliseconds. remainingCooldownMillis reports how much of that
 * window is left. When remote config is disabled the gate is always open, and all state is static
 * and shared by every caller.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.codec.StringDecoder;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

public class CooldownTimer {
    private static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -7);
    public static boolean sessionActive = false;
    public static boolean initialized = false;
    /**
     * Zero until startCooldown runs, so before the first trigger the elapsed time equals the
     * current epoch time and the check passes.
     */
    protected static long lastTriggerTime = 0;

    public static boolean isCooldownElapsed() {
        FileLogger.debug(logTag, StringDecoder.decodeSeeded((byte) -7, new byte[]{}, new byte[]{}));
        long elapsedMillis;
        long cooldownMillis;
        if (RemoteConfig.isRemoteEnabled()) {
            // The configured cooldown is in seconds
            cooldownMillis = (long) (RemoteConfig.getFloatSettingThirty() * 1000.0f);
            FileLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -7) + (System.currentTimeMillis() - lastTriggerTime));
            elapsedMillis = System.currentTimeMillis() - lastTriggerTime;
        } else {
            return true;
        }
        // Strictly greater: with a 30 s setting, exactly 30000 ms elapsed still returns false.
        return elapsedMillis > cooldownMillis;
    }

    protected static long remainingCooldownMillis() {
        // Goes negative once the window has passed, e.g. 30000 + trigger at 1000 - now at 40000
        // gives -9000; unlike isCooldownElapsed it does not check whether remote config is
        // enabled.
        return (long) (RemoteConfig.getFloatSettingThirty() * 1000.0f) + lastTriggerTime - System.currentTimeMillis();
    }

    public static void startCooldown() {
        FileLogger.debug(StringDecoder.decodeKeyed(new byte[]{}, (byte) -7, new byte[]{}));
        lastTriggerTime = System.currentTimeMillis();
    }
}
