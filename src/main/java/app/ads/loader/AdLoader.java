package app.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.TimerTask;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

/**
 * Base of the network adapters the registry (symbolDatabaseBorder) loads by reflection, one instance per
 * network and ad format, through the (Activity, int) constructor. The lifecycle calls of the registry post
 * the inner tasks of this package to the main thread; the tasks call the hooks an adapter overrides.
 */
public abstract class AdLoader {
    public static long lastFailTime = 0;
    public static long reloadDelayMillis = 1000;
    /** Time the last app-open ad went up (SessionGuard's wait runs from it). */
    public static long lastShowTime2 = 0;
    public static boolean enabled = false;
    public static boolean adShowing = false;
    /** Set when an exit ad went up (show manager). */
    public static boolean globalPaused = false;
    /** Time of the last interstitial show; the show manager's cooldown runs from it. */
    public static long impressionCount = 0;
    /** Time of the last full-screen show; the show manager's throttle runs from it. */
    public static long lastCheckTime = 0;
    static int displayDelaySeconds = 0;
    static Runnable pendingTask;
    static OnCompleteCallback viewListener;
    static Callback2 adStateHolder;
    static TimerTask pendingShow;
    static long startTime = 0;
    static int maxRetries = 3;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    static RelativeLayout contentLayout;
    static RelativeLayout topLayout;
    static RelativeLayout bannerLayout;
    static RelativeLayout container;
    static RelativeLayout hostLayout;
    static RelativeLayout footerLayout;

    public Activity activity;
    protected final int format;
    public boolean adLoaded = false;
    public boolean attached3 = false;
    public boolean ready3 = false;
    private boolean destroyed = false;
    private boolean displayed = false;
    private double ecpm = 0;
    private int failCount = 0;

    public AdLoader(Activity activity, int format) {
        this.activity = activity;
        this.format = format;
    }

    /** Registry key of this adapter. */
    public abstract String buildUrl();

    /** Loads an ad now, for the given activity. */
    public abstract void loadInterstitial(Activity activity);

    public static void setStartTime(long time) {
        startTime = time;
    }

    /** Failed loads an adapter retries before it waits for the show manager to reload it. */
    public static void setMaxAttempts(int attempts) {
        maxRetries = attempts;
    }

    // layouts the registry adds to the activity (symbolDatabaseBorder.initLayouts)
    public static void setContentLayout(RelativeLayout layout) {
        contentLayout = layout;
    }

    public static void setTopLayout(RelativeLayout layout) {
        topLayout = layout;
    }

    public static RelativeLayout getTopLayout() {
        return topLayout;
    }

    // show manager: times, listeners, ad type codes
    public static void updateTimestamp() {
        impressionCount = System.currentTimeMillis();
    }

    public static void recordResumeTime() {
        lastCheckTime = System.currentTimeMillis();
    }

    /** Full-screen types whose show starts the throttle of the show manager. */
    public static boolean isSupportedType(int type) {
        return type == 2 || type == 7 || type == 9;
    }

    public static String getTypeName(int type) {
        return String.valueOf(type);
    }

    public static void setViewListener(OnCompleteCallback listener) {
        viewListener = listener;
    }

    public static void setAdStateHolder(Callback2 holder) {
        adStateHolder = holder;
    }

    public static void setPendingTask(Runnable task) {
        pendingTask = task;
    }

    public static void setDisplayDelaySeconds(int seconds) {
        displayDelaySeconds = seconds;
    }

    public static void setBannerLayout(RelativeLayout layout) {
        bannerLayout = layout;
    }

    public static void setContainer(RelativeLayout layout) {
        container = layout;
    }

    public static void setHostLayout(RelativeLayout layout) {
        hostLayout = layout;
    }

    public static void setFooterLayout(RelativeLayout layout) {
        footerLayout = layout;
    }

    // registry lifecycle: activity start, resume, pause, stop, destroy
    public void onStart() {
        handler.post(new CommitTask(this));
    }

    public void refresh() {
        handler.post(new CheckStatusTask(this));
    }

    public void loadAd() {
        handler.post(new ClearTask(this));
    }

    public void onStop() {
        handler.post(new SaveSnapshotTask(this));
    }

    public void destroy() {
        destroyed = true;
        handler.post(new AdUpdateTask(this));
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        handler.post(new ActivityTask(this, activity));
    }

