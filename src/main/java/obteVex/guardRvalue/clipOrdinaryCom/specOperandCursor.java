/*
 * Coordinates refresh, reload and initialization work across the ad loaders held in
 * symbolDatabaseBorder.loaders, and chooses which loader to show. Most entry points log, check
 * symbolDatabaseBorder.isDelayPassed(), and then post their work to the UI thread through
 * symbolDatabaseBorder.runOnUi. When that gate is closed, the three scan methods cancel AdLoader's
 * shared handler instead. Each scan walks the ranked list from getTopAds() when resolveState() is
 * FORMAT_PRIMARY or FORMAT_SECONDARY, and the raw loader map otherwise; it acts on the first
 * matching loader only. Static fields hold pending flags and the pause and cooldown windows, which
 * the check methods compare against timestamps kept on AdLoader. applyModifierList builds scored
 * LabeledAction rules from RemoteConfig and hands them to ScoreDispatcher.dispatchBest.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.flashConsole.screenIntBrac.UsageTracker;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecoder;

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;

/**
 * Every member is static, so the fields below are process-wide state shared by all callers and by
 * the runnables posted to the UI thread.
 */
public class specOperandCursor extends ConstantStrings {
    /**
     * Divides the millisecond windows into whole seconds for log output, and serves as the
     * one-second delay in escapeContReso.
     */
    private static final long millisPerSecond = 1000;
    /**
     * Tag for most log calls in this class; the anonymous runnables read it through getLogTag().
     */
    private static String logTag = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
    /**
     * Read only by applyPending, which calls rvalueModifier when this is true; reRobust clears it
     * when RemoteConfig.shouldResetOnRestart() allows.
     */
    public static boolean rvalueModifierPending = false;
    /**
     * Read only by applyPending, which calls escapeContReso when this is true; cleared alongside
     * rvalueModifierPending in reRobust.
     */
    public static boolean escapeResoPending = false;
    /**
     * Starts true. While it is false, a successful applyModifierList also calls
     * AdLoader.markTouchTime(); reRobust can set it back to true.
     */
    static Boolean wasReset = true;
    /**
     * Length of the cooldown window in milliseconds, set by linRetOnli and compared in
     * checkCooldownElapsed against AdLoader.cooldownStartMillis. At 0, the check passes as soon as
     * the current time reaches the start stamp.
     */
    private static long cooldownMillis = 0;
    /**
     * Length of the pause window in milliseconds, set by contAppl and compared in
     * checkPauseElapsed against AdLoader.lastPauseMillis. At 0, the check passes as soon as the
     * current time reaches the pause stamp.
     */
    private static long pauseMillis = 0;

    /**
     * Lets the anonymous Runnable and consumer classes below log under the same tag as the static
     * methods.
     */
    static String getLogTag() {
        return logTag;
    }

