/*
 * Routes ad show requests across the AdLoader instances held in symbolDatabaseBorder.loaders,
 * choosing one loader per request and attaching its view to a shared full-screen RelativeLayout
 * kept by AdLoader. startAdLoading must run first: it attaches loaders, creates and adds that top
 * layout once, and sets the initialized flag that onActivityStarted checks. initAdsInternal, on
 * the UI thread, places the corner scenes listed in pendingAdTypes and then requests scene -1001
 * of type 2. showAdCore applies time gates, cooldown and a remote-config mode (getIntSetting8). It
 * then tries scored priority chains, and finally either the first loader with something queued or
 * the ranked list from getTopAds. Requests marked in requestedScenes, and the pending fields
 * replayed by onComplete in mode 2, are the state shared between calls.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.clipOrdinaryCom.LabeledAction;
import obteVex.guardRvalue.clipOrdinaryCom.AdFormat;
import obteVex.guardRvalue.clipOrdinaryCom.LoaderConsumer;
import obteVex.guardRvalue.clipOrdinaryCom.ScoreDispatcher;
import obteVex.guardRvalue.clipOrdinaryCom.ZeroValueFunction;
import obteVex.guardRvalue.clipOrdinaryCom.specOperandCursor;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.logcache.DisplayUtil;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.codec.StringDecoders;

import org.json.JSONObject;

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;
import app.ads.loader.OnCompleteCallback;

/**
 * Implements OnCompleteCallback so that onComplete can replay a stored type-2 request.
 * startAdLoading registers this instance with AdLoader.setViewListener.
 */
public class AdManager implements OnCompleteCallback {
    /**
     * Horizontal offset in dp from the left or right screen edge that showBannerAt uses for its
     * corner positions.
     */
    private static final int marginDp = 40;
    private static final int PADDING_DP = 10;
    public static final int RETRY_LIMIT = 5;

