/*
 * Keeps a static map of AdLoader entries in step with an Android activity, passing each lifecycle
 * event on to every entry. initialize binds the activity, runs one-time setup through initOnce,
 * rebuilds the map from config through reloadEntries and starts every entry; only when startAll
 * has set restarted does it then reapply pending state on three helpers. applyPriorities switches
 * entries on or off from a name-to-priority map and marks the active entry with the lowest value.
 * postFinish and deactivateAll switch entries off, and several public entry points hand their work
 * to runOnUi. verifyLicense checks a chain of conditions and may end in showPrompt.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.loader.AdLoader;
import app.codec.StringDecoder;
import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;
import sdk.core.ui.StringPairCallback;

import java.util.Map;

public class linMeComm extends symbolDatabaseBorder {
    /**
     * Log tag for most FileLogger calls here; getTag hands it to other code.
     */
    private static String TAG = StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{});
    /**
     * Within this code it is only ever cleared, together with initialized, by startAll when remote
     * config asks for a reset.
     */
    static boolean prepared = false;
    /**
     * Set by startAll. Nothing here clears it, so once set, every later initialize takes the
     * reapply path at its end.
     */
    public static boolean restarted = false;

    /**
     * One shared instance, so the object startAll removes is the same one initialize added.
     */
    private static final StringPairCallback lifecycleListener = new CacheWriteCallback();

    public static void initialize(@NonNull Activity activity) {
        // The @NonNull annotation is not enforced at run time, so a null activity is rejected here
        // by hand.
        if (activity == null) {
            throw new NullPointerException(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67));
        }

        resoHead.addEventListener(lifecycleListener);

        // Must be set before reloadEntries, which passes currentActivity to loadAdsFromConfig;
        // activateEntry also reads it later.
        currentActivity = activity;
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67) + currentActivity);

        initOnce();
        reloadEntries();
        FileLogger.info(StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}));
        bytDemarshal.setCallback(new PeriodicStatusTask());
        if (loaders != null) {
            FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}));
            for (AdLoader loader : loaders.values()) {
                loader.onStart();
            }
        } else {
            FileLogger.info(TAG, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67));
        }

        showWhenReady(activity);

        // On a first start the method stops here. The helper reset and pending-apply steps run
        // only after startAll.
        if (!restarted) {
            return;
        }
        opObjectMuta.resetSlot();
        specOperandCursor.applyPending();

        FileLogger.info(StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67));
        iterationSubrSerial.applyPending();

    }

    private static void registerIfNeeded() {
        // Either remote mode flag is enough to install the ReadyListener; since initOnce calls
        // this, it happens at most once per initialized cycle.
        if (RemoteConfig.isPrimaryModeEnabled() || RemoteConfig.isSecondaryModeEnabled()) {
            resoHead.setCallback(new ReadyListener());
        }
    }

    public static void onActivityStopped() {
        // The counter is saved before active is cleared and each entry gets onStop.
        persistCounter();
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}) + currentActivity);
        active = false;
        for (AdLoader loader : loaders.values()) {
            loader.onStop();
        }
    }

    public static void startAll() {
        // Clearing initialized lets the next initialize run init and registerIfNeeded again
        // through initOnce.
        if (RemoteConfig.shouldResetInitState()) {
            prepared = false;
            initialized = false;
        }
        persistCounter();
        opObjectMuta.reRobust();
        specOperandCursor.reRobust();
        iterationSubrSerial.reRobust();
        restarted = true;
        // The listener comes off here and is added back by the next initialize.
        resoHead.removeEventListener(lifecycleListener);
    }

    @SuppressLint("NamingConventionWarning")
    public static void compatiblePaPrimitive(final boolean enabled, final int boost) {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}) + enabled + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67) + boost);

        // The flag and boost values are logged at once, but the change itself is left to
        // FlagUpdateTask through runOnUi.
        runOnUi(new FlagUpdateTask(enabled, boost));
    }

    @SuppressLint("NamingConventionWarning")
    public static void consRadi() {

        // Only delegates, so it behaves the same as postFinish.
        postFinish();
    }

    public static void resumeAll() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}) + currentActivity);
        // Counterpart of onActivityStopped: active goes back to true and each entry is asked to
        // refresh.
        active = true;
        for (AdLoader loader : loaders.values()) {
            loader.refresh();
        }
    }

    /**
     * Example with every name loaded and iteration order A=3, B=0, C=1: A is switched on and
     * marked, with leastPri 3. B is switched off and skipped. C is switched on, A is unmarked and
     * C is marked. Marks left by an earlier call are not cleared here, so reset must run first for
     * a fresh pass.
     */
    static void applyPriorities(Map<String, Integer> prioList) {
        // A null or empty map leaves every entry exactly as it was.
        if (prioList == null || prioList.size() == 0) {
            FileLogger.info(TAG, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67));
            return;
        }
        AdLoader cur = null;
        int leastPri = Integer.MAX_VALUE;

        // walk the entries; the active one with the lowest priority value ends up marked
        for (String className : prioList.keySet()) {
            int pri = prioList.get(className);
            try {
                if (rankingStore != null) {
                    // Every name is scored, even one with no loaded entry or a value of zero or
                    // below.
                    rankingStore.recordScore(className, pri);
                }

                AdLoader me = loaders.get(className);
                if (me != null) {
                    // A value of zero or below disables the entry and keeps it out of the ranking,
                    // so it can never be the marked one.
                    if (pri <= 0) {
                        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}) + me.buildUrl());
                        me.setSwitchedOn(false);
                        continue;
                    }

                    FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}) + me.buildUrl());
                    // Setup runs only on an off-to-on change, so applying the same map again does
                    // not repeat activateEntry.
                    if (!me.isSwitchedOn()) {
                        me.setSwitchedOn(true);
                        activateEntry(me);
                    }

                    // The comparison is strict, so on a tie the entry reached first in iteration
                    // order keeps the mark.
                    if (pri < leastPri) {
                        if (cur != null) {
                            cur.markClosed(false);
                        }

                        // this one has the least priority so far
                        me.markClosed(true);
                        cur = me;
                        leastPri = pri;
                        FileLogger.info(TAG, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67) + me.buildUrl());
                    }
                }
            } catch (Exception e) {
                // A failure on one entry is only logged, and the loop goes on with the rest.
                FileLogger.warn(TAG, e.getMessage());
            }
        }
    }

    static void postFinish() {
        runOnUi(new Runnable() {

            @Override
            public void run() {
                // Scores are wiped before the entries are switched off; marks are left as they
                // are.
                if (rankingStore != null) {
                    rankingStore.resetAll();
                }
                deactivateAll();
            }
        });
    }

    public static void showPrompt(Context context) {
        String key = RemoteConfig.getCacheOrDefault(StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}));
        // Only a cached value equal to this fixed string leads to initAds; any other value, the
        // default included, does nothing.
        boolean dialog = StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}).equals(key);
        if (dialog) {
            FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}));
            opeExReco.getImpl().initAds(context, true, true);
        }
    }

    static String getTag() {
        return TAG;
    }

    @SuppressLint("NamingConventionWarning")
    public static void netwIf(final String pid, final int state) {
        // The id and state are handed to RegisterEntryTask through runOnUi.
        runOnUi(new RegisterEntryTask(pid, state));
    }

    private static void reloadEntries() {
        // The map is cleared first, so entries from an earlier config never survive. If loading
        // throws, the map stays empty, resoProRec is skipped and the error is only logged.
        loaders.clear();
        try {
            loaders.putAll(loadAdsFromConfig(currentActivity));

            opObjectMuta.resoProRec();
        } catch (Exception e) {
            FileLogger.warn(StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    public static void onActivityStarted() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}) + currentActivity);
        for (AdLoader loader : loaders.values()) {
            loader.onActivityStarted();
        }
    }

    public static void onActivityPaused() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}) + currentActivity);
        for (AdLoader loader : loaders.values()) {
            loader.onActivityPaused();
        }
    }

    // activity destroyed: the adapters release what they hold
    public static void onActivityDestroyed() {
        for (AdLoader loader : loaders.values()) {
            loader.destroy();
        }
    }

    // activity restarted: the adapters are bound to the current activity again
    public static void checkAndUpdate(Activity activity) {
        // Later calls to activateEntry use this new activity, since they read currentActivity.
        currentActivity = activity;
        for (AdLoader loader : loaders.values()) {
            loader.bindActivity(activity);
        }
    }

    // the app-open ad goes up in the activity once an adapter is ready
    static void showWhenReady(Activity activity) {
        SessionGuard.attachActivity(activity);
    }

    // priorities are applied anew: no entry stays marked as the one with the least value
    static void reset() {
        for (AdLoader loader : loaders.values()) {
            // Only the marks are cleared; whether each entry is switched on stays the same.
            loader.markClosed(false);
        }
    }

    public static void deactivateAll() {
        for (AdLoader loader : loaders.values()) {
            // Marks and ranking scores are left untouched.
            loader.setSwitchedOn(false);
        }
    }

    public static void initOnce() {
        if (initialized) {
            return;
        }

        // The flag is set before init runs, so a call that comes back in during init returns
        // early, and a throwing init is not retried.
        initialized = true;
        FileLogger.info(StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}));

        init();

        registerIfNeeded();
    }

    public static void verifyLicense(Context context) {
        // A disabled checker only logs. When it is enabled, an enabled AdLoader or a missing
        // configuration each stop the method with an error log.
        if (LicenseChecker.isEnabled()) {
            FileLogger.info(TAG, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67));
            if (AdLoader.isEnabled()) {
                FileLogger.error(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}));
                return;
            }

            if (!LicenseChecker.isConfigured()) {
                FileLogger.error(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}));
                return;
            }
            // The event key depends on whether the manifest declares landscape.
            String key = enumBorderReflection.isManifestLandscape()
                    ? StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{})
                    : StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{});
            defCheStatement.recordEvent(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -67), key);
            boolean exclude = LicenseChecker.hasCachedResult();
            // A cached result is applied directly. Without one, a second event is recorded and
            // showPrompt decides whether ads are set up.
            if (exclude) {
                FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) -67, new byte[]{}, new byte[]{}));
                LicenseChecker.applyCachedResult();
            } else {
                defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}), "");
                FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}));
                showPrompt(context);
            }
        } else {
            FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}));
        }
    }

    // runs the entry's setup steps against the current activity
    public static void activateEntry(AdLoader loader) {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -67, new byte[]{}));
        // prepare runs first and finishSetup last. The steps in between go in a fixed order and
        // all use currentActivity, so initialize or checkAndUpdate must have set it first.
        loader.prepare();
        showWhenReady(currentActivity);
        opObjectMuta.rvalueModifier(loader);
        loader.attachActivity(currentActivity);
        loader.prepareForActivity(currentActivity);
        loader.initViews(currentActivity);
        loader.initLayout(currentActivity);
        loader.initListeners(currentActivity);
        loader.initContent(currentActivity);
        loader.initState(currentActivity);
        loader.initConfig(currentActivity);
        loader.initCache(currentActivity);
        loader.initReceivers(currentActivity);
        loader.initServices(currentActivity);
        loader.finishSetup(currentActivity);
    }

    private static final long TIMEOUT_MS = 5000L;
}