    /**
     * Posts a UI task that first resets loaders whose counters reached the configured limit and
     * then records a session. It then zeroes AdLoader's attempt count and asks for a release
     * without clearing all or cascading.
     */
    @SuppressLint("NamingConventionWarning")
    public static void smartReReso() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                // Runs before onSession, so the session is recorded after every expired counter
                // has been reset and its work restarted.
                resetExpiredCounters();
                UsageTracker.getInstance().onSession();
            }
        });
        // Zeroes the shared attempt count before requestRelease posts the batch update.
        AdLoader.setAttempts(0);
        requestRelease(false, false);
    }

    /**
     * Only writes a log line; it changes no state.
     */
    @SuppressLint("NamingConventionWarning")
    public static void coHierarchy() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
    }

    /**
     * Reload scan: schedules a reload on the first loader that can be dismissed and, on the ranked
     * path, is also switched on and allowed by RemoteConfig.isReloadAllowed(). It bumps that
     * item's hits and the global counter, then stops.
     */
    public static void runReleaseCheck() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        // With the delay gate closed, it cancels the shared handler if one exists and returns
        // without posting any UI work.
        if (!symbolDatabaseBorder.isDelayPassed()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
            if (AdLoader.getHandler() != null) {
                AdLoader.getHandler().cancel();
            }
            return;
        }
        // The scan runs on the UI thread, so the loader map and ranked list are read there rather
        // than on the caller's thread.
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                // resolveState() is evaluated up to twice here. Only the two listed formats use
                // the ranked list; every other state falls back to scanning the loader map
                // directly.
                if (symbolDatabaseBorder.resolveState() == AdFormat.FORMAT_PRIMARY
                        || symbolDatabaseBorder.resolveState() == AdFormat.FORMAT_SECONDARY) {
                    // The order of this list decides which loader is tried first. Example: with
                    // items labelled A then B that both qualify, only A is reloaded.
                    ArrayList<RankedItem> streamList = symbolDatabaseBorder.getTopAds();
                    for (int i = 0; i < streamList.size(); i++) {
                        RankedItem item = streamList.get(i);
                        FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + item.getLabel());
                        try {
                            // Loaders are looked up by the item's label; a label with no loader
                            // yields null and fails the check below.
                            AdLoader module = symbolDatabaseBorder.loaders.get(item.getLabel());
                            if (module != null && module.canBeDismissed() && module.isSwitchedOn()) {
                                // Checked per item after the loader qualifies, so when reloads are
                                // disallowed every item is skipped and control reaches the handler
                                // cancel below.
                                if (RemoteConfig.isReloadAllowed()) {
                                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + item.getLabel());
                                    defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix3);
                                    module.scheduleReload();
                                    item.incrementHits();
                                    symbolDatabaseBorder.incrementCounter();
                                    // Returning here handles one loader per call and also skips
                                    // the handler cancel at the end.
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // Only the exception message is logged, and the loop moves on to the
                            // next item, so one failing loader does not end the scan.
                            FileLogger.info(getLogTag(), e.getMessage());
                        }
                    }
                    // An empty ranked list returns without cancelling the handler. A non-empty
                    // list in which no item qualified falls through to the cancel below.
                    if (streamList.size() == 0) return;
                } else {
                    // The fallback checks only canBeDismissed(); it neither requires
                    // isSwitchedOn() nor consults RemoteConfig.isReloadAllowed(). Loaders are
                    // visited in the map's iteration order.
                    for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
                        if (module.canBeDismissed()) {
                            FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + module.buildUrl());
                            module.scheduleReload();
                            symbolDatabaseBorder.incrementCounter();
                            defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix3
                            );
                            return;
                        }
                    }
                }
                // Reached only when no loader was acted on in this pass.
                if (AdLoader.getHandler() != null) {
                    AdLoader.getHandler().cancel();
                }
            }

        });
    }

    /**
     * Shorthand for postRelease with autoRetries set to false.
     */
    public static void requestRelease(boolean clearAll, boolean cascade) {
        postRelease(clearAll, false, cascade);
    }

    /**
     * Gates on the delay and posts a BatchUpdateTask carrying the three flags to the UI thread.
     * Unlike the scan methods, it does not cancel the handler when the gate is closed.
     */
    public static void postRelease(boolean clearAll, boolean autoRetries, boolean cascade) {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        if (!symbolDatabaseBorder.isDelayPassed()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return;
        }
        symbolDatabaseBorder.runOnUi(new BatchUpdateTask(clearAll, autoRetries, cascade));
    }

    /**
     * Records a pause timestamp on AdLoader through markPauseTime.
     */
    public static void facilitySettPri() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        AdLoader.markPauseTime();
    }

    /**
     * Posts an InitTask to the UI thread. applyPending calls this when rvalueModifierPending is
     * set.
     */
    @SuppressLint("NamingConventionWarning")
    public static void rvalueModifier() {
        symbolDatabaseBorder.runOnUi(new InitTask(
        ));
    }

    /**
     * Posts a DelayedResolveTask to run after millisPerSecond, which is 1000 ms.
     */
    @SuppressLint("NamingConventionWarning")
    public static void escapeContReso() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        symbolDatabaseBorder.runDelayed(new DelayedResolveTask(
        ), millisPerSecond);
    }

    /**
     * Refresh scan with the same shape as runReleaseCheck. The predicate is isAutoClosed() (plus
     * isSwitchedOn() on the ranked path), the action is refreshAd(), and no RemoteConfig gate
     * applies.
     */
    public static void runFastCheck() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
        if (!symbolDatabaseBorder.isDelayPassed()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            if (AdLoader.getHandler() != null) {
                AdLoader.getHandler().cancel();
            }
            return;
        }
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (symbolDatabaseBorder.resolveState() == AdFormat.FORMAT_PRIMARY
                        || symbolDatabaseBorder.resolveState() == AdFormat.FORMAT_SECONDARY) {
                    ArrayList<RankedItem> streamList = symbolDatabaseBorder.getTopAds();
                    for (int i = 0; i < streamList.size(); i++) {
                        RankedItem item = streamList.get(i);
                        FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + item.getLabel());
                        try {
                            AdLoader module = symbolDatabaseBorder.loaders.get(item.getLabel());
                            // On the ranked path the loader must also be switched on. The recorded
                            // event ends with logPrefix2 here, while the fallback below uses
                            // logPrefix3.
                            if (module != null && module.isAutoClosed() && module.isSwitchedOn()) {
                                FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + item.getLabel());
                                defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix2
                                );
                                module.refreshAd();
                                item.incrementHits();
                                symbolDatabaseBorder.incrementCounter();
                                return;
                            }
                        } catch (Exception e) {
                            FileLogger.info(getLogTag(), e.getMessage());
                        }
                    }
                    // An empty ranked list returns without cancelling the handler; a non-empty
                    // list with no match falls through to the cancel.
                    if (streamList.size() == 0) return;
                } else {
                    for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
                        // The fallback takes the first auto-closed loader in map order, whether or
                        // not it is switched on.
                        if (module.isAutoClosed()) {
                            FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + module.buildUrl());
                            module.refreshAd();
                            symbolDatabaseBorder.incrementCounter();
                            defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix3
                            );
                            return;
                        }
                    }
                }
                // Reached only when nothing was refreshed in this pass.
                if (AdLoader.getHandler() != null) {
                    AdLoader.getHandler().cancel();
                }
            }

        });
    }

    /**
     * Init scan with the same shape as runReleaseCheck. The predicate is shouldSkipLoad(), the
     * ranked path is gated by RemoteConfig.isInitAllowed(), and the action is scheduleInit(). The
     * recorded events end with AdLoader.baseUrl.
     */
    public static void runEscapeCheck() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        if (!symbolDatabaseBorder.isDelayPassed()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            if (AdLoader.getHandler() != null) {
                AdLoader.getHandler().cancel();
            }
            return;
        }
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (symbolDatabaseBorder.resolveState() == AdFormat.FORMAT_PRIMARY
                        || symbolDatabaseBorder.resolveState() == AdFormat.FORMAT_SECONDARY) {
                    ArrayList<RankedItem> streamList = symbolDatabaseBorder.getTopAds();
                    for (int i = 0; i < streamList.size(); i++) {
                        RankedItem item = streamList.get(i);
                        FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + item.getLabel());
                        try {
                            AdLoader module = symbolDatabaseBorder.loaders.get(item.getLabel());
                            if (module != null && module.shouldSkipLoad() && module.isSwitchedOn()) {
                                // When init is disallowed, every qualifying item is skipped, and
                                // the pass ends at the handler cancel below.
                                if (RemoteConfig.isInitAllowed()) {
                                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}) + item.getLabel());
                                    defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.baseUrl
                                    );
                                    module.scheduleInit();
                                    item.incrementHits();
                                    symbolDatabaseBorder.incrementCounter();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            FileLogger.info(getLogTag(), e.getMessage());
                        }
                    }
                    if (streamList.size() == 0) return;
                } else {
                    // The fallback requires only shouldSkipLoad(); isSwitchedOn() and
                    // isInitAllowed() are not consulted.
                    for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
                        if (module.shouldSkipLoad()) {
                            FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + module.buildUrl());
                            module.scheduleInit();
                            symbolDatabaseBorder.incrementCounter();
                            defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.baseUrl
                            );
                            return;
                        }
                    }
                }
                // Reached only when no loader was initialized in this pass.
                if (AdLoader.getHandler() != null) {
                    AdLoader.getHandler().cancel();
                }
            }

        });
    }

    /**
     * Returns true if any loader is auto-closed and is either switched on or resolveState() equals
     * IGNORE_AVAILABILITY; an empty map gives false. It locks the class object, the same monitor
     * used by the static synchronized hyperlinkBuLocal.
     */
    public static boolean hasReadyEntry() {
        synchronized (specOperandCursor.class) {
            for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
                // Because of short-circuiting, resolveState() is only called for auto-closed
                // loaders that are switched off.
                if (module.isAutoClosed() && (module.isSwitchedOn() || symbolDatabaseBorder.resolveState() == AdFormat.IGNORE_AVAILABILITY))
                    return true;
            }
        }
        return false;
    }

    /**
     * Same test as hasReadyEntry but with isPending(). hyperlinkBuLocal calls it while already
     * holding the class lock; Java monitors are reentrant, so this does not block.
     */
    public static boolean hasPendingEntry() {
        synchronized (specOperandCursor.class) {
            for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
                if (module.isPending() && (module.isSwitchedOn() || symbolDatabaseBorder.resolveState() == AdFormat.IGNORE_AVAILABILITY))
                    return true;
            }
        }
        return false;
    }

    /**
     * Applies three gates in order and returns false at the first that fails: the delay, the
     * cooldown window, and then whether any loader is pending. The pause window is not consulted
     * here.
     */
    public static synchronized boolean hyperlinkBuLocal() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        if (!symbolDatabaseBorder.isDelayPassed()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            return false;
        }
        if (!checkCooldownElapsed()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            return false;
        }
        boolean hasReady = hasPendingEntry();
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + hasReady);
        return hasReady;
    }

    /**
     * Returns false while now < lastPauseMillis + pauseMillis. Example: stamp 10000, window 5000,
     * now 12000 gives false and logs (15000 - 12000) / 1000 = 3 s remaining. At now 15000 the
     * comparison is not strict, so it returns true.
     */
    public static boolean checkPauseElapsed() {
        long now = System.currentTimeMillis();
        boolean pauseNeeded = now < (AdLoader.lastPauseMillis + pauseMillis);
        if (pauseNeeded) {
            FileLogger.info(logTag, String.format(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), pauseMillis));
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (pauseMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (((AdLoader.lastPauseMillis + pauseMillis) - now) / millisPerSecond) + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            return false;
        } else {
            // Logs how long ago the window ended, using integer division, so 1999 ms past the end
            // shows as 1 s.
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)) + (pauseMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + ((now - AdLoader.lastPauseMillis - pauseMillis) / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * Same test as checkPauseElapsed, against AdLoader.cooldownStartMillis and cooldownMillis.
     * Example: start 0, window 60000, now 59000 gives false with 1 s left. Its detailed log lines
     * use a decoded tag rather than logTag.
     */
    public static boolean checkCooldownElapsed() {
        long now = System.currentTimeMillis();
        boolean cooldownNeeded = now < (AdLoader.cooldownStartMillis + cooldownMillis);
        if (cooldownNeeded) {
            FileLogger.info(logTag, String.format(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), cooldownMillis));
            FileLogger.log(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (cooldownMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (((AdLoader.cooldownStartMillis + cooldownMillis) - now) / millisPerSecond) + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            return false;
        } else {
            FileLogger.log(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}) + (cooldownMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + ((now - AdLoader.cooldownStartMillis - cooldownMillis) / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * The posted runnable calls requestRelease(true, false), which posts again. The delay gate is
     * therefore checked on the UI thread when that runnable runs, not when this method is called.
     */
    public static void scheduleFullRelease() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                requestRelease(true, false);
            }
        });
    }

    /**
     * Stores the pause window on the UI thread; for example, 30 seconds becomes 30000 ms. The
     * window measures from AdLoader.lastPauseMillis, and this method does not move that stamp.
     */
    @SuppressLint("NamingConventionWarning")
    public static void contAppl(final int seconds) {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + seconds);
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                pauseMillis = seconds * 1000;
            }
        });
    }

    /**
     * Stores the cooldown window on the UI thread. The first time it is set to at least 290 ms
     * while AdLoader.flagA is false, it also starts the window at the current time.
     */
    @SuppressLint("NamingConventionWarning")
    public static void linRetOnli(final int seconds) {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}) + seconds);
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                cooldownMillis = seconds * 1000;
                // Since the value is seconds times 1000, any positive seconds meets the 290
                // threshold and 0 does not. Example: seconds = 0 leaves the start stamp alone;
                // seconds = 5 sets a 5000 ms window starting now. Setting flagA means later calls
                // change only the length, not the start.
                if (cooldownMillis >= 290 && !AdLoader.flagA) {
                    AdLoader.cooldownStartMillis = System.currentTimeMillis();
                    AdLoader.flagA = true;
                }
            }
        });
    }

    /**
     * Replays the deferred actions flagged by the two pending fields. It does not clear the flags,
     * so calling it again replays them again.
     */
    public static void applyPending() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        if (rvalueModifierPending) rvalueModifier();
        if (escapeResoPending) escapeContReso();
    }

    /**
     * Resets every loader unconditionally. The static flags and windows are cleared only when
     * RemoteConfig.shouldResetOnRestart() is true; otherwise pause and cooldown lengths survive
     * the restart.
     */
    @SuppressLint("NamingConventionWarning")
    public static void reRobust() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
            module.reset();
        }
        if (RemoteConfig.shouldResetOnRestart()) {
            rvalueModifierPending = false;
            escapeResoPending = false;
            wasReset = true;
            cooldownMillis = 0;
            pauseMillis = 0;
        }
    }

    /**
     * Only writes a log line; it changes no state.
     */
    @SuppressLint("NamingConventionWarning")
    public static void placementHard() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
    }

    /**
     * Like smartReReso without the counter reset or attempt reset. It records a session on the UI
     * thread and requests a release with cascade set to true.
     */
    @SuppressLint("NamingConventionWarning")
    public static void reLock() {
        symbolDatabaseBorder.runOnUi(new Runnable() {
            @Override
            public void run() {
                UsageTracker.getInstance().onSession();
            }
        });

        requestRelease(false, true);
    }

    private static void noop() {
    }

    // Builds the candidate rules and lets the selector pick and apply the best one.
    static boolean applyModifierList(boolean report) {
        // Each LabeledAction pairs a label, a valueFunction that scores a loader, and an action
        // run on a chosen loader. dispatchBest receives them in the order they are added here.
        List<LabeledAction> units = new ArrayList<>();
        // Both scales are read once, so every rule built in this call uses the same values: the
        // rate scale for the rate rule, and the price scale for the price and slot rules.
        float rateScale = RemoteConfig.getRateScale();
        float priceScale = RemoteConfig.getPriceScale();
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)) + priceScale);
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)) + rateScale);
        LabeledAction baseRule = new LabeledAction();
        // The base rule is always added; useBoundsMapping only chooses which scorer and action
        // pair it carries.
        if (RemoteConfig.useBoundsMapping()) {
            baseRule.label = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            baseRule.valueFunction = new LevelGetter();
            baseRule.action = new LayoutAttachTask(report);
        } else {
            baseRule.label = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            baseRule.valueFunction = new ResultMapper();
            baseRule.action = new CursorResetConsumer(report);
        }
        units.add(baseRule);
        // Added only when scaling is enabled, scoring loaders through RateScalingMapper with the
        // rate scale.
        if (RemoteConfig.isScalingEnabled()) {
            LabeledAction scaledRule = new LabeledAction();
            scaledRule.label = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            scaledRule.valueFunction = new RateScalingMapper(rateScale);
            scaledRule.action = new AdResetConsumer(report);
            units.add(scaledRule);
        }
        // Re-reads the same RemoteConfig flag and keeps it, because the slot rules below also
        // depend on it.
        boolean scalingEnabled = RemoteConfig.isScalingEnabled();
        if (scalingEnabled) {
            LabeledAction scaledRule = new LabeledAction();
            scaledRule.label = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            scaledRule.valueFunction = new ScalingFunction(priceScale);
            scaledRule.action = new ViewLayoutConsumer(report);
            // While AdLoader.attached4 is true, this rule is built but left out of the list, and
            // only a log line records that.
            if (!AdLoader.attached4) units.add(scaledRule);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        }
        // The three slot rules below, for slots 2, 7 and 9, need both scaling and slot rules
        // enabled; each is also dropped while AdLoader.attached4 is true.
        boolean slotRulesEnabled = scalingEnabled && RemoteConfig.isSlotRulesEnabled();
        if (slotRulesEnabled) {
            LabeledAction slotRule = new LabeledAction();
            slotRule.label = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            // Scores a loader by its slot-2 top priority, multiplied by priceScale when
            // non-negative and returned unchanged when negative. Example: 4.0 with scale 1.5
            // scores 6.0; -1.0 scores -1.0.
            slotRule.valueFunction = new ZeroValueFunction() {
                @Override
                public Double apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getTopPriority(2));
                    range.setMax(module.getTopPriority(2));
                    if (module.getTopPriority(2) < 0) {
                        range.setMin(module.getTopPriority(2));
                    } else {
                        range.setMin(module.getTopPriority(2) * priceScale);
                    }
                    return range.getMin();
                }


            };
            // Attaches the loader full-size to the default container with id -1001 and slot 2,
            // reports the outcome against the current activity, and optionally logs through
            // iterationSubrSerial. It then sets AdLoader.overlayShown.
            slotRule.action = new LoaderConsumer() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.buildUrl() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-2), new byte[]{}));
                    module.attachToLayout(AdLoader.getDefaultContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 2);
                    module.reportOutcome(symbolDatabaseBorder.currentActivity, -1001, 2, null);
                    if (report) iterationSubrSerial.logMessage(module.buildUrl());
                    AdLoader.overlayShown = true;
                }

            };
            if (!AdLoader.attached4) units.add(slotRule);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        }


        // Same scoring and action as the slot-2 rule, using slot 7.
        if (slotRulesEnabled) {
            LabeledAction slotRule = new LabeledAction();
            slotRule.label = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            slotRule.valueFunction = new ZeroValueFunction() {
                @Override
                public Double apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getTopPriority(7));
                    range.setMax(module.getTopPriority(7));
                    if (module.getTopPriority(7) < 0) {
                        range.setMin(module.getTopPriority(7));
                    } else {
                        range.setMin(module.getTopPriority(7) * priceScale);
                    }
                    return range.getMin();
                }


            };
            slotRule.action = new LoaderConsumer() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-2)));
                    module.attachToLayout(AdLoader.getDefaultContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 7);
                    module.reportOutcome(symbolDatabaseBorder.currentActivity, -1001, 7, null);
                    if (report) iterationSubrSerial.logMessage(module.buildUrl());
                    AdLoader.overlayShown = true;
                }

            };
            if (!AdLoader.attached4) units.add(slotRule);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        }

        // Same scoring and action as the slot-2 rule, using slot 9.
        if (slotRulesEnabled) {
            LabeledAction slotRule = new LabeledAction();
            slotRule.label = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            slotRule.valueFunction = new ZeroValueFunction() {
                @Override
                public Double apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getTopPriority(9));
                    range.setMax(module.getTopPriority(9));
                    if (module.getTopPriority(9) < 0) {
                        range.setMin(module.getTopPriority(9));
                    } else {
                        range.setMin(module.getTopPriority(9) * priceScale);
                    }
                    return range.getMin();
                }


            };
            slotRule.action = new LoaderConsumer() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.buildUrl() + StringDecoder.decodeWithSeedLead((byte) (-2), new byte[]{}, new byte[]{}));
                    module.attachToLayout(AdLoader.getDefaultContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, 9);
                    module.reportOutcome(symbolDatabaseBorder.currentActivity, -1001, 9, null);
                    if (report) iterationSubrSerial.logMessage(module.buildUrl());
                    AdLoader.overlayShown = true;
                }

            };
            if (!AdLoader.attached4) units.add(slotRule);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        }

        // The bid-floor rule scores a loader by its bid floor. When priority placement is enabled,
        // the floor is exactly 0 and the upper-cased placement prefix equals the configured
        // priority placement, the score becomes 9999.0. Example: floor 0 with a matching placement
        // scores 9999.0; floor 0.5 scores 0.5.
        if (RemoteConfig.isFloorRulesEnabled()) {
            LabeledAction bidFloorRule = new LabeledAction();
            bidFloorRule.label = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            bidFloorRule.valueFunction = new ZeroValueFunction() {
                @Override
                public Double apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getBidFloor());
                    range.setMax(module.getBidFloor());
                    String placement = AdLoader.toUpperPrefix(module.getBidFloorPlacement());
                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-2), new byte[]{}) + placement);
                    if (RemoteConfig.isPriorityPlacementEnabled() && module.getBidFloor() == 0 && RemoteConfig.getPriorityPlacement().equals(placement)) {
                        range.setMin(9999.0);
                    }
                    return range.getMin();
                }

            };
            // Hides the loader asynchronously and zeroes its bid floor. On a later call it
            // therefore scores 0, or 9999.0 if its placement matches the priority placement.
            bidFloorRule.action = new LoaderConsumer() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)));
                    module.hideAsync();
                    module.setBidFloor(0.0);
                    if (report) iterationSubrSerial.logMessage(module.buildUrl());
                    defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl());
                }

            };
            units.add(bidFloorRule);
        }

        // Mirrors the bid-floor rule using getFloorPrice and getFloorPlacement. Its action calls
        // hidePlacementAsync and zeroes the floor price.
        if (RemoteConfig.isFloorRulesEnabled()) {
            LabeledAction floorPriceRule = new LabeledAction();
            floorPriceRule.label = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1));
            floorPriceRule.valueFunction = new ZeroValueFunction() {
                @Override
                public Double apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getFloorPrice());
                    range.setMax(module.getFloorPrice());
                    String placement = AdLoader.toUpperPrefix(module.getFloorPlacement());
                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + placement);
                    if (RemoteConfig.isPriorityPlacementEnabled() && module.getFloorPrice() == 0 && RemoteConfig.getPriorityPlacement().equals(placement)) {
                        range.setMin(9999.0);
                    }
                    return range.getMin();
                }

            };
            floorPriceRule.action = new LoaderConsumer() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.buildUrl() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}));
                    module.hidePlacementAsync();
                    module.setFloorPrice(0);
                    if (report) iterationSubrSerial.logMessage(module.buildUrl());
                    defCheStatement.recordEvent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.buildUrl());
                }

            };
            units.add(floorPriceRule);
        }

        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));

        // When the dispatcher reports failure, the method returns false without touching the
        // counter or the touch time.
        if (!ScoreDispatcher.dispatchBest(units.toArray(new LabeledAction[units.size()]), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}))) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return false;
        }
        // On success the global counter always increases. The touch time is marked only when
        // wasReset is false.
        symbolDatabaseBorder.incrementCounter();
        if (!wasReset) {
            AdLoader.markTouchTime();
        }
        return true;
    }


    // Clears every per-module counter that reached the configured limit and restarts its work.
    private static void resetExpiredCounters() {
        // Runs on the UI thread through smartReReso. For each loader it first sets all ad flags,
        // then makes seven independent checks, each comparing one counter with
        // RemoteConfig.getMaxCount(). Because they are not else-if, one loader can trip several in
        // a single pass.
        for (AdLoader module : symbolDatabaseBorder.loaders.values()) {
            module.setAllAdFlags();
            // Example: with a limit of 3 and getState() at 3, the state is zeroed, marked
            // inactive, and reloadAfterState() restarts that work. At 2, nothing happens.
            if (module.getState() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setState(0);
                module.setStateActive(false);
                module.reloadAfterState();
            }
            // Tests getFailCount() but zeroes the retry limit, then clears ready and loads an
            // interstitial for the loader's own activity.
            if (module.getFailCount() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setRetryLimit(0);
                module.setReady(false);
                module.loadInterstitial(module.activity);
            }
            // Tests getProgress() but zeroes the show count, then clears the muted flag and
            // schedules a show.
            if (module.getProgress() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.buildUrl() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
                module.setShowCount(0);
                module.setMuted3(false);
                module.scheduleShow();
            }
            // Tests getRetryCount2() but zeroes the priority, then clears hidden and retries the
            // load.
            if (module.getRetryCount2() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.buildUrl() + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
                module.setPriority(0);
                module.setHidden(false);
                module.retryLoad();
            }
            // Tests getShowCount() but zeroes the count, then clears displayed and schedules a
            // second load. The show count may already be 0 here if the progress branch above reset
            // it.
            if (module.getShowCount() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.buildUrl() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
                module.setCount(0);
                module.setDisplayed(false);
                module.scheduleLoad2();
            }
            // Tests getIndex() but zeroes the retry wait, then clears visible and schedules a
            // retry.
            if (module.getIndex() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setRetryWait(0);
                module.setVisible(false);
                module.scheduleRetry();
            }
            // The ad index is both tested and zeroed; the branch then clears the retry-pending
            // flag and reloads by ad index.
            if (module.getAdIndex() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.buildUrl() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setAdIndex(0);
                module.setRetryPending(false);
                module.reloadAdIndex();
            }
        }
    }
}
