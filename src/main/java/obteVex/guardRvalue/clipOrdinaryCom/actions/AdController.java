/*
 * Coordinates the ad loaders held in symbolDatabaseBorder.loaders and decides when they may load
 * or show. initialize fills in the current activity if none is set, reads a debug flag, and starts
 * loading on each loader that has an ad or when the state is IGNORE_AVAILABILITY. checkCooldown
 * compares the clock with AdLoader.lastFailTime plus a remotely configured cooldown. requestLoad
 * and checkAndLoad pass through config and timing gates before posting work to the UI thread. The
 * static fields are shared by every AdController instance.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import android.annotation.SuppressLint;
import android.app.Activity;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.clipOrdinaryCom.AdFormat;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

public class AdController {
    /**
     * Config values are in seconds, while System.currentTimeMillis and AdLoader.lastFailTime are
     * in milliseconds, so values are scaled by this factor.
     */
    private static final long MILLIS_PER_SECOND = 1000L;
    static String logTag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74);
    // 是否已执行初始化
    public static boolean initialized = false;
    public static boolean blocked = false;
    static Boolean debugEnabled = true;
    /**
     * Recomputed on every checkCooldown call; holds the cooldown in milliseconds from the latest
     * call.
     */
    static long cooldownMillis;

    public static boolean checkCooldown() {
        long now = System.currentTimeMillis();
        try {
            // The config value is read as whole seconds and scaled, so "30" gives 30000 ms; a
            // non-numeric value makes parseLong throw and falls to the catch.
            cooldownMillis = Long.parseLong(RemoteConfig.resolveCachedOrDefault(
                    StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}),
                    StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}))) * MILLIS_PER_SECOND;
        } catch (Exception e) {
            // If reading or parsing fails, the cooldown falls back to one second so loading is
            // still throttled.
            cooldownMillis = MILLIS_PER_SECOND;
            LogManager.logWarn(StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}), e.getMessage());
        }

        // 距上次加载失败未满冷却时间时不允许加载
        if (now < AdLoader.lastFailTime + cooldownMillis) {
            LogManager.logWarn(logTag, String.format(
                    StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}), cooldownMillis));
            LogManager.logInfo(StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}),
                    StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{})
                            + cooldownMillis / MILLIS_PER_SECOND
                            + StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{})
                            + (AdLoader.lastFailTime + cooldownMillis - now) / MILLIS_PER_SECOND
                            + StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}));
            return false;
        }
        LogManager.logInfo(StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}),
                StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74)
                        + cooldownMillis / MILLIS_PER_SECOND
                        + StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{})
                        + (now - (AdLoader.lastFailTime + cooldownMillis)) / MILLIS_PER_SECOND
                        + StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}));
        return true;
    }

    public void showAfterDelay(final Activity activity) {
        LogManager.logInfo(logTag, StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}));
        // The task runs once after a 1000 ms delay and calls loadInterstitial on every loader with
        // this activity.
        symbolDatabaseBorder.runDelayed(new DelayedShowTask(this, activity), MILLIS_PER_SECOND);
    }

    /**
     * Returns true at the first loader that can show and has an ad, or whose availability is
     * ignored. Because the loop stops there, loaders after it are not checked or reset on that
     * call.
     */
    public synchronized boolean isAnyReady() {
        for (AdLoader slot : symbolDatabaseBorder.loaders.values()) {
            // A loader that has used up its retries gets its retry limit set to 0 and an
            // interstitial load restarted before its readiness is checked.
            if (slot.getFailCount() >= slot.getMaxRetries()) {
                LogManager.logWarn(StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}),
                        slot.buildUrl() + StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}));
                slot.setRetryLimit(0);
                slot.loadInterstitial(symbolDatabaseBorder.currentActivity);
            }
            if (slot.canShowReward(symbolDatabaseBorder.currentActivity)) {
                // IGNORE_AVAILABILITY lets a loader count as ready even when isAdAvailable is
                // false.
                if (slot.isAdAvailable() || symbolDatabaseBorder.resolveState() == AdFormat.IGNORE_AVAILABILITY) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("NamingConventionWarning")
    public void onDestroy() {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74));
    }

    public void showAllAds() {
        LogManager.logInfo(logTag, StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}));
        // showAd is called on every loader without checking canShowReward or isAdAvailable first.
        for (AdLoader slot : symbolDatabaseBorder.loaders.values()) {
            slot.showAd();
        }
    }

    public void onPause() {
        LogManager.logInfo(logTag, StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}));
    }

    public void initialize(final Activity activity) {
        try {
            // Only filled when null, so an activity set earlier is kept.
            if (symbolDatabaseBorder.currentActivity == null) {
                symbolDatabaseBorder.currentActivity = iteratorBi.getActivity();
            }
            // debugEnabled is true only when the stored string equals the expected value; a
            // missing key reads as "" and gives false.
            debugEnabled = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74)
                    .equals(ConfigStore.getString(StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}), ""));
            // A logging failure is caught here so it cannot stop the loading loop below.
            try {
                LogManager.logInfo(StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}),
                        StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}) + debugEnabled);
            } catch (Exception e) {
                LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74), e.getMessage());
            }
            for (AdLoader slot : symbolDatabaseBorder.loaders.values()) {
                // Loaders without an ad are skipped unless the resolved state is
                // IGNORE_AVAILABILITY.
                if (!slot.isAdAvailable() && symbolDatabaseBorder.resolveState() != AdFormat.IGNORE_AVAILABILITY) {
                    continue;
                }
                slot.loadAd(symbolDatabaseBorder.currentActivity);
            }
            // Set only after the whole loop finishes; an exception goes to the outer catch and
            // leaves the flag unchanged.
            initialized = true;
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    @SuppressLint("NamingConventionWarning")
    public void onStart() {
        LogManager.logInfo(logTag, StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}));
    }

    public void requestLoad(boolean force) {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74));
        // The delay gate is checked before the allowed-now gate; either one failing logs a message
        // and schedules nothing.
        if (!symbolDatabaseBorder.isDelayPassed()) {
            LogManager.logInfo(logTag, StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}));
            return;
        }
        if (!symbolDatabaseBorder.isAllowedNow()) {
            LogManager.logInfo(logTag, StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}));
            return;
        }
        // SessionChecker receives this controller and runs on the UI thread.
        symbolDatabaseBorder.runOnUi(new SessionChecker(this));
    }

    public void checkAndLoad() {
        String delay = RemoteConfig.getCachedOrDefault(
                StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}),
                StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74));
        LogManager.logDebug(logTag, StringDecoders.decodeMiddle(new byte[]{}, (byte) -0x74, new byte[]{}) + delay);
        // requestLoad runs only when the cached config value equals the expected string; any other
        // value returns without a log line.
        if (!StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -0x74).equals(delay)) {
            return;
        }
        requestLoad(false);
    }

    @SuppressLint("NamingConventionWarning")
    public void showAt(final int count) {
        LogManager.logInfo(logTag, StringDecoders.decodeLeading((byte) -0x74, new byte[]{}, new byte[]{}) + count);
        // The count goes to TimeoutSetter, which runs on the UI thread.
        symbolDatabaseBorder.runOnUi(new TimeoutSetter(this, count));
    }
}
