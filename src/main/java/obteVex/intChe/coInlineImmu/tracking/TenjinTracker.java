/*
 * Wraps the Tenjin SDK for attribution lookups, one-time milestone events and ad-revenue
 * transactions, keeping all state in static fields. init reads the SDK key and enabled flag from
 * resoHead config and registers consumers on EventBus. getSdk lazily builds one shared TenjinSDK
 * from the current activity, and every sending method goes through it, skipping quietly when it
 * returns null. onResume drives checkAttribution, which asks the SDK for attribution while a
 * stored campaign value is empty, copies the answer into ConfigStore and schedules another check.
 * trackInstall and trackRetention keep launch counters in ConfigStore and send install, day-3 and
 * day-7 events only when the counts and config values line up.
 */
package obteVex.intChe.coInlineImmu.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.genericCl.bitmapFunc;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;
import obteVex.intChe.coInlineImmu.events.*;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.codec.StringDecoders;

import org.json.JSONArray;

public class TenjinTracker {
    /**
     * Log tag for most messages here; the attribution callback logs under its own tag strings
     * instead.
     */
    private static final String logTag = StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{});
    /**
     * Rebuilt by trackEventOnce from the saved JSON list, so it holds that call's eventName at
     * most once; when the saved value is null or fails to parse, the list keeps whatever an
     * earlier call left in it.
     */
    private static List<String> pendingEvents = new ArrayList<>();
    /**
     * Public keys and event names shared with other code: installDateKey, firstOpenKey,
     * retentionKey and platformKey are read through resoHead.getConfigValue and compared with
     * fixed strings, while lastTimeKey, countKey, counterKey and attemptKey name ConfigStore
     * entries.
     */
    public static final String installDateKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String firstOpenKey = StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{});
    public static final String retentionKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String tokenKey = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
    public static final String platformKey = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
    public static final String attributionKey = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
    public static final String installEventName = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
    public static final String day3EventName = StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{});
    public static final String day7EventName = StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{});
    public static final String extraKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String auxKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String spareKey = StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{});
    public static final String counterKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String storeKey = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
    public static final String reserveKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String eventKey = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
    public static final String lastAttemptKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String lastTimeKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String attemptKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String countKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    public static final String enabledKey = StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{});
    /**
     * Stamped in checkAttribution just before each attribution request.
     */
    private static long lastCheckTime = 0;
    private static String trackingToken = "";
    /**
     * Set by init from config, then overwritten by every isEnabled call.
     */
    private static boolean enabled = false;
    /**
     * Created once by day7Track and kept for the life of the process.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Must be set by init before the first getSdk call, because getSdk passes it to
     * TenjinSDK.getInstance; isEnabled treats an empty key as disabled.
     */
    public static String sdkKey = "";
    /**
     * Cached instance returned by getSdk; nothing here resets it, so once built a later change to
     * sdkKey has no effect.
     */
    public static TenjinSDK tenjinSdk = null;

    /**
     * Becomes true after the first non-null attribution answer, so the fallback message in the
     * callback is posted at most once per process.
     */
    private static boolean attributionReceived = false;
    /**
     * Serves both as the delay before checkAttribution runs again and as the minimum gap between
     * two getAttributionInfo calls.
     */
    private static long retryDelayMs = 5000;
    private static final int RETRY_DELAY_MS = 1000;
    /**
     * Updated when an answer arrives, not when a request is sent; starting at 0 makes the first
     * request pass the gap check.
     */
    private static long lastAttributionTime = 0;
    /**
     * 24 × 60 × 60 × 1000 milliseconds, the window isEnabled allows since resoHead's last
     * timestamp.
     */
    public static final long ONE_DAY_MS = 86400000L;

    /**
     * Loads the SDK key and enabled flag, then registers ten EventBus consumers, each under its
     * own key; the z parameter is not read.
     */
    public static void init(Application application, boolean z) {
        sdkKey = resoHead.getConfigValue(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
        enabled = Boolean.parseBoolean(resoHead.getConfigValue(enabledKey));
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}));
        EventBus.onMessage(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new AdImpressionTracker(application));
        EventBus.onTagValue(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new EnabledGatedEventConsumer());
        EventBus.onText(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new DisabledGatedEventConsumer());
        EventBus.onNumber(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new IntegerFlushConsumer());
        EventBus.onInt(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new FlushTriggerConsumer());
        EventBus.onLabel(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new SdkEventConsumer());
        EventBus.onOrder(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new RevenueConsumer());
        EventBus.onName(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new TrackingConsumer());
        EventBus.onCommand(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new LogEventConsumer());
        EventBus.onTag(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), new TrackEventConsumer());
    }

    /**
     * Returns the cached SDK, or builds it from iteratorBi.getActivity(); with no activity it
     * returns null without caching, so a later call tries again. Setup runs in order: event
     * caching on, app subversion from config, Google Play as store, customer user id, a
     * ConfigStore marker, then the SDK's installation and user ids handed to EventBus. If a step
     * after getInstance throws, tenjinSdk is already assigned, so the next call returns that
     * instance without repeating the remaining setup.
     */
    public static TenjinSDK getSdk() {
        if (tenjinSdk != null) {
            return tenjinSdk;
        }

        Activity activity = iteratorBi.getActivity();
        if (activity == null) {
            return null;
        }
        try {
            tenjinSdk = TenjinSDK.getInstance(activity, sdkKey);
            tenjinSdk.setCacheEventSetting(true);
            tenjinSdk.appendAppSubversion(resoHead.getConfigInt());
            tenjinSdk.setAppStore(TenjinSDK.AppStoreType.googleplay);
            tenjinSdk.setCustomerUserId(bitmapFunc.getId());
            String prefKey = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
            String prefValue = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59);
            ConfigStore.matchesString(prefKey, prefValue);
            EventBus.setCurrentAccount(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), tenjinSdk.getAnalyticsInstallationId(), tenjinSdk.getCustomerUserId());
            return tenjinSdk;
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * Returns early when Class.forName cannot find the named class or the SDK is null. Otherwise
     * it posts a recheck before testing the time gap, and checkAttribution calls back here while
     * its stored campaign value is empty, so checks repeat every retryDelayMs until a value is
     * saved.
     */
    private static void requestAttribution(final TenjinSDK tenjinSDK, final Activity activity) {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}));
        try {
            try {
                Class.forName(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
            } catch (ClassNotFoundException e) {
                LogManager.logError(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
                return;
            }
            if (tenjinSDK == null) {
                LogManager.logError(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}));
                return;
            }
            // Example: with lastAttributionTime 0 the gap is huge and the SDK is asked; after an
            // answer at time t, a recheck at t+5000 gives a gap of 5000, which is not below 5000,
            // so it asks again. new Handler() binds to the calling thread's Looper and throws
            // without one, which the outer catch logs.
            long currentTime = System.currentTimeMillis();
            long timeSinceLastAttribution = currentTime - lastAttributionTime;
            // re-check attribution once the retry delay has passed
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogManager.logInfo(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
                    TenjinTracker.checkAttribution(activity);
                }
            }, retryDelayMs);
            // A recent answer only skips the SDK call; the recheck posted above still runs.
            if (timeSinceLastAttribution < retryDelayMs) {
                LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
                return;
            }
            // The callback stamps lastAttributionTime, stores every entry with non-empty key and
            // value under a prefixed ConfigStore key, then copies selected entries to dedicated
            // keys.
            tenjinSDK.getAttributionInfo(new AttributionInfoCallback() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    try {
                        // Stamped before the null check, so even a null answer holds off the next
                        // request for retryDelayMs.
                        lastAttributionTime = System.currentTimeMillis();
                        if (map == null) {
                            LogManager.logWarn(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}));
                            return;
                        }
                        LogManager.logInfo(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99) + map.toString());
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            LogManager.logInfo(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -99, new byte[]{}) + key);
                            LogManager.logInfo(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}) + value);
                            // Entries with an empty key or value are logged but not stored.
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                ConfigStore.matchesString(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}) + key, value);
                            }
                        }
                        // Each lookup has its own try, so a failure storing one entry does not
                        // stop the others; a key present with a null value passes null to
                        // ConfigStore.matchesString.
                        if (map.containsKey(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}))) {
                            try {
                                String campaignName = map.get(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}));
                                ConfigStore.matchesString(StringDecoders.decodeString(new byte[]{}, (byte) -99, new byte[]{}), campaignName);
                            } catch (Exception e) {
                                LogManager.logWarn(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), e.getMessage());
                            }
                        }
                        if (map.containsKey(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99))) {
                            try {
                                String mediaSource = map.get(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
                                ConfigStore.matchesString(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), mediaSource);
                            } catch (Exception e) {
                                LogManager.logWarn(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), e.getMessage());
                            }
                        }
                        if (map.containsKey(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99))) {
                            try {
                                String pid = map.get(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
                                ConfigStore.matchesString(StringDecoders.decodeString(new byte[]{}, (byte) -99, new byte[]{}), pid);
                            } catch (Exception e) {
                                LogManager.logWarn(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), e.getMessage());
                            }
                        }
                        // Finding this entry sets attributionReceived, so the fallback post below
                        // is skipped. Any of four fixed strings, compared ignoring case, is
                        // replaced by one fixed value before the result is stored, posted through
                        // programmerExport and sent to AnalyticsHub.
                        if (map.containsKey(StringDecoders.decodeString(new byte[]{}, (byte) -99, new byte[]{}))) {
                            try {
                                attributionReceived = true;
                                String campaignId = map.get(StringDecoders.decodeString(new byte[]{}, (byte) -99, new byte[]{}));
                                if (StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}).equalsIgnoreCase(campaignId) || StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}).equalsIgnoreCase(campaignId) || StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}).equalsIgnoreCase(campaignId) || StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99).equalsIgnoreCase(campaignId)) {
                                    campaignId = StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{});
                                }
                                ConfigStore.matchesString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99), campaignId);
                                programmerExport.postMessage(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
                                // campaignId may be reassigned above, so the Runnable needs this
                                // unchanging copy to capture.
                                String eventValue = campaignId;
                                // Posting to the main looper runs the AnalyticsHub calls on the
                                // main thread whatever thread delivers this callback; execute is
                                // called before the event is tracked.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        AnalyticsHub sdk = AnalyticsHub.getInstance();
                                        sdk.execute();
                                        AnalyticsHub.getInstance().trackEventWithValue(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 43), eventValue);
                                    }
                                });
                            } catch (Exception e) {
                                LogManager.logWarn(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), e.getMessage());
                            }
                        }
                        // Covers answers without the campaign entry; the first such answer posts a
                        // message through programmerExport, and later answers post nothing here.
                        if (!attributionReceived) {
                            attributionReceived = true;
                            programmerExport.postMessage(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -99));
                        }
                    } catch (Exception e) {
                        LogManager.logWarn(StringDecoders.decodeReordered((byte) -99, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * Calls connect on every run, including each scheduled recheck, and requests attribution only
     * while the stored campaign value is empty. When RemoteConfig setting 28 is on, a new
     * TenjinEventForwarder is registered on every call, even when the SDK is missing or an
     * exception was logged.
     */
    public static void checkAttribution(final Activity activity) {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
        try {
            final TenjinSDK tenjinSDK = getSdk();
            if (tenjinSDK != null) {
                tenjinSDK.connect();
                String existingCampaignId = ConfigStore.getString(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}), "");
                LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59) + existingCampaignId);
                if (TextUtils.isEmpty(existingCampaignId)) {
                    lastCheckTime = System.currentTimeMillis();
                    requestAttribution(tenjinSDK, activity);
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
        if (RemoteConfig.getBooleanSetting28()) {
            resoHead.registerCallback(new TenjinEventForwarder());
        }
    }

    /**
     * Only creates the FirebaseAnalytics instance the first time; it sends no event.
     */
    public static void day7Track(final Context context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /**
     * Sends eventName only when it appears in the JSON array saved in config. Example: saved
     * ["a","b"] and eventName "b" rebuild the list as [b] and the event is sent; eventName "c"
     * leaves it empty, so the call logs and returns. Nothing here records the send, so repeated
     * calls send again while config lists the name.
     */
    public static void trackEventOnce(String eventName) {
        String saved = resoHead.getConfigValue(StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}));
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59) + saved);
        if (saved != null) {
            try {
                JSONArray jSONArray = new JSONArray(saved);
                // Cleared only after the JSON parses, so a parse failure keeps the earlier list.
                pendingEvents.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    if (jSONArray.getString(i).equals(eventName)) {
                        if (!pendingEvents.contains(eventName)) {
                            pendingEvents.add(eventName);
                        }
                    }
                }
            } catch (Exception e) {
                LogManager.logWarn(logTag, e.getMessage());
            }
        }
        if (!pendingEvents.contains(eventName)) {
            LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}) + eventName);
            return;
        }
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}));
        TenjinSDK tenjinSDK = getSdk();
        if (tenjinSDK != null) {
            tenjinSDK.eventWithName(eventName);
        }
    }

    /**
     * Logs every request but sends only when RemoteConfig setting 3 is on and the SDK can be
     * built.
     */
    public static void trackEvent(String eventName) {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}) + eventName);
        if (!RemoteConfig.getBooleanSetting3()) return;
        TenjinSDK tenjinSDK = getSdk();
        if (tenjinSDK != null) {
            tenjinSDK.eventWithName(eventName);
        }
    }

    /**
     * The launch counter starts at 1 and lastTime at 0. On the first run lastTime becomes now;
     * while resoHead.isWithinDay reports now and lastTime within a day, the method only passes a
     * flag under attemptKey to ConfigStore and returns. The first run outside that window raises
     * the count to 2 and sends the install event only if attemptKey's flag is set and the
     * install-date config equals the fixed string. Example: first launch stores lastTime and
     * returns; a launch a day later stores count 2, and after that every call stops at the count
     * check, so the event has one chance.
     */
    private static void trackInstall(final Activity activity) {
        try {
            Long lastTime = ConfigStore.getLong(lastTimeKey, 0L);
            int count = ConfigStore.getInt(countKey, 1);
            if (count >= 2) {
                LogManager.logWarn(logTag, StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}));
                return;
            }
            Long now = System.currentTimeMillis();
            if (lastTime == 0L) {
                ConfigStore.matchesLong(lastTimeKey, now);
                lastTime = now;
            }
            boolean withinADay = resoHead.isWithinDay(now, lastTime);
            if (withinADay) {
                LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
                boolean tmp = ConfigStore.getFlag(StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}), false);
                ConfigStore.getBoolean(attemptKey, tmp);
                return;
            }
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
            int newCount = count + 1;
            // The count and time are saved whether or not the event was sent.
            if (newCount == 2 && ConfigStore.getFlag(attemptKey, false)
                    && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59).equals(resoHead.getConfigValue(installDateKey))) {
                LogManager.logWarn(logTag, StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}));
                TenjinSDK tenjinSDK = getSdk();
                if (tenjinSDK != null) {
                    tenjinSDK.eventWithName(installEventName);
                }
                LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}));
            }
            ConfigStore.matchesInt(countKey, newCount);
            ConfigStore.matchesLong(lastTimeKey, now);
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * The counter starts at 1 and rises by one per call until it passes 3, so the milestone checks
     * run on exactly one call: calls with 1 and 2 just store 2 and 3, the call with 3 runs the
     * checks and stores 4, and later calls return early. An exception before the store leaves the
     * count unchanged, so the next call retries.
     */
    public static void trackRetention() {
        try {
            int count = ConfigStore.getInt(counterKey, 1);
            LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}) + count);
            if (count > 3) {
                LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}));
                return;
            }
            if (count == 3) {
                LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
                String platform = resoHead.getConfigValue(firstOpenKey);
                // The day-3 event needs firstOpenKey's config value to equal the fixed string.
                if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59).equals(platform)) {
                    TenjinSDK tenjinSDK = getSdk();
                    if (tenjinSDK != null) {
                        tenjinSDK.eventWithName(day3EventName);
                    }
                    LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 59, new byte[]{}));
                }
                if (resoHead.isRecent()) {
                    // The same flag is read twice, first only for the log line.
                    boolean tmp = ConfigStore.getFlag(StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}), false);
                    LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59) + tmp);
                    // The day-7 event also needs resoHead.isRecent, the flag and retentionKey's
                    // config value to equal the fixed string.
                    if (ConfigStore.getFlag(StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}), false) && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59).equals(resoHead.getConfigValue(retentionKey))) {
                        TenjinSDK tenjinSDK = getSdk();
                        if (tenjinSDK != null) {
                            tenjinSDK.eventWithName(day7EventName);
                        }
                        LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
                    }
                }
            }
            ConfigStore.matchesInt(counterKey, count + 1);
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * Runs the same checks as a resume.
     */
    public static void onActivityStarted(Activity activity) {
        onResume(activity);
    }

    /**
     * All three run on every resume; checkAttribution may already build the cached SDK that
     * trackInstall then reuses.
     */
    public static void onResume(final Activity activity) {
        checkAttribution(activity);
        day7Track(activity);
        trackInstall(activity);
    }

    public static void onActivityStopped(Activity activity) {
    }

    /**
     * Recomputes enabled from RemoteConfig and a non-empty sdkKey on each call. With
     * checkTimestamp it also needs resoHead.getLastTimestamp() within ONE_DAY_MS of now: a
     * timestamp 86,400,000 ms ago passes, 90,000,000 ms ago fails.
     */
    public static boolean isEnabled(boolean checkTimestamp) {
        enabled = RemoteConfig.getBoolean(enabledKey, false) && !TextUtils.isEmpty(sdkKey);
        long lastTimestamp = resoHead.getLastTimestamp();
        if (checkTimestamp) {
            return enabled && System.currentTimeMillis() - lastTimestamp <= ONE_DAY_MS;
        }
        return enabled;
    }

    /**
     * Takes no action; all parameters are ignored.
     */
    public static void initWithContext(Activity context, Application application, boolean enabled) {
    }

    /**
     * Same gate as trackEvent, without the log line.
     */
    public static void trackCustomEvent(String eventName) {
        if (!RemoteConfig.getBooleanSetting3()) return;
        TenjinSDK tenjinSDK = getSdk();
        if (tenjinSDK != null) {
            tenjinSDK.eventWithName(eventName);
        }
    }

    /**
     * Sends only when platformKey's config value equals the fixed string. There is no try here, so
     * a null transactionData throws once the SDK exists, and exceptions reach the caller.
     */
    public static void trackTransaction(AdRevenueData transactionData) {
        if (!StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59).equals(resoHead.getConfigValue(platformKey))) {
            LogManager.logDebug(StringDecoders.decodeReordered((byte) 59, new byte[]{}, new byte[]{}));
            return;
        }
        LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 59));
        TenjinSDK tenjinSDK = getSdk();
        if (tenjinSDK != null) {
            // Passes network, ad format, a fixed quantity of 1, revenue, placement and currency,
            // in that order.
            tenjinSDK.transaction(transactionData.network, transactionData.adFormat, 1, transactionData.revenue, transactionData.placement, transactionData.currency);
        }
    }
}
