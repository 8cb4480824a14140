/*
 * Decides when an ad module may be shown for one activity, through a single lazily created
 * instance. start reads a delay from settings, queues status and timeout tasks on
 * MainThreadHelper, and then posts a StartTask after that delay. attachActivity and tryShow pass a
 * chain of checks before they post ActivityTask or ShowTask. The static disabled flag and
 * AdLoader.blocked are both set by markDisabled; they are shared state that halts later showing
 * and scheduling. Readiness is judged over the loaders in MainThreadHelper.modules, with a
 * different check when the manifest declares landscape.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import obteVex.flashConsole.screenIntBrac.EventTracker;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.common.logcache.DeviceChecker;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.SettingsStore;
import obteVex.intChe.coInlineImmu.serializationRuntime.OrientationHelper;

import app.codec.StringDecoder;

import app.ads.banner.AdLoader;

public class BackgroundWorker extends TaskBase {
    static String logTag = StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {});
    private static BackgroundWorker instance;
    public static final long POLL_INTERVAL_MS = 100L;
    public static final long MAX_WAIT_MS = 4000L;
    /**
     * Shared by all callers through getDelay and setDelay. It starts at MAX_WAIT_MS (4000 ms) and
     * is replaced only when loadDelay parses a settings value.
     */
    private static long delay = MAX_WAIT_MS;
    private static final long DEFAULT_DELAY_MS = 1000L;

    /**
     * Once markDisabled sets this, tryShow records an event and returns instead of posting
     * ShowTask. Nothing shown here clears it.
     */
    private static boolean disabled = false;

    /**
     * Set by attachActivity, even to null. It is read by loadDelay, hasValidIds and tryShow;
     * tryShow does nothing while it is null.
     */
    private Activity activity;

    private BackgroundWorker() {
    }

    private View contentView;

    // ==================== Ad status callback ====================

    final void dispatchResult(AdLoader loader, boolean success) {
        // Logs the loader's cache key and records an event. A success hands control to
        // loader.scheduleTask, and a failure to loader.dispatchEvents2.
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}) + loader.getCacheKey());
        EventTracker.recordEvent(StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));

        if (success) {
            FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
            loader.scheduleTask();
        } else {
            FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
            loader.dispatchEvents2();
        }
    }

    // ==================== Initialization ====================


    final void start() {
        // The delay is loaded first so the StartTask below uses the configured value.
        // scheduleStart(0) queues a StatusNotifyTask and a TimeoutApplyTask, each to run after
        // DEFAULT_DELAY_MS (1000 ms). The StartTask runs after delay, for example 4000 ms when no
        // setting exists.
        loadDelay();
        scheduleStart(0L);
        logInit();
        MainThreadHelper.runOnMainThreadDelayed(new StartTask(this), delay);
    }

    public static long getDelay() {
        return delay;
    }
    /**
     * Returns the activity's android.R.id.content view as a ViewGroup. It logs and returns null if
     * the activity is null, the view is missing, or the view is not a ViewGroup.
     */
    private ViewGroup findContentRoot(Activity activity) {
        if (activity == null) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
            return null;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
            return null;
        }
        if (!(root instanceof ViewGroup)) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
            return null;
        }
        return (ViewGroup) root;
    }

    /**
     * Reads a string setting through the current activity. An empty or null value leaves delay
     * unchanged. A value that fails Long.parseLong is caught and logged, so delay keeps its
     * earlier value; with "2500", delay becomes 2500 ms.
     */
    private void loadDelay() {
        String val = SettingsStore.readStringValue(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78), activity);
        if (TextUtils.isEmpty(val)) {
            FileLogger.debug(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
            return;
        }
        try {
            delay = Long.parseLong(val);
            FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78) + delay);
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
    }

    // ==================== Public API ====================


    public static void requestShow() {
        // Acts on the singleton, so it does nothing until attachActivity has stored a non-null
        // activity.
        getInstance().tryShow();
    }

    /**
     * Synchronized on BackgroundWorker.class, so concurrent readiness checks through this entry
     * point run one at a time.
     */
    public static synchronized boolean isAdPending() {
        return getInstance().hasReadyModule();
    }
    @SuppressLint("NamingConventionWarning")
    public static void logStartup() {
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
    }
    @SuppressLint("NamingConventionWarning")
    public static void logShutdown() {
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
    }

    // ==================== Condition check ====================

    private boolean hasValidIds(Activity activity) {
        // Despite the name, this returns true only when openId equals one decoded constant and
        // testOpenId differs from another. Values come from ConfigStore first, with the settings
        // fallback used only for empty results. Every other combination returns false, which stops
        // attachActivity, scheduleShow and scheduleDelayed.
        String openId = ConfigStore.getString(StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}), "");
        String testOpenId = ConfigStore.getString(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78), "");
        // Fall back to the activity's settings when the config values are empty
        if (TextUtils.isEmpty(openId)) {
            openId = SettingsStore.readStringValue(StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}), activity);
        }
        if (TextUtils.isEmpty(testOpenId)) {
            testOpenId = SettingsStore.readStringValue(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78), activity);
        }

        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}) + openId +
                StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}) + testOpenId);

        if (StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78).equals(openId) && !StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78).equals(testOpenId)) {
            FileLogger.error(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
            return true;
        }
        return false;
    }

    private void logInit() {
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
    }


    /**
     * Sets both flags together. AdLoader.blocked stops scheduleShow and scheduleDelayed, and
     * disabled stops tryShow.
     */
    final void markDisabled() {
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
        AdLoader.blocked = true;
        disabled = true;
    }

    public static void setDelay(long delay1) {
        delay = delay1;
    }

    /**
     * Calls showBanner on every loader currently in MainThreadHelper.modules. An empty map makes
     * this only log.
     */
    @SuppressLint("NamingConventionWarning")
    public static void releaseAll() {
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
        for (AdLoader loader : MainThreadHelper.modules.values()) {
            loader.showBanner();
        }
    }
    /**
     * Double-checked locking: the second null test inside the class lock keeps two threads that
     * both saw null from creating two instances.
     */
    public static BackgroundWorker getInstance() {
        if (instance == null) {
            synchronized (BackgroundWorker.class) {
                if (instance == null) {
                    instance = new BackgroundWorker();
                }
            }
        }
        return instance;
    }
    /**
     * Only landscape-manifest apps are gated here, and they require loader.isLoaded2(). In every
     * other case this returns true without looking at the loader.
     */
    public boolean canShow(AdLoader loader) {
        if (OrientationHelper.isManifestLandscape()) {
            if (!loader.isLoaded2()) {
                FileLogger.error(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
                return false;
            }
        }
        return true;
    }


    /**
     * Returns true at the first loader that passes the orientation's test: isInitialized for a
     * landscape manifest, isReady5 otherwise. If the map is empty or no loader passes, it returns
     * false.
     */
    @Override
    public boolean hasReadyModule() {
        for (AdLoader loader : MainThreadHelper.modules.values()) {
            if (OrientationHelper.isManifestLandscape()) {
                if (loader.isInitialized()) {
                    FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
                    return true;
                }
            } else {
                if (loader.isReady5()) {
                    FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Both the id check and the blocked flag must pass. The StatusNotifyTask is then posted after
     * pollInterval and given maxWaitTime and pollInterval.
     */
    public void scheduleShow(long maxWaitTime, long pollInterval) {
        if (!hasValidIds(activity)) {
            FileLogger.error(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
            return;
        }
        if (AdLoader.blocked) {
            FileLogger.error(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
            return;
        }
        MainThreadHelper.runOnMainThreadDelayed(new StatusNotifyTask(this, maxWaitTime, pollInterval), pollInterval);
    }

    // ==================== Activity lifecycle ====================

    @Override
    public void attachActivity(Activity activity) {
        // The activity is stored before the null and id checks. tryShow and loadDelay therefore
        // see it even when this method returns early.
        this.activity = activity;
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
        if (activity == null) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
            return;
        }

        if (!hasValidIds(activity)) {
            FileLogger.error(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
            return;
        }
        MainThreadHelper.runOnMainThread(new ActivityTask(this));
    }
    /**
     * The checks run in order: activity present, a ready module, app in foreground, no
     * orientation-specific suppression, not disabled. Each failure logs and returns; only when all
     * pass is ShowTask posted on the main thread.
     */
    @Override
    public void tryShow() {
        if (activity == null) return;
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
        if (!isAdPending()) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
            return;
        }
        if (!DeviceChecker.isAppInForeground(activity)) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
            return;
        }
        // Landscape manifests use AdLoader.isSuppressedLandscape, and all others use
        // AdLoader.isSuppressed.
        if (OrientationHelper.isManifestLandscape()) {
            if (AdLoader.isSuppressedLandscape()) {
                FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) -78, new byte[] {}, new byte[] {}));
                return;
            }
        } else if (AdLoader.isSuppressed()) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
            return;
        }
        if (disabled) {
            FileLogger.error(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
            EventTracker.recordEvent(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78), "");
            return;
        }

        MainThreadHelper.runOnMainThread(new ShowTask(this));
    }


    /**
     * Calls scheduleShow(maxWaitTime, 1000) and scheduleDelayed(maxWaitTime, 1000). Because
     * scheduleDelayed takes (pollInterval, maxWaitTime), start's call passes 0 as its pollInterval
     * and 1000 as its maxWaitTime.
     */
    @Override
    public void scheduleStart(long maxWaitTime) {
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -78));
        scheduleShow(maxWaitTime, DEFAULT_DELAY_MS);
        scheduleDelayed(maxWaitTime, DEFAULT_DELAY_MS);
    }
    /**
     * The parameter order is (pollInterval, maxWaitTime), the reverse of scheduleShow. The post
     * delay is maxWaitTime, so scheduleStart(0) makes TimeoutApplyTask run after 1000 ms with
     * pollInterval 0.
     */
    public void scheduleDelayed(long pollInterval, long maxWaitTime) {
        if (!hasValidIds(activity)) {
            FileLogger.error(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
            return;
        }
        if (AdLoader.blocked) {
            FileLogger.error(logTag, StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
            return;
        }

        MainThreadHelper.runOnMainThreadDelayed(new TimeoutApplyTask(this, pollInterval, maxWaitTime), maxWaitTime);
    }

}
