package app.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.TimerTask;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.clipOrdinaryCom.lifecycle.ActivityWatcher;
import obteVex.intChe.coInlineImmu.equivalenceHo.MessageCodes;
import obteVex.intChe.coInlineImmu.equivalenceHo.MessageHub;

/**
 * Base of the network adapters the registry (symbolDatabaseBorder) loads by reflection, one instance per
 * network and ad format, through the (Activity, int) constructor. The lifecycle calls of the registry post
 * the inner tasks of this package to the main thread; the tasks call the hooks an adapter overrides.
 */
public abstract class AdLoader {
    public static long lastFailTime = 0;
    public static long reloadDelayMillis = 1000;
    /** Time the last app-open ad went up (SessionGuard's wait runs from it). */
    public static long lastAppOpenShowTime = 0;
    public static boolean enabled = false;
    public static boolean adShowing = false;
    /** Set when an exit ad went up (show manager). */
    public static boolean globalPaused = false;
    /** Time of the last interstitial show; the show manager's cooldown runs from it. */
    public static long impressionCount = 0;
    /** Time of the last full-screen show; the show manager's throttle runs from it. */
    public static long lastCheckTime = 0;
    static OnCompleteCallback viewListener;
    static int maxRetries = 3;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    static RelativeLayout contentLayout;
    static RelativeLayout topLayout;
    static RelativeLayout container;
    /** Banners load again by themselves; the banner API switches it off while they are hidden. */
    public static boolean autoRefresh = false;

    public Activity activity;
    protected final int format;
    public boolean adLoaded = false;
    public boolean loaderCreated = false;
    public boolean ready3 = false;
    private boolean destroyed = false;
    private boolean switchedOn = false;
    /** The adapter finished its setup for the current activity (ValidateTask). */
    public boolean ready = false;
    private boolean displayed = false;
    private double ecpm = 0;
    private int failCount = 0;
    /** The native ad on screen that PendingDismissTask takes down. */
    public AdSlot currentAd;
    private final java.util.Map<Integer, TaskQueues> queues = new java.util.HashMap<>();

    public AdLoader(Activity activity, int format) {
        this.activity = activity;
        this.format = format;
    }

    /** Registry key of this adapter. */
    public abstract String buildUrl();

    /** Loads an ad now, for the given activity. */
    public abstract void loadInterstitial(Activity activity);