    /** Posts a new load request after the given delay; it runs only while the adapter is attached. */
    public void scheduleRetry(long delayMillis) {
        handler.postDelayed(new RetryTask(this), delayMillis);
    }

    public static void recordPauseTime() {
        lastShowTime2 = System.currentTimeMillis();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    // app-open states an adapter answers (SessionGuard, TargetSelector); the base holds no ad
    public boolean isAdShown() {
        return false;
    }

    public boolean isAdAvailable() {
        return adLoaded;
    }

    public boolean isReady3() {
        return ready3;
    }

    public boolean isClicked() {
        return false;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setVisible2(boolean visible) {
        displayed = visible;
    }

    /** A load of the app-open ad after the given delay (SessionGuard's poll). */
    public void scheduleRefresh(long delayMillis) {
        scheduleRetry(delayMillis);
    }

    // app-open show, landscape and portrait form
    public void postLoad() {
        showAd();
    }

    public void postDeferred() {
        showAd();
    }

    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onShowAd();
            }
        });
    }

    /** Show of a pending app-open ad; nothing is set pending by the base. */
    public static TimerTask getHandler() {
        return pendingShow;
    }

    // app-open ads wait while another ad is up (landscape and portrait form)
    public static boolean getMaxHeight() {
        return adShowing;
    }

    public static boolean isRestricted() {
        return adShowing;
    }

    // show manager: what this adapter holds for a (scene, type) and how it scores
    public boolean hasQueuedItems(int scene, int type) {
        return adLoaded && format == type;
    }

    public double getTopPriority(int type) {
        return hasQueuedItems(0, type) ? ecpm : 0;
    }

    public void setEcpm(double value) {
        ecpm = value;
    }

    /** A banner of this adapter is up. */
    public boolean isBannerShown() {
        return displayed && adLoaded;
    }

    public void attachToLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int scene, int type) {
        onPlace(layout, params, scene, type);
    }

    public void addBannerView(RelativeLayout layout, RelativeLayout.LayoutParams params, int scene, int type) {
        onPlace(layout, params, scene, type);
    }

    public void placeLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int scene, int type) {
        onPlace(layout, params, scene, type);
    }

    /** Shows what this adapter holds for the scene and type. */
    public void reportOutcome(Activity activity, int scene, int type, String placement) {
        if (hasQueuedItems(scene, type)) {
            displayed = true;
            onShow(activity, scene, type, placement);
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;
        onPrepare2();
    }

    public void checkConditions(Activity activity) {
        this.activity = activity;
        onResume2();
    }

    /** Hides what this adapter shows for the scene and type. */
    public void handleActivityResult(Activity activity, int scene, int type) {
        if (displayed && (type < 0 || format == type)) {
            displayed = false;
            onHide(scene, type);
        }
    }

    /** The ad activity of this adapter was finished (lifecycle.ActivityWatcher). */
    public void setPaused(boolean paused) {
        if (paused) {
            onPause();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public int getFailCount() {
        return failCount;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setRetryLimit(int count) {
        failCount = count;
    }

    /** Counts a failed load and keeps its time for the cooldown of the show manager. */
    protected void recordFailure() {
        failCount++;
        lastFailTime = System.currentTimeMillis();
    }

    private void stamp(String name, String key) {
        LogManager.logDebug(key, name + System.currentTimeMillis());
    }

    void markFirstLoad(String key) {
        stamp("firstLoad", key);
    }

    void markStarted(String key) {
        stamp("started", key);
    }

    void recordTimes(String key) {
        stamp("stopped", key);
    }

    void markRequestStart(String key) {
        stamp("requestStart", key);
    }

    // hooks the adapters override
    protected void onBeforeLoad2() {
    }

    protected void onResume2() {
    }

    protected void onPause() {
    }

    protected void onHidden() {
    }

    protected void onDestroyView() {
    }

    protected void onBindActivity(Activity activity) {
    }

    protected void onPrepare2() {
    }

    protected void onShowAd() {
    }

    protected void onPlace(RelativeLayout layout, RelativeLayout.LayoutParams params, int scene, int type) {
    }

    protected void onShow(Activity activity, int scene, int type, String placement) {
    }

    protected void onHide(int scene, int type) {
    }
}