    /**
     * Log tag used by most LogManager calls in this class.
     */
    private static final String TAG = StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{});
    public static final String KEY_NAME = StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{});
    /**
     * Scene ids walked by initAdsInternal and by its pending task. Each index read is bounded by a
     * length clamped to this array's size.
     */
    public static final int[] pendingAdTypes = new int[]{};

    private Activity hostActivity;
    /**
     * Set once by startAdLoading. Until then onActivityStarted does nothing and startAdLoading's
     * setup is still pending.
     */
    private boolean initialized = false;
    /**
     * When true, onActivityStarted skips checkConditions on every loader.
     */
    private boolean pausedByUser = false;
    /**
     * Guarantees the top layout is added to an activity's content view at most once, even if a new
     * top layout is later created.
     */
    private boolean contentViewAdded = false;

    /**
     * currentActivity through pendingCheckFlag hold the arguments of the last type-2 request seen
     * in mode 2. onComplete passes them back into showAdCore. If no such request was stored, they
     * keep their defaults: a null activity, scene 0, type 0 and false flags.
     */
    public Activity currentActivity;
    public int pendingSceneId;
    public int pendingAdPosition;
    public String extraMessage;
    public boolean showCloseButton;
    public boolean pendingCheckFlag;
    /**
     * Scene id mapped to TRUE by every showAdCore call; dismissAds with scene -1 clears it. The
     * ranked branch of showAdCore returns early for a scene whose entry is missing or not TRUE.
     */
    private Map<Integer, Boolean> requestedScenes = new HashMap<>();

    /**
     * Shows one request through a single chosen loader. It records analytics events, attaches the
     * loader's view to the top layout in a way that depends on the type, calls reportOutcome with
     * the caller's scene id, and posts the loader's URL through programmerExport. z adds an extra
     * event first. z2 or getBooleanSetting10 adds a tag to the main event, but only when the
     * loader already has items queued for this scene and type.
     */
    static void showAdInternal(AdLoader loader, int num, boolean z, String str, Activity activity, int adType, boolean z2) {
        // True only when getBooleanSetting5 is on and this loader has a queue for (num, adType).
        // The tag on the next line needs this to be true.
        boolean preloadOptimized = RemoteConfig.getBooleanSetting5() && loader.hasQueuedItems(num, adType);
        String preloadTag = (RemoteConfig.getBooleanSetting10() || z2) && preloadOptimized ? StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) : "";
        if (z) {
            defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adTypeName(adType));
        }
        defCheStatement.recordEvent(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adTypeName(adType) + preloadTag);
        LogManager.logInfo(TAG, loader.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + num + StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + adType);
        // Types 2 and 6 use attachToLayout, 7 uses addBannerView and 9 uses placeLayout. All four
        // attach at the fixed scene -1001 whatever num is.
        if (adType == 2) {
            loader.attachToLayout(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 7) {
            loader.addBannerView(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 9) {
            loader.placeLayout(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 6) {
            loader.attachToLayout(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        // Types 0, 8 and 10 attach only when str is non-empty, and they use the caller's scene id
        // instead of -1001. With an empty or null str they skip straight to reportOutcome.
        if (!TextUtils.isEmpty(str)) {
            if (adType == 0) {
                loader.attachToLayout(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), num, adType);
            }
            if (adType == 8) {
                loader.addBannerView(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), num, adType);
            }
            if (adType == 10) {
                loader.placeLayout(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), num, adType);
            }
        }
        loader.reportOutcome(activity, num, adType, str);
        // The resume time is stamped only for types AdLoader.isSupportedType accepts, unlike
        // showAdCore's loops, which stamp only type 2.
        if (AdLoader.isSupportedType(adType)) {
            AdLoader.recordResumeTime();
        }
        programmerExport.postMessage(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), loader.buildUrl());
    }

    /**
     * Returns whether enough time has passed since AdLoader.impressionCount, which is compared
     * here as a millisecond timestamp. The interval comes from remote config. Example: "30" gives
     * 30000 ms; with impressionCount 1,000,000 and now 1,020,000, 1,020,000 < 1,030,000, so it
     * logs 10 seconds left and returns false.
     */
    public static boolean isCooldownOver() {
        int parseInt;
        try {
            parseInt = Integer.parseInt(RemoteConfig.getCachedOrDefault(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49)));
        } catch (NumberFormatException e) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
            // A missing or non-numeric config value falls back to a one-second interval instead of
            // failing the check.
            parseInt = 1;
        }
        // configured value is in seconds
        int i = parseInt * 1000;
        LogManager.logDebug(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + i);
        long currentTimeMillis = System.currentTimeMillis();
        long cooldown = i;
        // A strict less-than, so the cooldown is over exactly at impressionCount + cooldown.
        if (currentTimeMillis < AdLoader.impressionCount + cooldown) {
            LogManager.logWarn(TAG, String.format(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), Integer.valueOf(i)));
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + i / 1000 + StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}) + (AdLoader.impressionCount + cooldown - currentTimeMillis) / 1000L + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
            return false;
        }
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + i / 1000 + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + (currentTimeMillis - AdLoader.impressionCount - cooldown) / 1000L + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
        return true;
    }

    /**
     * Maps the four corner scene ids to positions and places every loader's view there at 10x10
     * dp, slot 1. -1005 and -1003 sit 40 dp in from the right edge, and -1004 and -1002 sit 40 dp
     * in from the left. -1003 and -1002 align to the top, the other two to the bottom. Example: on
     * a 1080 px wide screen where 40 dp is 110 px, the right-side x is 970. Any other id is only
     * logged.
     */
    private void showBannerAt(Context activity, int i) {
        if (i == -1005) {
            placeAdViews(AdLoader.getTopLayout(), DisplayUtil.getScreenWidth((Activity) activity) - DisplayUtil.dpToPx(activity, marginDp), 0, false, -1005, 1, DisplayUtil.dpToPx(activity, 10.0F), DisplayUtil.dpToPx(activity, 10.0F));
        } else if (i == -1004) {
            placeAdViews(AdLoader.getTopLayout(), DisplayUtil.dpToPx(activity, marginDp), 0, false, -1004, 1, DisplayUtil.dpToPx(activity, 10.0F), DisplayUtil.dpToPx(activity, 10.0F));
        } else if (i == -1003) {
            placeAdViews(AdLoader.getTopLayout(), DisplayUtil.getScreenWidth((Activity) activity) - DisplayUtil.dpToPx(activity, marginDp), 0, true, -1003, 1, DisplayUtil.dpToPx(activity, 10.0F), DisplayUtil.dpToPx(activity, 10.0F));
        } else if (i == -1002) {
            placeAdViews(AdLoader.getTopLayout(), DisplayUtil.dpToPx(activity, marginDp), 0, true, -1002, 1, DisplayUtil.dpToPx(activity, 10.0F), DisplayUtil.dpToPx(activity, 10.0F));
        } else {
            LogManager.logWarn(TAG, StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}) + i);
        }
    }

    private static String adTypeName(int adType) {
        return AdLoader.getTypeName(adType);
    }

    /**
     * Builds scored candidates for the full-screen family: types 2, 7 and 9, plus type 6 when
     * getBooleanSetting52 is on. It hands them to ScoreDispatcher.dispatchBest and returns that
     * result. On false, showAdCore falls through to its loader loops. The adType argument is not
     * read here.
     */
    private static boolean runFirstPriorityChain(Activity activity, int num, int adType, boolean flag, String str) {
        ArrayList<LabeledAction> arrayList = new ArrayList<>();
        LabeledAction actionHolder = new LabeledAction();
        actionHolder.label = StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{});
        actionHolder.valueFunction = new DoubleMapper();
        actionHolder.action = new ShowAdConsumer(num, flag, str, activity);
        arrayList.add(actionHolder);
        LabeledAction actionHolder2 = new LabeledAction();
        actionHolder2.label = StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{});
        actionHolder2.valueFunction = new UnitDoubleFunction();
        actionHolder2.action = new ShowAdAction(num, flag, str, activity);
        arrayList.add(actionHolder2);
        LabeledAction actionHolder3 = new LabeledAction();
        actionHolder3.label = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49);
        // Each candidate's score is the loader's top priority for its own type, so dispatchBest
        // compares loaders per type.
        actionHolder3.valueFunction = new ZeroValueFunction() {
            @Override
            public Double apply(AdLoader adLoader) {
                return adLoader.getTopPriority(9);
            }
        };
        actionHolder3.action = new LoaderConsumer() {
            @Override
            public void accept(AdLoader obj) {
                // getBooleanSetting41 is passed as z2, so type-9 shows carry the preload tag when
                // that setting is on and the loader has a queue.
                AdManager.showAdInternal(obj, num, flag, str, activity, 9, RemoteConfig.getBooleanSetting41());
            }
        };
        arrayList.add(actionHolder3);
        if (RemoteConfig.getBooleanSetting52()) {
            LabeledAction actionHolder4 = new LabeledAction();
            actionHolder4.label = StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{});
            actionHolder4.valueFunction = new ZeroValueFunction() {
                @Override
                public Double apply(AdLoader adLoader) {
                    return adLoader.getTopPriority(6);
                }
            };
            actionHolder4.action = new LoaderConsumer() {
                @Override
                public void accept(AdLoader obj) {
                    AdManager.showAdInternal(obj, num, flag, str, activity, 6, RemoteConfig.getBooleanSetting41());
                    // Showing type 6 also sets the global AdLoader.globalPaused flag.
                    AdLoader.globalPaused = true;
                }
            };
            arrayList.add(actionHolder4);
        }
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}));
        if (!ScoreDispatcher.dispatchBest(arrayList.toArray(new LabeledAction[arrayList.size()]), StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}))) {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
            return false;
        }
        return true;
    }

    /**
     * Same scored dispatch as runFirstPriorityChain, but for the banner family of types 0, 8 and
     * 10. Here z2 is true when getBooleanSetting16 is on or the loader already has a banner shown.
     * The adType argument is not read.
     */
    private static boolean runSecondPriorityChain(Activity activity, int num, int adType, boolean flag, String str) {
        ArrayList<LabeledAction> arrayList = new ArrayList<>();
        LabeledAction actionHolder = new LabeledAction();
        actionHolder.label = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49);
        actionHolder.valueFunction = new ZeroValueFunction() {
            @Override
            public Double apply(AdLoader adLoader) {
                return adLoader.getTopPriority(0);
            }
        };
        actionHolder.action = new LoaderConsumer() {
            @Override
            public void accept(AdLoader obj) {
                AdManager.showAdInternal(obj, num, flag, str, activity, 0, RemoteConfig.getBooleanSetting16() || obj.isBannerShown());
            }
        };
        arrayList.add(actionHolder);
        LabeledAction actionHolder2 = new LabeledAction();
        actionHolder2.label = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49);
        actionHolder2.valueFunction = new ZeroValueFunction() {
            @Override
            public Double apply(AdLoader adLoader) {
                return adLoader.getTopPriority(8);
            }
        };
        actionHolder2.action = new LoaderConsumer() {
            @Override
            public void accept(AdLoader obj) {
                AdManager.showAdInternal(obj, num, flag, str, activity, 8, RemoteConfig.getBooleanSetting16() || obj.isBannerShown());
            }
        };
        arrayList.add(actionHolder2);
        LabeledAction actionHolder3 = new LabeledAction();
        actionHolder3.label = StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{});
        actionHolder3.valueFunction = new ZeroValueFunction() {
            @Override
            public Double apply(AdLoader adLoader) {
                return adLoader.getTopPriority(10);
            }
        };
        actionHolder3.action = new LoaderConsumer() {
            @Override
            public void accept(AdLoader obj) {
                AdManager.showAdInternal(obj, num, flag, str, activity, 10, RemoteConfig.getBooleanSetting16() || obj.isBannerShown());
            }
        };
        arrayList.add(actionHolder3);
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}));
        if (!ScoreDispatcher.dispatchBest(arrayList.toArray(new LabeledAction[arrayList.size()]), StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}))) {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
            return false;
        }
        return true;
    }

    /**
     * Lets every loader re-evaluate its conditions for the newly started activity. It does this
     * only after startAdLoading and only while pausedByUser is false.
     */
    public void onActivityStarted(Activity activity) {
        if (!pausedByUser && initialized) {
            for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
                adLoader.checkConditions(activity);
            }
        }
    }

    /**
     * Arguments bind by position. Here delayed becomes initAdsInternal's finish, force becomes its
     * delayed, and its force is always false. So this path always applies the cooldown check in
     * initAdsInternal.
     */
    public void initAds(Context context, boolean delayed, boolean force) {
        initAdsInternal(context, delayed, force, false);
    }

    /**
     * Scene -1 clears every requested-scene mark before the loaders are told. Every loader then
     * gets handleActivityResult with the same scene and type. Any exception stops the loop and is
     * logged with its message instead of propagating.
     */
    public void dismissAds(Activity activity, int num, int adType) {
        try {
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
            if (num == -1) {
                requestedScenes.clear();
            }
            for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}) + adLoader.buildUrl());
                adLoader.handleActivityResult(activity, num, adType);
            }
        } catch (Exception e) {
            LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + e.getMessage());
        }
    }

    /**
     * One-time setup: later calls, even from another activity, only log. Loaders are attached if
     * they report an ad available, or for all loaders when the state is IGNORE_AVAILABILITY. A top
     * layout is created only if none exists. The listener and InitAdsCallback are registered after
     * the layout step, so callbacks can find the layout.
     */
    public void startAdLoading(Activity activity) {
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}));
        if (!initialized) {
            initialized = true;
            for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
                if (adLoader.isAdAvailable() || symbolDatabaseBorder.resolveState() == AdFormat.IGNORE_AVAILABILITY) {
                    LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
                    adLoader.attach(activity);
                }
            }
            if (AdLoader.getTopLayout() == null) {
                AdLoader.setTopLayout(new RelativeLayout(activity));
                if (!contentViewAdded) {
                    contentViewAdded = true;
                    activity.addContentView(AdLoader.getTopLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            AdLoader.setViewListener(this);
            AdLoader.setAdStateHolder(new InitAdsCallback(this, activity));
        }
    }

    /**
     * Places one view per loader on parent. A null parent makes this a no-op. attachToLayout gets
     * (parent, params, adType, slot) in the same argument positions where showAdInternal passes
     * the scene id and the type. Callers accordingly pass scene ids such as -1001 as adType and
     * types such as 2 as slot.
     */
    public void placeAdViews(RelativeLayout parent, int x, int y, boolean alignTop, int adType, int slot, int width, int height) {
        if (parent != null) {
            for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
                LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + adLoader.buildUrl());
                // A fresh LayoutParams is built per loader because each attached view needs its
                // own instance. The WRAP_CONTENT sizes are immediately replaced by the explicit
                // width and height.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = width;
                layoutParams.height = height;
                // Top alignment uses x and y as left and top margins. Otherwise the view is pinned
                // to the parent's bottom, with y becoming a bottom margin.
                if (alignTop) {
                    layoutParams.setMargins(x, y, 0, 0);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(x, 0, 0, y);
                }
                adLoader.attachToLayout(parent, layoutParams, adType, slot);
            }
        }
    }

    /**
     * Posts the whole initialization to the UI thread via symbolDatabaseBorder.runOnUi. context is
     * cast to Activity, so it has to be one. finish becomes showAdCore's showBtn and delayed
     * becomes its duration flag.
     */
    public void initAdsInternal(final Context context, final boolean finish, final boolean delayed, final boolean force) {
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}) + AdLoader.enabled);
                // With force, it proceeds whenever ads are not enabled. Without force,
                // AdController.checkCooldown must also pass. Otherwise it only posts the scene
                // -1001 event below.
                if (force ? !AdManager.this.isAdEnabled() : !AdManager.this.isAdEnabled() && AdController.checkCooldown()) {
                    int[] types = AdManager.pendingAdTypes;
                    int length = types.length;
                    // A remote boolean decides whether the corner scenes in pendingAdTypes are
                    // placed now and dismissed later by the pending task.
                    final boolean parseBoolean = Boolean.parseBoolean(RemoteConfig.getCachedOrDefault(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{})));
                    if (parseBoolean) {
                        try {
                            // The configured count is clamped to the array size. Example: config 5
                            // with 3 ids gives 3. If getInt throws, length keeps the full array
                            // size because the assignment never happened.
                            length = RemoteConfig.getInt(StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}), 0);
                            length = Math.min(length, types.length);
                            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23) + length);
                        } catch (Exception e) {
                            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), e.getMessage());
                        }
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}) + AdManager.pendingAdTypes[i]);
                                // Each corner scene is first placed by showBannerAt, then
                                // requested as type 1 with showBtn true.
                                AdManager.this.showBannerAt(context, AdManager.pendingAdTypes[i]);
                                AdManager.this.showAd((Activity) context, AdManager.pendingAdTypes[i], 1, null, true);
                            }
                        } else {
                            LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}));
                        }
                    }
                    // Before the request, every loader gets a full-screen view at scene -1001,
                    // slot 2, sized to the screen.
                    AdManager.this.placeAdViews(AdLoader.getTopLayout(), 0, 0, false, -1001, 2, DisplayUtil.getScreenWidth((Activity) context), DisplayUtil.getScreenHeight((Activity) context));
                    AdManager.this.showAdWithFlags((Activity) context, -1001, 2, null, finish, delayed);
                    // count is copied into a final local so the task below repeats exactly the
                    // same number of scenes.
                    final int count = length;
                    // The task dismisses the same corner scenes as type 1. The activity comes from
                    // programmerExport.getActivity() at run time, not from the context captured
                    // here. Nothing is dismissed when the remote boolean was false.
                    AdLoader.setPendingTask(new Runnable() {
                        @Override
                        public void run() {
                            if (parseBoolean) {
                                Activity activity = programmerExport.getActivity();
                                if (count > 0) {
                                    for (int j = 0; j < count; j++) {
                                        LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 69), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 69) + AdManager.pendingAdTypes[j]);
                                        AdManager.this.dismissAds(activity, AdManager.pendingAdTypes[j], 1);
                                    }
                                } else {
                                    LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 69), StringDecoders.decodeReordered((byte) 69, new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
                    // Returning here keeps the branch below from also posting the scene -1001
                    // event.
                    return;
                }
                LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 23), StringDecoders.decodeReordered((byte) 23, new byte[]{}, new byte[]{}) + AdManager.this.buildEventJson(-1001, 2));
                programmerExport.postMessage(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), AdManager.this.buildEventJson(-1001, 2));
                // getBooleanSetting17 also resets the display delay to zero when initialization is
                // skipped.
                if (RemoteConfig.getBooleanSetting17()) {
                    AdLoader.setDisplayDelaySeconds(0);
                }
            }
        });
    }

    /**
     * Convenience form of showAdWithFlags with the duration flag off.
     */
    public void showAd(Activity activity, int num, int adType, String item, boolean f) {
        showAdWithFlags(activity, num, adType, item, f, false);
    }

    /**
     * Convenience form of showAdCore that is never a replay, so mode 1, mode 2 and random
     * deferrals still apply.
     */
    public void showAdWithFlags(Activity activity, int num, int adType, String item, boolean f, boolean excludeUnShow) {
        showAdCore(activity, num, adType, item, f, excludeUnShow, false);
    }

    /**
     * Goes through initAds with force false, which ends up as initAdsInternal's delayed.
     */
    public void initAdsSimple(Context context, boolean f) {
        initAds(context, f, false);
    }

    /**
     * Builds the JSON payload posted through programmerExport. One key holds an empty string, and
     * the type and scene are shifted by one. Example: (-1001, 2) gives the values 3 and -1000. Any
     * exception yields an empty string.
     */
    protected String buildEventJson(int num, int adType) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49), "");
            jSONObject.put(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49), adType + 1);
            jSONObject.put(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), num + 1);
            return jSONObject.toString();
        } catch (Exception e) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + e.getMessage());
            return "";
        }
    }

    /**
     * Central request path. It marks the scene and applies gates in order: delay, allowed time,
     * cooldown for type 0, throttle for types 0/8/10, and the mode switch for type 2. It then
     * tries the priority chains, then one of two loader loops. Only when no path returns does it
     * record the final event. playImmediately marks a replay from onComplete.
     */
    public void showAdCore(Activity activity, int num, int adType, String str, boolean showBtn, boolean duration, boolean playImmediately) {
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + num + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adType + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + str);
        AdLoader.adShowing = false;
        // The scene is marked before any gate, so requests that a gate rejects still count as
        // requested for the ranked branch.
        requestedScenes.put(num, Boolean.TRUE);
        if (!symbolDatabaseBorder.isDelayPassed()) {
            return;
        }
        if (!symbolDatabaseBorder.isAllowedNow()) {
            return;
        }
        // Type 0 at scene -1000 skips the cooldown. A passing type-0 request restarts the cooldown
        // through updateTimestamp.
        if (adType == 0 && num != -1000) {
            if (!isCooldownOver()) {
                return;
            }
            AdLoader.updateTimestamp();
        }
        // When getBooleanSetting12 is on, banner-family requests arriving sooner than
        // getFloatSetting14 milliseconds after AdLoader.lastCheckTime are dropped.
        if (RemoteConfig.getBooleanSetting12() && (adType == 0 || adType == 8 || adType == 10)
                && System.currentTimeMillis() - AdLoader.lastCheckTime < RemoteConfig.getFloatSetting14()) {
            LogManager.logError(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
            return;
        }
        if (showBtn) {
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + buildEventJson(num, adType));
            programmerExport.postMessage(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), buildEventJson(num, adType));
        }
        defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adTypeName(adType));
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}));
        // In mode 4, type-2 requests are dropped after the start events are recorded.
        if (RemoteConfig.getIntSetting8() == 4 && adType == 2) {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
            return;
        }
        // In mode 0, a type-2 request with nothing to show hands off to
        // specOperandCursor.runFastCheck. Nothing to show means no ad for the scene and no queued
        // native type 7 or 9. This needs getBooleanSetting18 on and a ready entry.
        if (RemoteConfig.getIntSetting8() == 0 && adType == 2) {
            boolean nativeQueued = RemoteConfig.getBooleanSetting5() && (hasAdFor(num, 7) || hasAdFor(num, 9));
            if (RemoteConfig.getBooleanSetting18() && !hasAdFor(num, adType) && !nativeQueued
                    && specOperandCursor.hasReadyEntry()) {
                specOperandCursor.runFastCheck();
                return;
            }
        }
        boolean randomHit;
        if (RemoteConfig.getIntSetting8() == 3 && adType == 2) {
            // nextInt(100) gives 0 to 99, so randomHit holds with the configured percent chance.
            // Example: 30 hits for draws 0 to 29.
            int nextInt = new Random().nextInt(100);
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + nextInt);
            randomHit = RemoteConfig.getShowChancePercent() > nextInt;
        } else {
            randomHit = false;
        }
        if (RemoteConfig.getIntSetting8() == 2 && adType == 2) {
            // remembered so that onComplete can replay this request
            currentActivity = activity;
            pendingSceneId = num;
            pendingAdPosition = adType;
            extraMessage = str;
            showCloseButton = showBtn;
            pendingCheckFlag = duration;
        }
        // In mode 1, or after a random hit, a fresh type-2 request defers to the fast check.
        // Without getBooleanSetting18 it always returns here, even with no ready entry. With it,
        // it returns only when an entry is ready.
        if ((RemoteConfig.getIntSetting8() == 1 || randomHit) && adType == 2 && !playImmediately) {
            if (!RemoteConfig.getBooleanSetting18()) {
                LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
                if (specOperandCursor.hasReadyEntry()) {
                    specOperandCursor.runFastCheck();
                }
                return;
            }
            if (specOperandCursor.hasReadyEntry()) {
                LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
                specOperandCursor.runFastCheck();
                return;
            }
        }
        // In mode 2 a ready entry takes the request. onComplete later replays the saved request
        // with playImmediately true, which skips this and the deferral above.
        if (RemoteConfig.getIntSetting8() == 2 && adType == 2 && !playImmediately && specOperandCursor.hasReadyEntry()) {
            specOperandCursor.runFastCheck();
            return;
        }
        // The priority chains apply only with getBooleanSetting5. duration is forwarded as their
        // flag, and a true result ends the request.
        if (RemoteConfig.getBooleanSetting5()) {
            if ((adType == 2 || adType == 7 || adType == 9)
                    && runFirstPriorityChain(activity, num, adType, duration, str)) {
                return;
            }
            if ((adType == 0 || adType == 8 || adType == 10)
                    && runSecondPriorityChain(activity, num, adType, duration, str)) {
                return;
            }
        }
        if (symbolDatabaseBorder.resolveState() != AdFormat.SEQUENTIAL && symbolDatabaseBorder.resolveState() != AdFormat.WATERFALL) {
            // first loader that can serve this request shows it
            for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
                // z5 and z6 let queued native substitutes keep a loader eligible: type 7 for type
                // 2, and type 8 or 10 for type 0.
                boolean z5 = RemoteConfig.getBooleanSetting5() && adType == 2 && adLoader.hasQueuedItems(num, 7);
                boolean z6 = RemoteConfig.getBooleanSetting5() && adType == 0
                        && (adLoader.hasQueuedItems(num, 8) || adLoader.hasQueuedItems(num, 10));
                // A loader is skipped only when it has no queue for this type and no substitute,
                // and no force setting applies to the type. For types 0, 8 and 10, a shown banner
                // or getBooleanSetting16 counts as a force.
                if (!adLoader.hasQueuedItems(num, adType) && !z5 && !z6 && !RemoteConfig.getBooleanSetting10()
                        && (!RemoteConfig.getBooleanSetting16() && !adLoader.isBannerShown()
                        || adType != 0 && adType != 8 && adType != 10)
                        && (!RemoteConfig.getBooleanSetting49() || adType != 1)
                        && (!RemoteConfig.getBooleanSetting41() || adType != 2)
                        && (!RemoteConfig.getBooleanSetting20() || adType != 3)) {
                    continue;
                }
                // After the first eligible loader the method returns even if this block threw, so
                // later loaders are not tried in this mode.
                try {
                    String preloadTag = (RemoteConfig.getBooleanSetting10()
                            || (RemoteConfig.getBooleanSetting16() || adLoader.isBannerShown())
                            && (adType == 0 || adType == 8 || adType == 10)
                            || RemoteConfig.getBooleanSetting49() && adType == 1
                            || RemoteConfig.getBooleanSetting41() && adType == 2
                            || RemoteConfig.getBooleanSetting20() && adType == 3)
                            && (adLoader.hasQueuedItems(num, adType) || z5 || z6)
                            ? StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) : "";
                    defCheStatement.recordEvent(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adTypeName(adType) + preloadTag);
                    LogManager.logInfo(TAG, adLoader.buildUrl() + StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
                    if (!TextUtils.isEmpty(str)) {
                        adLoader.attachToLayout(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), num, adType);
                    }
                    adLoader.reportOutcome(activity, num, adType, str);
                    // Only type 2 stamps the resume time on this path.
                    if (adType == 2) {
                        AdLoader.recordResumeTime();
                    }
                    programmerExport.postMessage(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), adLoader.buildUrl());
                } catch (NullPointerException e) {
                    LogManager.logWarn(TAG, StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}));
                } catch (NoClassDefFoundError e) {
                    LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
                }
                return;
            }
        } else {
            // Sequential and waterfall modes walk loaders in getTopAds order by label. Unlike the
            // branch above, these modes also require isAdAvailable.
            ArrayList<RankedItem> entries = symbolDatabaseBorder.getTopAds();
            if (requestedScenes.get(num) == null || !requestedScenes.get(num).booleanValue()) {
                LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + String.valueOf(requestedScenes.get(num)));
                return;
            }
            for (int i = 0; i < entries.size(); i++) {
                RankedItem adEntry = entries.get(i);
                LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adEntry.getLabel());
                try {
                    AdLoader adLoader2 = symbolDatabaseBorder.loaders.get(adEntry.getLabel());
                    // If a label has no loader and getBooleanSetting5 applies to type 2 or 0,
                    // these calls throw NullPointerException before the null check. The catch
                    // below logs it, and the loop goes on to the next entry.
                    boolean z7 = RemoteConfig.getBooleanSetting5() && adType == 2 && adLoader2.hasQueuedItems(num, 7);
                    boolean z8 = RemoteConfig.getBooleanSetting5() && adType == 0
                            && (adLoader2.hasQueuedItems(num, 8) || adLoader2.hasQueuedItems(num, 10));
                    if (adLoader2 == null) {
                        continue;
                    }
                    // Same eligibility rule as the other branch, written as a negated
                    // force-setting group.
                    if (!adLoader2.hasQueuedItems(num, adType) && !z7 && !z8
                            && !(RemoteConfig.getBooleanSetting10()
                            || (RemoteConfig.getBooleanSetting16() || adLoader2.isBannerShown())
                            && (adType == 0 || adType == 8 || adType == 10)
                            || RemoteConfig.getBooleanSetting49() && adType == 1
                            || RemoteConfig.getBooleanSetting41() && adType == 2
                            || RemoteConfig.getBooleanSetting20() && adType == 3)) {
                        continue;
                    }
                    if (!adLoader2.isAdAvailable()) {
                        continue;
                    }
                    String preloadTag = (RemoteConfig.getBooleanSetting10()
                            || (RemoteConfig.getBooleanSetting16() || adLoader2.isBannerShown())
                            && (adType == 0 || adType == 8 || adType == 10)
                            || RemoteConfig.getBooleanSetting49() && adType == 1
                            || RemoteConfig.getBooleanSetting41() && adType == 2
                            || RemoteConfig.getBooleanSetting20() && adType == 3)
                            && (adLoader2.hasQueuedItems(num, adType) || z7 || z8)
                            ? StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) : "";
                    // The duration flag adds one extra event before the main one, matching z in
                    // showAdInternal.
                    if (duration) {
                        defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adTypeName(adType));
                    }
                    defCheStatement.recordEvent(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adTypeName(adType) + preloadTag);
                    LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + num + StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + adType);
                    if (!TextUtils.isEmpty(str)) {
                        adLoader2.attachToLayout(AdLoader.getTopLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), num, adType);
                    }
                    adLoader2.reportOutcome(activity, num, adType, str);
                    if (adType == 2) {
                        AdLoader.recordResumeTime();
                    }
                    // The hit counter on the ranked entry is bumped only after a successful show.
                    // The label is what gets posted.
                    adEntry.incrementHits();
                    programmerExport.postMessage(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), adEntry.getLabel());
                    return;
                } catch (Exception e) {
                    LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}), e.getMessage());
                }
            }
        }
        // Reached only when no loader or chain handled the request. For type 2 the same scene
        // -1001 payload as initAdsInternal's skip branch is posted.
        defCheStatement.recordEvent(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adTypeName(adType));
        if (adType == 2) {
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + buildEventJson(-1001, 2));
            programmerExport.postMessage(StringDecoders.decodeReordered((byte) -49, new byte[]{}, new byte[]{}), buildEventJson(-1001, 2));
        }
    }

    @Override
    public void onComplete() {
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
        if (RemoteConfig.getIntSetting8() == 2) {
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
            showAdCore(currentActivity, pendingSceneId, pendingAdPosition, extraMessage, showCloseButton, pendingCheckFlag, true);
        }
    }

    /**
     * Reads the global AdLoader.enabled flag, which initAdsInternal checks before initializing.
     */
    public boolean isAdEnabled() {
        return AdLoader.enabled;
    }

    /**
     * Answers true at once when a force setting covers the type: getBooleanSetting10 for any type,
     * 16 for 0/8/10, 49 for 1, 41 for 2 or 7, 20 for 3. Note that 41 covers type 7 here but not in
     * showAdCore's eligibility checks. Otherwise a shown banner satisfies the banner family.
     * Failing that, some loader needs a queue for (num, adType) and either availability or the
     * IGNORE_AVAILABILITY state.
     */
    public boolean hasAdFor(int num, int adType) {
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}) + num + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49) + adType);
        if (!RemoteConfig.getBooleanSetting10()
                && (!RemoteConfig.getBooleanSetting16() || adType != 0 && adType != 8 && adType != 10)
                && (!RemoteConfig.getBooleanSetting49() || adType != 1)
                && (!RemoteConfig.getBooleanSetting41() || adType != 2 && adType != 7)
                && (!RemoteConfig.getBooleanSetting20() || adType != 3)) {
            for (AdLoader adLoader : symbolDatabaseBorder.loaders.values()) {
                if (adLoader.isBannerShown() && (adType == 0 || adType == 8 || adType == 10)) {
                    return true;
                }
            }
            for (AdLoader adLoader2 : symbolDatabaseBorder.loaders.values()) {
                if (adLoader2.hasQueuedItems(num, adType)
                        && (adLoader2.isAdAvailable() || symbolDatabaseBorder.resolveState() == AdFormat.IGNORE_AVAILABILITY)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing until a top layout has been set, for example by startAdLoading. Arguments go to
     * placeAdViews unchanged.
     */
    public void placeAdIfReady(int x, int y, boolean alignTop, int adType, int slot, int width, int height) {
        if (AdLoader.getTopLayout() != null) {
            placeAdViews(AdLoader.getTopLayout(), x, y, alignTop, adType, slot, width, height);
        }
    }
}
