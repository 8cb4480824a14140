/*
 * Static hub for ad loaders that keeps shared flags and a map of AdLoader instances keyed by their
 * built URL. It forwards lifecycle calls (start, stop, pause, refresh) to every loader in that
 * map. init() sets up the ranking store, the error listener, the dev flag, an expiry time, a
 * first-run delay and the cached config JSON; isAllowedNow and isDelayPassed then check the times
 * it stored. loadAdsFromConfig resolves one class per top-level key of a JSON resource by
 * reflection and builds one loader per matching format key, returning a new map that is separate
 * from loaders. The remaining helpers post work to the UI thread, a Handler or a worker, and add
 * views or full-screen layouts to the current activity.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.gt0ewv.report.CryptoUtils;
import obteVex.guardRvalue.gt0ewv.report.JsonWrapper;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.logcache.AesCrypto;
import obteVex.guardRvalue.gt0ewv.report.TextUtil;
import client.ui.core.usage.AppRecordStore;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;
import obteVex.intChe.coInlineImmu.saveSlot.ValueListener;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.codec.StringDecoders;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;

/**
 * Every member is static, so all callers share one set of flags, timers, loaders and counters, and
 * no instance is ever needed.
 */
@SuppressLint("NamingConventionWarning")
public class symbolDatabaseBorder {
    public static final boolean VERBOSE = false;
    private static final float HALF = 0.5f;
    public static final String DEFAULT_VALUE = StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{});
    private static final String CONFIG_KEY = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56);
    private static final String PREFIX = StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{});
    /**
     * Read by isEnabled, which resolveState checks first, so when true it takes priority over
     * cached items.
     */
    public static boolean enabled;
    public static boolean devMode;
    /**
     * Captured once when the class initializes, so it does not follow later activity changes; the
     * methods below call programmerExport.getActivity() afresh instead.
     */
    public static Activity currentActivity = programmerExport.getActivity();
    private static String TAG = StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{});
    /**
     * Epoch milliseconds set by init; zero or less turns the isAllowedNow check off, and
     * parseDateMillis returns 0 on a bad date, so an unparsable date also turns it off.
     */
    public static long expireAt = 0;
    /**
     * Epoch milliseconds before which isDelayPassed reports false; init sets it only when the
     * first-run flag is consumed.
     */
    public static long delayUntil = 0;
    public static boolean initialized = false;
    public static boolean pendingCheck = false;
    public static boolean paused = false;
    public static boolean suppressed = false;
    public static boolean locked = false;
    public static boolean ready = false;
    public static boolean loaded = false;
    public static boolean started = false;
    public static boolean active = false;
    public static boolean fullScreenSet = false;
    /**
     * Keyed by AdLoader.buildUrl(); the lifecycle methods loop over its values in HashMap order,
     * which is unspecified.
     */
    public static Map<String, AdLoader> loaders = new HashMap<>();
    public static int pollIntervalMs = 1000;
    public static int timeoutMs = 10000;
    public static final String[] excludedList = {};
    public static final String[] defaultList = {};
    public static final String[] fallbackList = {};
    public static boolean forceReload = false;
    public static boolean forceRefresh = false;
    protected static Map<String, Integer> levelCounts;
    /**
     * Null until init or getSavedAds creates it; every ranking getter except getSavedAds returns
     * an empty list while it is null.
     */
    protected static RankingStore rankingStore;
    /**
     * Raw JSON text cached by init; readConfigValue parses it again on every call rather than
     * keeping a parsed object.
     */
    private static String configJson = null;
    private static int retryDelayMs = 1000;
    private static int counter = 0;
    /**
     * Upper bound used by both persistCounter (as a clamp) and getStatus (as a threshold).
     */
    private static int maxCounter = 15;
    private static ValueListener errorListener = new ErrorReporter();

    /**
     * Both conditions must hold: a string resource must equal a decoded constant, and another
     * resource must not be in excludedList. excludedList is empty as declared, so the second test
     * passes for any value. The close task gets context, but it runs on the UI thread of
     * programmerExport.getActivity() and is dropped when that is null.
     */
    public static void closeIfAllowed(@NonNull Activity context) {
        if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56).equals(resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56))) && !Arrays.asList(excludedList).contains(resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{})))) {
            runOnUi(new ActivityCloseTask(context));
        }
    }

    /**
     * Each createLayout call adds a new full-screen RelativeLayout to the activity's content, so
     * the six overlays stack in call order with the footer layout on top; calling this twice adds
     * six more.
     */
    public static void initLayouts(Activity context) {
        AdLoader.setContentLayout(createLayout(context));
        AdLoader.setTopLayout(createLayout(context));
        AdLoader.setBannerLayout(createLayout(context));
        AdLoader.setContainer(createLayout(context));
        AdLoader.setHostLayout(createLayout(context));
        AdLoader.setFooterLayout(createLayout(context));
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread; it behaves the same as attachViewDelayed.
     */
    public static void addViewDelayed(ViewGroup layout, View view, long delay) {
        new Handler().postDelayed(new ViewAttachTask(layout, view), delay);
    }

    /**
     * Clears the flag after exitFull so that repeated calls do nothing until something sets
     * fullScreenSet to true again.
     */
    public static void exitFullScreen() {
        if (fullScreenSet) {
            enumBorderReflection.exitFull(true);
            fullScreenSet = false;
        }
    }

    public static void attachAdLoader(Activity context) {
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}));
        SessionGuard.getInstance().start(context);
    }

    /**
     * Delegates to RankingStore.getPopular(); unlike getSavedAds, it does not create the store.
     */
    public static ArrayList<RankedItem> getArchivedAds() {
        if (rankingStore != null) {
            return rankingStore.getPopular();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Pause path: saves the clamped counter first, then clears active and calls onActivityPaused
     * on every loader. refreshAll reverses the active flag.
     */
    public static void loadAll() {
        persistCounter();
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + programmerExport.getActivity());
        active = false;
        for (AdLoader loader : loaders.values()) {
            loader.onActivityPaused();
        }
    }

    /**
     * Returns true when no expiry is set or the time has been reached. For example, with expireAt
     * 1000, a now of 999 returns false (and logs now), while a now of 1000 returns true.
     */
    public static boolean isAllowedNow() {
        if (expireAt <= 0L) {
            return true;
        }
        long now = System.currentTimeMillis();
        if (now >= expireAt) {
            return true;
        }
        LogManager.logDebug(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + String.valueOf(now) + StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}));
        return false;
    }

    public static void refreshAll() {
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}) + programmerExport.getActivity());
        active = true;
        for (AdLoader loader : loaders.values()) {
            loader.refresh();
        }
    }

    /**
     * An empty or null parent looks up key at the top level; otherwise key is looked up inside the
     * parent object. The result is null when configJson is empty, when the key or parent is
     * absent, or when parsing fails. If parent holds a non-object, optJSONObject yields null and
     * the resulting exception is caught, so that case also returns null. optString turns
     * non-string values into their text form.
     */
    public static String readConfigValue(String key, String parent) {
        try {
            if (TextUtils.isEmpty(configJson)) {
                return null;
            }
            JSONObject json = new JSONObject(configJson);
            if (TextUtil.isBlank(parent)) {
                if (json.has(key)) {
                    return json.optString(key);
                }
            } else if (json.has(parent)) {
                JSONObject pt = json.optJSONObject(parent);
                if (pt.has(key)) {
                    return pt.optString(key);
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    /**
     * SimpleDateFormat is built with the default locale and time zone, so the same text can map to
     * different millis on differently set devices. Any exception, including a null input or a bad
     * pattern, is logged and yields 0.
     */
    public static long parseDateMillis(String str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date dt = sdf.parse(str);
            return dt.getTime();
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}), e.getMessage());
        }
        return 0;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Priority is enabled first, then a non-empty cached item list for the current activity, then
     * DEFAULT; each choice is logged before it is returned.
     */
    public static AdFormat resolveState() {
        if (isEnabled()) {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + AdFormat.ENABLED);
            return AdFormat.ENABLED;
        } else if (!isEnabled() && resoHead.getCachedItems(programmerExport.getActivity()).size() != 0) {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + AdFormat.CACHED);
            return AdFormat.CACHED;
        } else {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + AdFormat.DEFAULT);
            return AdFormat.DEFAULT;
        }
    }

    /**
     * Adds errorListener and then logs any errors already recorded; failures from either step are
     * logged and not thrown. Each call passes the same listener instance to addListener again.
     */
    public static void registerErrorListener() {
        LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
        try {
            bytDemarshal.getListeners().addListener(errorListener);
            logJsonErrors();
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), e.getMessage());
        }
    }

    /**
     * Same shape as getArchivedAds, but it reads the trending list.
     */
    public static ArrayList<RankedItem> getHotAds() {
        if (rankingStore != null) {
            return rankingStore.getTrending();
        } else {
            return new ArrayList<>();
        }
    }

    public static ArrayList<RankedItem> getLowAds() {
        if (rankingStore != null) {
            return rankingStore.getRecent();
        } else {
            return new ArrayList<>();
        }
    }

    public static ArrayList<RankedItem> getTopAds() {
        if (rankingStore != null) {
            return rankingStore.getTopRated();
        } else {
            return new ArrayList<>();
        }
    }

    static String getTag() {
        return TAG;
    }

    public static ArrayList<RankedItem> emptyAds() {
        return new ArrayList<>();
    }

    /**
     * Synchronized on the class object so that concurrent increments are not lost; getCounter and
     * persistCounter read the field without taking that lock.
     */
    public static synchronized void incrementCounter() {
        counter++;
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + counter);
    }

    /**
     * While AnalyticsHub is paused, the task is posted after delay on the main looper. Otherwise
     * it runs on the UI thread right away and delay is ignored. Both paths need a current
     * activity, and the task is dropped without notice when there is none.
     */
    public static void postDelayedUi(Runnable task, long delay) {
        if (AnalyticsHub.getInstance().isPaused()) {
            LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}));
            runDelayed(new ForwardingRunnable(task), delay);
        } else {
            LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}));
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    task.run();
                }
            });
        }
    }

    /**
     * For example, if init set delayUntil to now plus 60000, this returns false for the next
     * minute and true after that; a value of zero or less always passes.
     */
    public static boolean isDelayPassed() {
        if (delayUntil <= 0L) {
            return true;
        }
        long now = System.currentTimeMillis();
        return now >= delayUntil;
    }

    /**
     * The only ranking getter that creates the store on demand, so it never returns the fallback
     * empty list.
     */
    public static ArrayList<RankedItem> getSavedAds() {
        if (rankingStore == null) {
            rankingStore = new RankingStore();
        }
        return rankingStore.getSaved();
    }

    public static void startAll() {
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + programmerExport.getActivity());
        for (AdLoader loader : loaders.values()) {
            loader.onStart();
        }
    }

    public static void stopAll() {
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}) + programmerExport.getActivity());
        for (AdLoader loader : loaders.values()) {
            loader.onStop();
        }
    }

    public static void attachViewDelayed(ViewGroup container, View view, long delay) {
        new Handler().postDelayed(new ViewAttachTask(container, view), delay);
    }

    /**
     * Result is false only when a value matches the first decoded constant: a non-empty child
     * value read from configJson is checked first, and an empty child value falls back to the
     * parent string resource. A missing child value, a match with the second constant or any other
     * text returns true.
     */
    public static boolean checkFlag(String childKey, String parantKey) {
        if (readConfigValue(childKey, "") == null) {
            return true;
        }
        // Lowercased with the device's default locale before comparison; readConfigValue is called
        // a second time here, so the JSON is parsed twice.
        String state = readConfigValue(childKey, "").toLowerCase(Locale.getDefault());
        if (!state.isEmpty()) {
            if (state.equals(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}))) {
                return false;
            } else if (state.equals(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56))) {
                return true;
            }
        } else {
            // Reached only when the child key exists but its value is empty.
            String parentState = resoHead.getStringResource(parantKey);
            if (!parentState.isEmpty()) {
                if (parentState.equals(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}))) {
                    return false;
                } else parentState.equals(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
            }
            return true;
        }
        return true;
    }

    /**
     * The fixed 500 ms delay only matters while AnalyticsHub is paused; otherwise the task runs
     * immediately.
     */
    public static void postUi(Runnable task) {
        postDelayedUi(task, 500);
    }

    /**
     * A null context drops the task instead of throwing.
     */
    public static void runOnUi(Activity context, Runnable task) {
        if (context != null) {
            context.runOnUiThread(task);
        }
    }

    /**
     * Stores the counter capped at maxCounter under CONFIG_KEY; for example, counter 20 with
     * maxCounter 15 stores 15, and counter 7 stores 7.
     */
    public static void persistCounter() {
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}) + counter);
        ConfigStore.matchesInt(CONFIG_KEY, Math.min(counter, maxCounter));
    }

    /**
     * Forces left-to-right direction so child placement does not mirror in RTL locales.
     * addContentView layers the layout over the activity's existing content, filling it fully.
     */
    private static RelativeLayout createLayout(Activity context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        context.addContentView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return relativeLayout;
    }

    /**
     * Hands the task off only when the current activity is a coSpeDelegation; otherwise the task
     * is dropped without running.
     */
    public static void runOnWorker(Runnable task) {
        if (programmerExport.getActivity() instanceof coSpeDelegation) {
            ((coSpeDelegation) programmerExport.getActivity()).runOnWorker(task);
        }
    }

    /**
     * The delay comes from RemoteConfig on every call, so changing that value changes later
     * attaches without a restart.
     */
    public static void attachView(ViewGroup container, View view) {
        attachViewDelayed(container, view, RemoteConfig.getAttachDelay());
    }

    /**
     * Returns an empty map for a null context or a missing config object. Otherwise the map holds
     * one loader per top-level key that resolves to a class and per matching format key.
     */
    public static Map<String, AdLoader> loadAdsFromConfig(Activity context) {

        Map<String, AdLoader> result = new HashMap<>();
        if (context == null) {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
            return result;
        }
        JSONObject json = resoHead.parseJsonObject(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
        if (json == null) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}));
            return result;
        }
        // Keys are copied into an array first so that index k refers to the same raw key when it
        // is later used to look up the network JSON.
        int config_length = json.length();
        Iterator<String> keys = json.keys();
        int i = 0;
        String[] keyArray = new String[config_length];
        while (keys.hasNext()) {
            keyArray[i] = keys.next();
            i++;
        }
        for (int k = 0; k < config_length; k++) {
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + keyArray[k]);
            // The raw key is wrapped in PREFIX and a decoded suffix, then split on a decoded
            // separator into segments.
            String key = PREFIX + keyArray[k] + StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{});
            String[] packArr = key.split(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}));
            // The loader class name is either the key as is or built segment by segment
            StringBuilder packageClass = new StringBuilder();
            // When a string resource equals a decoded constant, the wrapped key is used as the
            // class name unchanged. Otherwise each segment is AES-encrypted under a hex digest
            // built from the app's package name, then shortened. Every segment but the last is
            // lowercased and followed by a separator. A segment that throws is logged and skipped,
            // which usually leaves a name that Class.forName cannot find.
            if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56).equals(resoHead.getStringResource(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}), context))) {
                packageClass.append(key);
            } else {
                for (int j = 0; j < packArr.length; j++) {
                    try {
                        if (packArr.length - 1 == j) {
                            packageClass.append(TextUtil.toShortCode(AesCrypto.encrypt(CryptoUtils.digestHex(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{})), packArr[j])));
                        } else {
                            packageClass.append(TextUtil.toShortCode(AesCrypto.encrypt(CryptoUtils.digestHex(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{})), packArr[j])).toLowerCase());
                            packageClass.append(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
                        }
                    } catch (Exception e) {
                        LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), e.getMessage());
                    }
                }
            }
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}) + key + StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + packageClass.toString());
            try {
                // Class resolution errors land in the ClassNotFoundException branch below, which
                // logs the key and moves on to the next top-level key.
                Class c = Class.forName(packageClass.toString());
                LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}) + c.getName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + key);
                JsonWrapper rootJson = resoHead.getRootJson(context);
                if (!rootJson.isEmpty()) {
                    // Looked up by the raw key, not the wrapped one, so the JSON names must match
                    // the top-level keys exactly.
                    JsonWrapper networkJson = rootJson.getObject(keyArray[k]);
                    LogManager.logInfo(TAG, keyArray[k] + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + networkJson.toString());
                    if (!networkJson.isEmpty()) {
                        // One loader instance per matching format key
                        Iterator<String> iterKeys = networkJson.keys();
                        while (iterKeys.hasNext()) {
                            String formatKey = iterKeys.next();
                            // Only keys that start with the decoded prefix produce loaders; other
                            // keys in the same object are ignored.
                            if (formatKey.startsWith(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56))) {
                                // The number that remains after removing the prefix is the format;
                                // for example, the prefix followed by 3 gives format 3. A
                                // non-numeric remainder throws NumberFormatException, which none
                                // of the catches below handle, so it ends the whole method.
                                int format = Integer.parseInt(formatKey.replace(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), ""));
                                // The loader class must have a public constructor that takes
                                // (Activity, int); if it does not, NoSuchMethodException is logged
                                // and the rest of that network is skipped.
                                AdLoader adLoader = (AdLoader) c.getConstructor(Activity.class, int.class).newInstance(context, format);
                                LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + adLoader.buildUrl());
                                try {
                                    // A loader whose buildUrl matches an earlier one replaces it
                                    // in the result, so only the last one is kept.
                                    result.put(adLoader.buildUrl(), adLoader);
                                } catch (NoClassDefFoundError e) {
                                    LogManager.logWarn(TAG, adLoader.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
                                }
                            }
                        }
                    }
                }
            } catch (InstantiationException e) {
                LogManager.logWarn(TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                LogManager.logWarn(TAG, e.getMessage());
            } catch (InvocationTargetException e) {
                LogManager.logWarn(TAG, e.getMessage());
            } catch (NoSuchMethodException e) {
                LogManager.logWarn(TAG, e.getMessage());
            } catch (ClassNotFoundException e) {
                LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) + key + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));

            }
        }
        return result;
    }

    /**
     * The order matters: the store and error listener come first, then the dev flag, then expiry
     * and delay from string resources, and finally the cached config, which readConfigValue and
     * checkFlag depend on.
     */
    public static void init() {
        LogManager.logInfo(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}));
        rankingStore = new RankingStore();
        registerErrorListener();
        if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56).equals(resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{})))) {
            devMode = true;
        } else {
            devMode = false;
        }
        // When the resource is empty, expireAt keeps its earlier value, so repeated init calls do
        // not reset it.
        String dateStr = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), programmerExport.getActivity());
        if (!TextUtils.isEmpty(dateStr)) {
            expireAt = parseDateMillis(dateStr, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56));
            LogManager.logDebug(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}) + String.valueOf(expireAt));
        }
        // A resource name suffixed with the config int is tried first, and the unsuffixed name is
        // used only when that returns null.
        String delayStr = resoHead.getStringResource(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + resoHead.getConfigInt(), programmerExport.getActivity());
        if (delayStr == null) {
            delayStr = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), programmerExport.getActivity());
        }
        if (!TextUtils.isEmpty(delayStr)) {
            // The delay is applied only when consumeFirstRunFlag returns true. For example, a
            // delayStr of 60000 sets delayUntil to now plus one minute, while non-numeric text is
            // logged and leaves delayUntil unchanged.
            if (AppRecordStore.consumeFirstRunFlag()) {
                try {
                    delayUntil = System.currentTimeMillis() + Long.parseLong(delayStr);
                    LogManager.logDebug(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}) + String.valueOf(delayUntil));
                } catch (Exception e) {
                    LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), e.getMessage());
                }
            }
        }
        // Loaded at most once while configJson stays non-empty. If the stored value is empty, each
        // init reads it again and passes it to bytDemarshal.loadJson.
        if (TextUtils.isEmpty(configJson) && programmerExport.getActivity() != null) {
            configJson = ConfigStore.getString(StringDecoders.decodeString(new byte[]{}, (byte) 56, new byte[]{}), "");
            bytDemarshal.loadJson(configJson);
            LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + configJson);
        }
    }

    /**
     * Each element is cast to String; a non-string element throws, and the outer catch logs it and
     * stops the remaining entries.
     */
    public static void logJsonErrors() {
        try {
            JSONArray list = bytDemarshal.getJsonArray(StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}));
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    Object obj = list.get(i);
                    String err = (String) obj;
                    LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), err);
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56), e.getMessage());
        }
    }

    public static int getCounter() {
        return counter;
    }

    /**
     * Returns one of two decoded constants; for example, counter 15 with maxCounter 15 gives the
     * first, and counter 14 gives the second.
     */
    public static String getStatus() {
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{}) + (counter >= maxCounter));
        return counter >= maxCounter ? StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 56) : StringDecoders.decodeReordered((byte) 56, new byte[]{}, new byte[]{});
    }

    /**
     * Uses whatever activity is current at call time and drops the task when there is none.
     */
    public static void runOnUi(Runnable task) {
        if (programmerExport.getActivity() != null) {
            programmerExport.getActivity().runOnUiThread(task);
        }
    }

    /**
     * Binding the Handler to the activity's main looper lets this be called from any thread,
     * unlike addViewDelayed, which uses the caller's looper.
     */
    public static void runDelayed(Runnable task, long delay) {
        if (programmerExport.getActivity() != null) {
            new Handler(programmerExport.getActivity().getMainLooper()).postDelayed(task, delay);
        }
    }

    /**
     * Same as the two-argument form, but it uses the given activity's main looper and drops the
     * task when context is null.
     */
    public static void runDelayed(Activity context, Runnable task, long delay) {
        if (context != null) {
            new Handler(context.getMainLooper()).postDelayed(task, delay);
        }
    }
}
