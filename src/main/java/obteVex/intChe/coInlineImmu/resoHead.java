/*
 * Static holder of the application context, plus helpers that use it. init has to run before the
 * overloads without a Context argument: it stores the application context, initialises ConfigStore
 * and updates launch statistics in a private SharedPreferences file. Config lookups try
 * ConfigStore first and fall back to string resources looked up by name, while the root JSON and
 * the priorities come from bytDemarshal.getJson. The remaining methods are stateless formatting,
 * hashing and system-property helpers, and a few listener registrations that keep nothing.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import obteVex.guardRvalue.gt0ewv.report.JsonWrapper;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.saveSlot.ValueListener;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;
import sdk.core.ui.OtherCallback;
import sdk.core.ui.StringPairCallback;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 应用信息/配置中心: context, package, version, local config values (string resources by name),
 * launch statistics, small formatting helpers
 * */
public class resoHead {
    /**
     * One day in milliseconds, 86,400,000, the window used by isWithinDay.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAST_LAUNCH = "last_launch";
    /**
     * Null until init runs; until then getStringResource(key) returns null, getAppPackageName
     * returns empty and getVersionCode returns 0.
     */
    private static Context appContext;
    private static int launchCount = 0;
    private static long firstLaunchTime = 0;
    private static long lastTimestamp = 0;

    public static OtherCallback otherCallback;

