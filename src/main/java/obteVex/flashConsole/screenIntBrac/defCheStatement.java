/*
 * Static entry points that mostly post event tasks to the UI thread of the activity returned by
 * iteratorBi.getActivity(). When no activity exists most calls do nothing, but recordEvent instead
 * queues its record as JSON in ConfigStore. start finishes setup once per process, guarded by the
 * initialized flag: it registers the exit listener and the other-callback observer, then
 * flushPendingRecords replays the queued records through recordEvent and clears them. The
 * timestamps map is shared with RecordTimestampTask, and initializeOnce, behind its own started
 * flag, only logs.
 */
package obteVex.flashConsole.screenIntBrac;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;
import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.appcontrol.ExitListener;
import obteVex.guardRvalue.appcontrol.AppManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;
import app.core.sdk.analytics.AnalyticsBootstrap;
import sdk.core.ui.OtherCallback;
import obteVex.intChe.coInlineImmu.events.EventBus;
import obteVex.intChe.coInlineImmu.resoHead;

import java.util.HashMap;
import java.util.Map;

import app.codec.StringDecoders;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class defCheStatement {
    /**
     * Shared tag for most log calls here, computed once at class load.
     */
    private static final String logTag = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66,
            new byte[]{});

    /**
     * Set by start after its first pass that finds an activity and never reset, so later start
     * calls log an error and return.
     */
    private static boolean initialized = false;
    /**
     * Written by RecordTimestampTask with the latest time per key; package-private so that class
     * can reach it.
     */
    static Map<String, Long> timestamps = new HashMap<>();
    /**
     * Created at class load and registered by start; together with observer it is only handed out
     * once, because of the initialized guard.
     */
    private static ExitListener callback = new CurrentActivityCallback();
    private static OtherCallback observer = new DefaultActionListener();
    /**
     * Separate from initialized: it guards only initializeOnce and is read and set under the class
     * lock that method holds.
     */
    private static boolean started = false;

    public static void logEvent(String key, int value) {
        // Fires the label and the integer as two separate EventBus calls, in that order, without
        // needing an activity.
        EventBus.fireLabel(key);
        EventBus.fireInt(value);
    }

    // Queues the record in preferences until an activity is available.
    private static void saveRecord(String recordId,
                            String detail) {
        // Reads the whole queued cache as one string; an empty string means nothing has been
        // queued yet.
        String pending = ConfigStore.getString(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}), "");

        LogManager.logInfo(StringDecoders.decodeKeyFirst((byte) 66,
                new byte[]{},
                new byte[]{}), pending);
        try {
            JSONObject cache;
            JSONArray records;

            // A non-empty value that is not valid JSON makes the constructor throw, which lands in
            // the catch below, so the new record is not saved.
            if (TextUtils.isEmpty(pending)) {
                cache = new JSONObject();
            } else {
                cache = new JSONObject(pending);
            }

            // Reuses the existing array, or creates one and attaches it to the cache first, so the
            // append below ends up in the saved object either way.
            if (cache.has(StringDecoders.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 66))) {
                records = cache.getJSONArray(StringDecoders.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 66));
            } else {
                records = new JSONArray();
                cache.put(StringDecoders.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 66), records);
            }

            // Builds one record from the id, the detail and resoHead's current timestamp.
            JSONObject record = new JSONObject();
            record.put(StringDecoders.decodeKeyMiddle(new byte[]{},
                    (byte) 66, new byte[]{}), recordId);
            record.put(StringDecoders.decodeKeyFirst((byte) 66,
                    new byte[]{},
                    new byte[]{}), detail);
            record.put(StringDecoders.decodeKeyFirst((byte) 66, new byte[]{},
                    new byte[]{}), resoHead.getCurrentTimestamp());
            LogManager.logInfo(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66),
                    record.toString());

            // Appending changes the array already held by cache, so serializing cache next
            // includes the new record.
            records.put(record);

            // Saves the serialized cache through ConfigStore.matchesString; flushPendingRecords
            // later reads it back with getString.
            ConfigStore.matchesString(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}), cache.toString());
        } catch (JSONException e) {
            // On a JSON failure nothing is written, leaving the stored value unchanged.
            LogManager.logWarn(logTag,
                    StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66)
                    + e.getMessage());
        }
    }

    public static void coEqu(String name,
                            String value) {
        // When no activity is current the call is dropped; otherwise the task runs later on the UI
        // thread, not before this method returns.
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new NamedEventTask(name,
                value));
    }

    @SuppressLint("NamingConventionWarning")
    public static void coHierarchy() {
    }

    public static void concPoImplicit(String key) {
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new MessageEventTask(key));
    }

    public static void destroySof(String key) {
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new DurationEventTask(key));
    }

    public static void setFlag(Activity activity, boolean enabled) {
        ConfigStore.getBoolean(StringDecoders.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 66),
                enabled);
    }

    public static void recordEvent(String recordId,
                              String detail) {
        Activity activity = iteratorBi.getActivity();
        // Without an activity the record is queued by saveRecord and replayed by
        // flushPendingRecords once start finds an activity; with one, TagEventTask receives the
        // activity directly.
        if (activity == null) {
            LogManager.logDebug(logTag,
                    StringDecoders.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 66));
            saveRecord(recordId,
                    detail);
            return;
        }
        activity.runOnUiThread(new TagEventTask(activity,
                recordId,
                detail));
    }

    public static String forwardQualifiedFlash(String key) {
        // key is ignored; the call runs only for its side effect and the method always returns the
        // empty string.
        coSpeDelegation.formSequential();
        return "";
    }

    public static void refreshView() {
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new ActivityInitTask(activity));
    }

    public static void innerFunc() {
        // Same as refreshView apart from this debug log, which is written before the activity
        // check, so it appears even when nothing is posted.
        LogManager.logDebug(logTag,
                StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}));
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new ActivityInitTask(activity));
    }

    public static void resumeSession() {
        LogManager.logInfo(logTag,
                StringDecoders.decodeKeyFirst((byte) 66,
                new byte[]{},
                new byte[]{}));
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new ActivityResumedTask(activity));
    }

    public static void reportEvent(String network,
                          String adUnitId,
                          String currency,
                          Double revenue,
                          String precision) {
        // Forwards the revenue fields straight to EventBus.emitOrder with no activity check;
        // revenue is a boxed Double passed on unchanged.
        EventBus.emitOrder(
                network,
                adUnitId,
                currency,
                revenue,
                precision
        );
    }

    public static void linkerInHard(String screenName) {
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new ScreenNameEventTask(screenName));
    }

    static void initialize(Activity activity) {
        // Repeated calls reach initializeOnce, which returns at once after the first.
        initializeOnce(activity);
    }

    public static void macroCandidate(boolean enabled) {}

    public static void marshalGame(String key, String value) {
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        // Posts both strings in one CustomEventTask; dropped when no activity is current.
        activity.runOnUiThread(new CustomEventTask(key, value));
    }

    public static void modDatabase(String key) {
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        // The posted task reads the clock when it runs on the UI thread, not when this method is
        // called.
        activity.runOnUiThread(new RecordTimestampTask(key));
    }

    private static synchronized void initializeOnce(Activity activity) {
        // synchronized makes this check-and-set of started atomic, so only one caller gets past
        // it.
        if (started) {
            return;
        }
        started = true;
        String tag = logTag;
        LogManager.logWarn(tag,
                StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}));
        LogManager.logWarn(tag,
                StringDecoders.decodeKeyFirst((byte) 66,
                new byte[]{}, new byte[]{}));
    }

    public static void start() {
        Activity activity = iteratorBi.getActivity();
        // Returning here leaves initialized false, so a later call made with an activity can still
        // complete setup.
        if (activity == null) {
            return;
        }
        // Runs on every call that finds an activity, before the initialized check, so repeated
        // starts reach it each time.
        AnalyticsBootstrap.init();
        LogManager.logInfo(logTag,
                StringDecoders.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 66));
        if (initialized) {
            LogManager.logError(logTag,
                    StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}));
            return;
        }
        // Set before the registrations below, so any nested or later call returns at the check
        // above.
        initialized = true;
        TenjinTracker.onActivityStarted(activity);
        AppManager.getInstance().addExitListener(callback);
        resoHead.setOtherCallback(observer);
        // Flushing last means the replayed recordEvent calls happen after the listener and
        // observer are registered.
        flushPendingRecords();
    }

    @SuppressLint("NamingConventionWarning")
    public static void placementHard() {
    }

    public static void onActivityReady(Activity activity) {
        LogManager.logInfo(logTag,
                StringDecoders.decodeKeyFirst((byte) 66,
                new byte[]{}, new byte[]{}));
        // The argument is only null-checked: start looks up its own activity through iteratorBi,
        // which may not be the one passed here.
        if (activity == null) {
            LogManager.logWarn(logTag,
                    StringDecoders.decodeKeyMiddle(new byte[]{},
                    (byte) 66, new byte[]{}));
            return;
        }
        start();
    }

    @SuppressLint("NamingConventionWarning")
    public static void rvalueModifier() {
    }

    // Replays records saved while no activity was available, then clears them.
    private static void flushPendingRecords() {
        Activity activity = iteratorBi.getActivity();
        // Returning here skips the clearing at the end, so queued records are kept for a later
        // call.
        if (activity == null) {
            LogManager.logWarn(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66));
            return;
        }

        String pending = ConfigStore.getString(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}), "");
        LogManager.logInfo(StringDecoders.decodeKeyFirst((byte) 66,
                new byte[]{},
                new byte[]{}), pending);

        // records stays null when nothing is queued, the array key is absent or parsing fails; the
        // stored value is still cleared in each of those cases.
        JSONArray records = null;
        if (!TextUtils.isEmpty(pending)) {
            try {
                JSONObject cache = new JSONObject(pending);

                if (cache.has(StringDecoders.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 66))) {
                    records = cache.getJSONArray(StringDecoders.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) 66));
                }
            } catch (JSONException e) {
                LogManager.logWarn(logTag,
                        StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66,
                        new byte[]{}) + e.getMessage());
            }
        }

        if (records != null) {
            // Each queued record is replayed through recordEvent, which posts it to the UI thread
            // when an activity is current.
            for (int i = 0; i < records.length(); i++) {
                JSONObject item = records.optJSONObject(i);
                LogManager.logInfo(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66,
                        new byte[]{}), item.toString());
                item.optString(StringDecoders.decodeKeyFirst((byte) 66, new byte[]{},
                        new byte[]{}));
                String recordId = item.optString(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}));
                String detail = item.optString(StringDecoders.decodeKeyFirst((byte) 66,
                        new byte[]{},
                        new byte[]{}));

                // The replayed detail gets a fixed prefix, so it differs from the detail that was
                // originally queued.
                recordEvent(recordId,
                        StringDecoders.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 66) + detail);
            }
        }

        // Clears the queue by storing an empty string, which saveRecord treats as no cache.
        ConfigStore.matchesString(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}), "");
    }

    public static void streFo(String key, int value) {
        Activity activity = iteratorBi.getActivity();
        if (activity == null) return;
        // Posts one ProgressEventTask carrying both the key and the int; dropped when no activity
        // is current.
        activity.runOnUiThread(new ProgressEventTask(key, value));
    }

}
