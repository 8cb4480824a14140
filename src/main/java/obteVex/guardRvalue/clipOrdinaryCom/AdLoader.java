/*
 * Coordinates ad display through a singleton controller that works with the AdUnit instances
 * registered in AdRegistry.loaders and posts its work as task objects through AdRegistry. onAttach
 * stores the host activity and, if checkConfig passes, posts an AttachTask. startLoading reads a
 * timeout preference, schedules the two delayed show tasks, then posts a TimeoutTask after
 * mTimeout. onPause, also reached through show(), posts a ShowTask only after passing these gates:
 * a stored activity, a finished unit, a foreground app, orientation-specific suppression and the
 * static disabled flag. disable sets static flags that make later scheduling calls and onPause
 * return early.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.common.report.ActivityChecker;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;

import app.codec.StringDecoders;

import app.ads.sdk.loader.AdUnit;

/**
 * 广告加载
 */
public class AdLoader extends AdController {
    static String TAG = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{},
            (byte) 0xad);
    public static final long SHORT_DELAY = 100;
    /**
     * One second; scheduleDelay passes it as the posting delay for both show tasks, so the tasks
     * from startLoading run about 1000 ms after the call.
     */
    private static final long DEFAULT_DELAY = 1 * 1000;
    /**
     * Four seconds; this is the starting value of mTimeout until setTimeout or loadTimeout
     * replaces it.
     */
    public static final long LONG_DELAY = 4 * 1000;

    /**
     * Created lazily by getInstance; the private constructor leaves that method as the only way to
     * obtain an instance.
     */
    private static AdLoader instance = null;

    /**
     * Set by onAttach, even to null, and read by checkConfig, loadTimeout and onPause; onPause
     * does nothing while it is null.
     */
    private Activity mActivity;
    private View mView;

    /**
     * Static, so it applies to every caller of getInstance; only disable sets it and nothing in
     * this class clears it.
     */
    private static boolean mDisabled = false;
    /**
     * Static delay in milliseconds for the TimeoutTask posted by startLoading.
     */
    private static long mTimeout = LONG_DELAY;

    private AdLoader() {
    }

    public static void setTimeout(long timeout) {
        mTimeout = timeout;
    }

    @SuppressLint("NamingConventionWarning")
    public static void releaseAll() {
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
        // Calls showAd on every registered unit; with an empty registry only the log line runs.
        Collection<AdUnit> ads = AdRegistry.loaders.values();
        for (AdUnit ad : ads) {
            ad.showAd();
        }
    }

    /**
     * 广告是否可用
     */
    public boolean canShow(AdUnit loader) {
        // Only a landscape manifest needs the readiness check; otherwise any unit is accepted.
        if (enumBorderReflection.isManifestLandscape()) {
            if (!loader.isLandscapeReady()) {
                LogManager.logError(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
                return false;
            }
        }
        return true;
    }

    /**
     * 广告是否已完成
     * @return success of finished
     */
    @Override
    public boolean isActive() {
        // Returns true as soon as any one registered unit reports completion, through
        // isLandscapeFinished in landscape and isDone otherwise; with no registered units the
        // result is false.
        Collection<AdUnit> ads = AdRegistry.loaders.values();
        for (AdUnit ad : ads) {
            if (enumBorderReflection.isManifestLandscape()) {
                if (ad.isLandscapeFinished()) {
                    LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
                    return true;
                }
            } else {
                if (ad.isDone()) {
                    LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载任务
     */
    final void applyAdResult(final AdUnit loader, final boolean schedule) {
        // The URL is built only for the log line; the schedule flag picks between scheduleUpdate
        // and attachHook on the same unit.
        String url = loader.buildUrl();
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}) + url);
        defCheStatement.logKeyValue(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad), StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
        if (schedule) {
            LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
            loader.scheduleUpdate();
        } else {
            LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
            loader.attachHook();
        }
    }

    final void startLoading() {
        // loadTimeout runs first so the TimeoutTask posted at the end uses the preference value;
        // for example, a stored "2500" makes it fire after 2500 ms instead of the default 4000.
        loadTimeout();
        // A delayLimit of 0 is passed to both ScheduledShowTask and ClipRefreshTask, and each is
        // posted after DEFAULT_DELAY.
        scheduleDelay(0);
        logTimerStart();
        AdRegistry.postDelayed(new TimeoutTask(this), mTimeout);
    }

    /**
     * 广告超时时间
     */
    public static long getTimeout() {
        return mTimeout;
    }

    private void logTimerStart() {
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
    }

    /**
     * 广告停止
     */
    final void disable() {
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
        // The shared AdUnit.destroyed flag makes scheduleShow and scheduleDelayedShow return
        // before posting, while mDisabled stops onPause before it posts a ShowTask.
        AdUnit.destroyed = true;
        mDisabled = true;
    }

    private boolean checkConfig(Activity activity) {
        // Each value comes from ConfigStore with an empty default and, when empty, falls back to
        // resoHead.readPreference for the activity; the check passes only when the first value
        // equals one decoded constant and the second does not equal another.
        String cCfg = ConfigStore.getString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad), "");
        String lCfg = ConfigStore.getString(StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(cCfg)) {
            cCfg = resoHead.readPreference(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad), activity);
        }
        if (TextUtils.isEmpty(lCfg)) {
            lCfg = resoHead.readPreference(StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}), activity);
        }
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad) + cCfg + StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}) + lCfg);
        if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad).equals(cCfg) && !StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad).equals(lCfg)) {
            LogManager.logError(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
            return true;
        }
        return false;
    }

    /**
     * 广告主Activity
     */
    @Override
    public void onAttach(Activity activity) {
        // Stored before the null check, so passing null clears a previously attached activity and
        // later onPause calls return at once.
        mActivity = activity;
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
        if (mActivity == null) {
            LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
            return;
        }
        // When the check fails, no AttachTask is posted, but the activity stays stored.
        if (!checkConfig(activity)) {
            LogManager.logError(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
            return;
        }
        AdRegistry.post(new AttachTask(this));
    }


    @Override
    public void scheduleDelay(long schDelay) {
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
        scheduleShow(schDelay, DEFAULT_DELAY);
        scheduleDelayedShow(schDelay, DEFAULT_DELAY);
    }

    public void scheduleShow(long delayLimit, long delay) {
        // Both scheduling methods repeat the configuration check on the stored activity each time,
        // so a changed preference affects later calls.
        if (!checkConfig(mActivity)) {
            LogManager.logError(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
            return;
        }
        if (AdUnit.destroyed) {
            LogManager.logError(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
            return;
        }
        AdRegistry.postDelayed(new ScheduledShowTask(this, delayLimit, delay), delay);
    }

    /**
     * 延时显示
     */
    public void scheduleDelayedShow(long delayLimit, long delay) {
        if (!checkConfig(mActivity)) {
            LogManager.logError(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
            return;
        }
        if (AdUnit.destroyed) {
            LogManager.logError(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
            return;
        }
        // Same gates as scheduleShow; only the posted task type differs.
        AdRegistry.postDelayed(new ClipRefreshTask(this, delayLimit, delay), delay);
    }

    @Override
    public void onPause() {
        if (mActivity == null) {
            return;
        }
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));

        // Each failing gate returns without posting. The gates run in order: a finished unit, the
        // app in the foreground, orientation-specific suppression through AdUnit.getMaxHeight or
        // AdUnit.isSuppressed, then the disabled flag.
        if (!isAdAvailable()) {
            LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
            return;
        }

        if (!ActivityChecker.isAppInForeground(mActivity)) {
            LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
            return;
        }

        if (enumBorderReflection.isManifestLandscape()) {
            if (AdUnit.getMaxHeight()) {
                LogManager.logWarn(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            if (AdUnit.isSuppressed()) {
                LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
                return;
            }
        }

        if (mDisabled) {
            LogManager.logError(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
            defCheStatement.logKeyValue(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad), "");
            return;
        }
        AdRegistry.post(new ShowTask(this));
    }

    public static void show() {
        // Routes the static entry point through the singleton, so every onPause gate still
        // applies.
        getInstance().onPause();
    }

    @SuppressLint("NamingConventionWarning")
    public static void logShowRequest() {
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logSkip() {
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
    }

    /**
     * Synchronized on the class, so concurrent callers evaluate isActive one at a time.
     */
    public static synchronized boolean isAdAvailable() {
        return getInstance().isActive();
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            // The second null test stops two threads that both saw null from each creating an
            // instance.
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    private ViewGroup findContentView(Activity activity) {
        if (activity == null) {
            LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
            return null;
        }
        // Returns the activity's content root only when it exists and is a ViewGroup; every other
        // case yields null after a warning.
        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            LogManager.logWarn(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad));
            return null;
        }

        if (!(view instanceof ViewGroup)) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 0xad, new byte[]{}));
            return null;
        }
        return (ViewGroup) view;
    }

    /**
     * 广告超时时间
     */
    private void loadTimeout() {
        String cfg = resoHead.readPreference(StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}), mActivity);
        // An empty preference keeps the current mTimeout. A non-numeric value such as "abc" makes
        // parseLong throw; the exception message is logged and mTimeout is left unchanged.
        if (TextUtils.isEmpty(cfg)) {
            LogManager.logDebug(TAG, StringDecoders.decodeReordered((byte) 0xad, new byte[]{}, new byte[]{}));
            return;
        }
        try {
            mTimeout = Long.parseLong(cfg);
            LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xad) + mTimeout);
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
    }
}