    /**
     * Each call counts as one launch, e.g. a stored count of 4 becomes 5.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        ConfigStore.init(appContext);
        SharedPreferences prefs = appContext.getSharedPreferences(resoHead.class.getName(), Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1;
        // The first launch time falls back to now only when nothing is stored, so the first init
        // writes it and later ones keep it.
        firstLaunchTime = prefs.getLong(KEY_FIRST_LAUNCH, now);
        // Read before being overwritten with now, so it holds the launch before this one, or 0 on
        // the very first launch.
        lastTimestamp = prefs.getLong(KEY_LAST_LAUNCH, 0);
        // apply writes in the background, but the static fields already hold the new values, so
        // callers see them at once.
        prefs.edit().putInt(KEY_LAUNCH_COUNT, launchCount).putLong(KEY_FIRST_LAUNCH, firstLaunchTime)
                .putLong(KEY_LAST_LAUNCH, now).apply();
    }

    public static Context getContext() {
        return appContext;
    }

    // 本地配置: 按名字取 string 资源, 没有时为 null
    public static String getStringResource(String key) {
        return getStringResource(key, appContext);
    }

    /**
     * getIdentifier returns 0 when no string resource has that name, which becomes null; a null
     * context or an empty key also gives null.
     */
    public static String getStringResource(String key, Context context) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id > 0) {
            return context.getString(id);
        }
        return null;
    }

    // 保存的配置优先, 否则取本地配置
    public static String getConfigValue(String key) {
        // TextUtils.isEmpty treats null and empty alike, so an empty saved value still falls back
        // to the resource.
        String value = ConfigStore.getString(key, null);
        return TextUtils.isEmpty(value) ? getStringResource(key) : value;
    }

    public static String getConfigString(String key) {
        return getConfigString(key, appContext);
    }

    /**
     * Same lookup order as getConfigValue, but the result is never null: a missing value becomes
     * an empty string.
     */
    public static String getConfigString(String key, Context context) {
        String value = ConfigStore.getString(key, null);
        if (TextUtils.isEmpty(value)) {
            value = getStringResource(key, context);
        }
        return value == null ? "" : value;
    }

    public static String readPreference(String key, Context context) {
        return getStringResource(key, context);
    }

    // 配置值按 JSON 解析, 没有或不是 JSON 时为 null
    public static JSONObject parseJsonObject(String key) {
        // Missing values come back empty and are caught here. Text that is not a JSON object, such
        // as a JSON array, throws and also yields null.
        String value = getConfigString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    // 广告网络配置的根 JSON (保存的配置优先, 否则本地配置), 没有时为空 (symbolDatabaseBorder.loadAdsFromConfig)
    // the root of the config the game hands in (bytDemarshal.namespacePri)
    public static JsonWrapper getRootJson(Context context) {
        // The Context argument is not read. The wrapper is built anew from the JSON text on each
        // call, and a missing root gives an empty wrapper.
        JSONObject root = bytDemarshal.getJson();
        return root == null ? new JsonWrapper() : new JsonWrapper(root.toString());
    }

    // 根配置里缓存的广告网络名 (symbolDatabaseBorder.resolveState)
    public static List<String> getCachedItems(Activity activity) {
        // Each top-level key of the root config becomes one entry, in the JSONObject's iteration
        // order; no root gives an empty list.
        List<String> items = new ArrayList<>();
        Iterator<String> keys = getRootJson(activity).keys();
        while (keys.hasNext()) {
            items.add(keys.next());
        }
        return items;
    }

    public static String getLocalizedValue(String key, Context context) {
        return getStringResource(key, context);
    }

    public static String lookupLocalized(String key, Context context) {
        return getStringResource(key, context);
    }

    public static String getAppPackageName() {
        return appContext == null ? "" : appContext.getPackageName();
    }

    public static String getPackageName() {
        return getAppPackageName();
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /**
     * Any failure, including a null appContext before init, yields 0.
     */
    public static int getVersionCode() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    // build number
    public static int getConfigInt() {
        return getVersionCode();
    }

    /**
     * Launch statistics as of the latest init; before init they read 0.
     */
    public static int getLaunchCount() {
        return launchCount;
    }

    public static long getFirstLaunchTime() {
        return firstLaunchTime;
    }

    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    // 首次启动在一天之内
    public static boolean isRecent() {
        // Compares by absolute difference, so a first launch 23 hours ago counts and one 25 hours
        // ago does not; a first launch stamped ahead of the clock is also judged by distance.
        return isWithinDay(System.currentTimeMillis(), firstLaunchTime);
    }

    public static boolean isWithinDay(long now, long time) {
        return Math.abs(now - time) < DAY_MS;
    }

    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getCurrentDate() {
        // Locale.US keeps ASCII digits whatever the device locale; the result is 14 digits, year
        // first.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static String getTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
    }

    // 保存图片的标题
    public static String newImageTitle() {
        // Package name, an underscore, then the current milliseconds; before init the package part
        // is empty, so the title starts with the underscore.
        return getAppPackageName() + "_" + System.currentTimeMillis();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Binary units with two decimals: 1023 gives 1023B, 1536 gives 1.50KB, 3145728 gives 3.00MB. A
     * negative size takes the first branch.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
    }

    public static String formatMemorySize(long bytes) {
        return formatSize(bytes);
    }

    public static String md5Hex(String text) {
        try {
            // MD5 over the UTF-8 bytes. The mask turns each byte into 0..255 so it prints as two
            // lower-case hex digits, giving 32 characters in all. Any failure, including null
            // text, returns an empty string.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String hashToHex(String text) {
        return md5Hex(text);
    }

    public static String readSystemProperty(String name) {
        try {
            // android.os.SystemProperties is not in the public SDK, so its get method is reached
            // by reflection; any reflection failure gives an empty string.
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }

    // onActivityDestroyed clears the same window flag (128)
    public static void applyDebugMode(Activity activity) {
        // Affects only this activity's window; the activity must be non-null.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // listeners for name/value pairs of the config (linMeComm) and the config-ready callback: nothing in the app
    // tells them anything, so none is kept
    public static void addEventListener(StringPairCallback listener) {
    }

    public static void removeEventListener(StringPairCallback listener) {
    }

    public static void setCallback(ConfigLoader.ReadyCallback callback) {
    }

    // ad network priorities of the config the game hands in: its entries with a number value
    public static Map<String, Integer> readPriorities(Context context) {
        // Only Number values are kept, and fractions are truncated, e.g. 2.9 becomes 2. A numeric
        // string such as "3" is skipped, no root gives an empty map, and the Context argument is
        // not read.
        Map<String, Integer> priorities = new HashMap<>();
        JSONObject root = bytDemarshal.getJson();
        if (root == null) {
            return priorities;
        }
        Iterator<String> keys = root.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = root.opt(key);
            if (value instanceof Number) {
                priorities.put(key, ((Number) value).intValue());
            }
        }
        return priorities;
    }

    // nothing in the app tells the value listener anything, so it is not kept
    public static void registerCallback(ValueListener listener) {
    }

    public static void setOtherCallback(OtherCallback callback) {
        // Replaces any earlier callback in the public static field; passing null clears it.
        otherCallback = callback;
    }

    // 允许/停止写日志文件
    public static void setInvariantsEnabled(boolean enabled) {
        // setInvariantsEnabled and setDiskLogging make the same FileLogger.setStorageAllowed call.
        FileLogger.setStorageAllowed(enabled);
    }

    public static void setDiskLogging(boolean enabled) {
        FileLogger.setStorageAllowed(enabled);
    }
}