    // nothing in the app reads the values given to setStartTime, setAdListener, setAdStateHolder, setPendingTask,
    // setDisplayDelaySeconds, setBannerLayout, setHostLayout, setFooterLayout and setAttempts: the base keeps none
    public static void setStartTime(long time) {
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

    // banner API (opObjectMuta): the banners sit in the content layout
    public static RelativeLayout getOverlayLayout() {
        return contentLayout;
    }

    public static void setAdListener(app.ads.banner.AdListener listener) {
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

    public static void setAdStateHolder(Callback holder) {
    }

    public static void setPendingTask(Runnable task) {
    }

    public static void setDisplayDelaySeconds(int seconds) {
    }

    public static void setBannerLayout(RelativeLayout layout) {
    }

    public static void setContainer(RelativeLayout layout) {
        container = layout;
    }

    public static void setHostLayout(RelativeLayout layout) {
    }

    public static void setFooterLayout(RelativeLayout layout) {
    }

    // registry lifecycle: registry start, activity start, resume, pause, stop, destroy
    public void onStart() {
        handler.post(new CommitTask(this));
    }

    public void refresh() {
        handler.post(new CheckStatusTask(this));
    }

    public void onActivityPaused() {
        handler.post(new ActivityPauseTask(this));
    }

    public void onActivityStarted() {
        handler.post(new ActivityStartTask(this));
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
        lastAppOpenShowTime = System.currentTimeMillis();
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

    // interstitial state an adapter answers (actions.AdController, SessionChecker); the base holds no ad
    public boolean canShowReward(Activity activity) {
        return false;
    }

    /** Loads the ad of this adapter for the activity the game created (actions.AdController.initialize). */
    public void loadAd(Activity activity) {
        this.activity = activity;
        loadInterstitial(activity);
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

    public void setDisplayed(boolean visible) {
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
        return null;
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

    /** This adapter holds a loaded banner. */
    public boolean isBannerShown() {
        return adLoaded && isBanner();
    }

    /** Banner types, as the show manager groups them (0, 8, 10). */
    protected boolean isBanner() {
        return format == 0 || format == 8 || format == 10;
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
            if (isSupportedType(format)) {
                // a full-screen ad is up in its own activity: the ad-activity closer may finish it
                MessageHub.getInstance().sendMessage(MessageCodes.MSG_OPEN, this);
                if (session != null) session.onShow();
            }
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;
        onLoadRequested();
    }

    public void checkConditions(Activity activity) {
        this.activity = activity;
        onResume();
    }

    /** Hides what this adapter shows for the scene and type. */
    public void handleActivityResult(Activity activity, int scene, int type) {
        if (displayed && (type < 0 || format == type)) {
            displayed = false;
            onHide(scene, type);
            if (isSupportedType(format)) {
                ActivityWatcher.getInstance().scheduleFinish(this, true);
                MessageHub.getInstance().sendMessage(MessageCodes.MSG_CLOSE, this);
                // the cursor's "ad closed" callbacks (InitTask sets them): release the next
                if (session != null) session.onHide();
                if (closeCallback != null) closeCallback.execute();
            }
        }
    }

    /** The ad activity of this adapter was finished (lifecycle.ActivityWatcher). */
    public void setPaused(boolean paused) {
        if (paused) {
            onPause();
        }
    }

    /**
     * Portrait twin of isAdShown: the app-open ad of this adapter is ready (SessionGuard, TargetSelector read it so).
     * The base holds no ad; whether the adapter itself was destroyed is isReleased().
     */
    public boolean isDestroyed() {
        return false;
    }

    /** destroy() ran: the adapter holds nothing more and loads no more. */
    protected boolean isReleased() {
        return destroyed;
    }

    // entries the game switches on by priority (linMeComm.applyPriorities, ReadyListener)
    public boolean isSwitchedOn() {
        return switchedOn;
    }

    public void setSwitchedOn(boolean on) {
        switchedOn = on;
    }

    /** Marks the switched-on entry with the least priority value; nothing in the app reads the mark. */
    public void markClosed(boolean primary) {
    }

    // setup steps of an entry switched on for the current activity (linMeComm.activateEntry); an adapter overrides
    // the steps it needs, the base keeps the activity
    public void prepare() {
        handler.post(new StateSaveTask(this));
    }

    public void attachActivity(Activity activity) {
        attach(activity);
    }

    public void prepareForActivity(Activity activity) {
        this.activity = activity;
    }

    public void initViews(Activity activity) {
    }

    public void initLayout(Activity activity) {
    }

    public void initListeners(Activity activity) {
    }

    public void initContent(Activity activity) {
    }

    public void initState(Activity activity) {
    }

    public void initConfig(Activity activity) {
    }

    public void initCache(Activity activity) {
    }

    public void initReceivers(Activity activity) {
    }

    public void initServices(Activity activity) {
    }

    public void finishSetup(Activity activity) {
        handler.post(new ValidateTask(this));
    }

    // steps of a switched-on entry when the registry takes the activity on top again (ActivityRebindTask)
    public void attachActivity2(Activity activity) {
    }

    public void initialize3(Activity activity) {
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

    /** The ads of the given type this adapter has on screen. */
    TaskQueues getQueue(int type) {
        TaskQueues queue = queues.get(type);
        if (queue == null) {
            queue = new TaskQueues();
            queues.put(type, queue);
        }
        return queue;
    }

    /** An ad went down after its time (DismissItemTask): it is no longer shown, and the show manager hears of it. */
    void reportDismiss(int scene, int type, String placement, String network, String adUnitId) {
        LogManager.logInfo(buildUrl(), scene + " " + type + " " + placement + " " + network + " " + adUnitId);
        displayed = false;
        if (viewListener != null) {
            viewListener.onComplete();
        }
    }

    /** Takes the views of a dismissed ad out of the layout (RemoveItemTask). */
    void removeContent(AdSlot slot) {
        removeFromParent(slot.getAnchorView());
        removeFromParent(slot.getOverlay().rootView);
    }

    static void removeFromParent(android.view.View view) {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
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

    void recordAttempt(String key) {
        stamp("prepared", key);
    }

    void recordStamps(String key) {
        stamp("validated", key);
    }

    // banner hooks the banner API (opObjectMuta and its tasks) calls; the base holds no banner
    /** Puts the banner of this adapter into the layout with the position the game gave. */
    public void attachToContainer(RelativeLayout layout, RelativeLayout.LayoutParams params) {
    }

    /** Takes the banner down and loads the next one. */
    public void resetAndLoad() {
    }

    public void requestReload() {
    }

    /** The banners come back after the app returned. */
    public void onHidden2() {
    }

    /** The third cursor (iterationSubrSerial) lets the adapter load again after the app returned. */
    public void scheduleNextLoad() {
    }

    // cursor (specOperandCursor): its listeners, times and flags
    static Callback closeCallback;
    static AdVisibilityCallback session;
    /** Time the game last marked a pause; the cursor's pause (contAppl) runs from it. */
    public static long lastPauseMillis = 0;
    /** Time the cursor's cooldown (linRetOnli) runs from: its first setting, then each show. */
    public static long cooldownStartMillis = 0;
    /** The cooldown start was set once (linRetOnli). */
    public static boolean flagA = false;
    /** A start-up ad (scene -1001) went up through the cursor. */
    public static boolean overlayShown = false;
    /** A start-up ad is attached already: the cursor leaves the start-up types out. */
    public static boolean attached4 = false;
    // labels of the cursor's three show kinds in its analytics records
    public static String logPrefix2 = "";
    public static String logPrefix3 = "";
    public static String baseUrl = "";

    /** What runs when an ad of the cursor closed. */
    public static void setCallback(Callback callback) {
        closeCallback = callback;
    }

    public static void setSession(AdVisibilityCallback callback) {
        session = callback;
    }

    public static void setAttempts(int count) {
    }

    public static void markPauseTime() {
        lastPauseMillis = System.currentTimeMillis();
    }

    public static void markTouchTime() {
        cooldownStartMillis = System.currentTimeMillis();
    }

    /** Placement name as the config names the priority placement. */
    public static String toUpperPrefix(String name) {
        return name == null ? "" : name.toUpperCase(java.util.Locale.ROOT);
    }

    /** Layout the cursor's full-screen ads go into (symbolDatabaseBorder.initLayouts). */
    public static RelativeLayout getDefaultContainer() {
        return container;
    }

    // cursor setup steps for the current activity (InitTask); an adapter overrides the steps it needs
    public void start2(Activity activity) {
    }

    public void start3(Activity activity) {
    }

    public void start4(Activity activity) {
    }

    public void attachActivity3(Activity activity) {
    }

    public void showAd(Activity activity) {
    }

    // the cursor's three show kinds (release, fast, escape) and its pending check: an adapter answers for the ad
    // it holds; the base holds none. Showing hands on to the adapter's show hook.
    public boolean canBeDismissed() {
        return false;
    }

    public boolean isAutoClosed() {
        return false;
    }

    public boolean shouldSkipLoad() {
        return false;
    }

    public boolean isPending() {
        return false;
    }

    public void scheduleReload() {
        showAd();
    }

    public void refreshAd() {
        showAd();
    }

    public void scheduleInit() {
        showAd();
    }

    /** Value of this adapter the cursor's rate rule scales; setEcpm resets it after a show. */
    public double getScore() {
        return ecpm;
    }

    // floor-price kinds the cursor scores: price and placement an adapter sets when it holds such an ad
    protected double bidFloor = 0;
    protected String bidFloorPlacement;
    protected double floorPrice = 0;
    protected String floorPlacement;

    public double getBidFloor() {
        return bidFloor;
    }

    public String getBidFloorPlacement() {
        return bidFloorPlacement;
    }

    public void setBidFloor(double price) {
        bidFloor = price;
    }

    public void hideAsync() {
        showAd();
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public String getFloorPlacement() {
        return floorPlacement;
    }

    public void setFloorPrice(int price) {
        floorPrice = price;
    }

    public void hidePlacementAsync() {
        showAd();
    }

    // per-kind load counters the cursor resets when they reach the configured limit, then the kind loads again;
    // each is read and reset under the names specOperandCursor uses for that kind (getProgress/setShowCount, ...);
    // the per-kind "loading" marks the cursor clears (setStateActive, setReady, ...) are an adapter's to keep
    private final int[] kindCounts = new int[6];

    /** An adapter brings its per-kind counters up to date before the cursor checks them. */
    public void setAllAdFlags() {
    }

    public int getState() {
        return kindCounts[0];
    }

    public void setState(int count) {
        kindCounts[0] = count;
    }

    public void setStateActive(boolean loading) {
    }

    public void reloadAfterState() {
        scheduleRetry(reloadDelayMillis);
    }

    public void setReady(boolean loading) {
    }

    public int getProgress() {
        return kindCounts[1];
    }

    public void setShowCount(int count) {
        kindCounts[1] = count;
    }

    public void setMuted3(boolean loading) {
    }

    public void scheduleShow() {
        scheduleRetry(reloadDelayMillis);
    }

    public int getRetryCount2() {
        return kindCounts[2];
    }

    public void setPriority(int count) {
        kindCounts[2] = count;
    }

    public void setHidden(boolean loading) {
    }

    public void retryLoad() {
        scheduleRetry(reloadDelayMillis);
    }

    public int getShowCount() {
        return kindCounts[3];
    }

    public void setCount(int count) {
        kindCounts[3] = count;
    }

    public void scheduleLoad2() {
        scheduleRetry(reloadDelayMillis);
    }

    public int getIndex() {
        return kindCounts[4];
    }

    public void setRetryWait(int count) {
        kindCounts[4] = count;
    }

    public void setVisible(boolean loading) {
    }

    public void scheduleRetry() {
        scheduleRetry(reloadDelayMillis);
    }

    public int getAdIndex() {
        return kindCounts[5];
    }

    public void setAdIndex(int count) {
        kindCounts[5] = count;
    }

    public void setRetryPending(boolean loading) {
    }

    public void reloadAdIndex() {
        scheduleRetry(reloadDelayMillis);
    }

    /** Restart (specOperandCursor.reRobust): the per-kind counters start again. */
    public void reset() {
        java.util.Arrays.fill(kindCounts, 0);
    }

    // load steps an adapter overrides; the tasks of this package run them on the main thread, the cursors call
    // them directly when they restart the loaders (iterationSubrSerial)
    public void scheduleRefresh() {
    }

    public void scheduleRefresh2() {
    }

    public void scheduleRefresh3() {
    }

    public void scheduleRefresh3(long delayMillis) {
    }

    public void scheduleRetry2() {
    }

    public void scheduleRetry3() {
    }

    public void scheduleLoad() {
    }

    public void requestWithDelay(long timestamp) {
    }

    public void stopTimers() {
    }

    /** Queued ads of one type an adapter keeps at most (ShowAdTask). */
    static int maxQueueSize = 1;

    /** A load request for the type and slot that passed the config checks (ShowOverlayTask), after the delay. */
    void trackDisplay(int slot, int type, long delayMillis) {
        handler.postDelayed(new ShowAdTask(this, type, false, slot, ""), delayMillis);
    }

    /** A load of the given ad type is under way (or no longer, after a failed request); adapters keep it per type. */
    protected void setFlag(int type, boolean loading) {
    }

    void markCloseStart(String key) {
        stamp("closeStart", key);
    }

    void recordStartTime(String key) {
        stamp("start", key);
    }

    // hooks the adapters override
    protected void onAdapterStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onHidden() {
    }

    protected void onDestroyView() {
    }

    protected void onBindActivity(Activity activity) {
    }

    protected void onLoadRequested() {
    }

    /** Setup of a switched-on entry (prepare()); an adapter that overrides it calls super. */
    protected void onPrepare() {
        ready = true;
    }

    /** Setup of a switched-on entry checked (finishSetup()). */
    protected void finishValidation() {
    }

    protected void onShowAd() {
    }

    protected void onPlace(RelativeLayout layout, RelativeLayout.LayoutParams params, int scene, int type) {
    }

    protected void onShow(Activity activity, int scene, int type, String placement) {
    }

    protected void onHide(int scene, int type) {
    }

    protected void onHide() {
    }

    protected void onReady() {
    }

    protected void onDetach() {
    }

    protected void onDispose() {
    }

    protected void onReset3() {
    }

    protected void onAdClosed3() {
    }

    protected void onAdFailed() {
    }

    /** A load of the type for the slot is asked for while an ad is loaded or on a retry (ShowAdTask). */
    protected void onError(int slot, int type, String placement) {
    }

    /** A first load of the type for the slot (ShowAdTask). */
    protected void onSizeChanged(int slot, int type) {
    }
}
