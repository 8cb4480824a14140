/*
 * Runs one app-wide ad session controller on top of AdScheduler and keeps a single instance, which
 * the static entry points all reach through getInstance. The launch method attaches an activity,
 * which posts an ItemCheckTask to the UI thread. It then calls setDelay(0), which posts a
 * RetryViewsTask and a ReportProgressTask, each to run after intervalMillis. The stop path passes
 * through checkEnvironment and then isReady, and only if both succeed does it post a
 * TargetSelector. Timing gates read the last app-open show time kept in AdLoader and a wait time
 * from RemoteConfig.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

/**
 * The constructor is private, so getInstance is the only way to obtain an instance, and the static
 * methods all forward to that one object.
 */
public class SessionGuard  extends AdScheduler
{
    private static SessionGuard instance;
    static String logTag = StringDecoders.decodeTrailing(new byte[]{
    }, new byte[]{
    }, (byte) 20);
    /**
     * This is the fixed wait in milliseconds that setDelay passes as the run delay of both tasks
     * it posts.
     */
    private final static long intervalMillis = 2000L;

    static int pendingCount = 0;
    static int  activeCount = 0;
    private static final int retryLimit = 30;
    private SessionGuard(){}
    /**
     * The URL is logged and an event is recorded before the pause time, and that happens for both
     * outcomes. The loader then continues with postLoad on success or postDeferred on failure.
     */
    final void onLoadFinished(AdLoader instance, boolean success) {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        }) + instance.buildUrl());
        defCheStatement.recordEvent(StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        }), StringDecoders.decodeString(new byte[]{
        }, (byte) 20, new byte[]{
        }));
        AdLoader.recordPauseTime();
        if (success) {
            LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }));
            instance.postLoad();
        } else {
            LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }));
            instance.postDeferred();
        }
    }
    @SuppressLint("NamingConventionWarning")
    public static void configureInterval(long delayMs) {
        // The value becomes the first argument of both delayed tasks; the time before they run is
        // always intervalMillis.
        getInstance().setDelay(delayMs);
    }
    public static long getIntervalMillis() {
        return intervalMillis;
    }

    public static void attachActivity(Activity activity) {
        getInstance().start(activity);
    }
    // The configured wait is in seconds; one second is used when it cannot be parsed.
    public static boolean isReadyToRun() {
        // This default covers a non-numeric config value and also a null one, because
        // Integer.parseInt(null) throws NumberFormatException as well.
        int waitSeconds = 1;
        try {
            String waitText = RemoteConfig.resolveCachedOrDefault(StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }), StringDecoders.decodeString(new byte[]{
            }, (byte) 20, new byte[]{
            }));
            waitSeconds = Integer.parseInt(waitText);
        } catch (NumberFormatException e) {
            LogManager.logWarn(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }));
        }
        // Worked example: a configured value of "5" gives 5000 ms. If the last show was at T and
        // the current time is T+3000, then 3000 is less than 5000, so the method returns false and
        // logs (T+5000 − (T+3000)) / 1000 = 2 seconds remaining.
        int waitMillis = waitSeconds * 1000;
        long currentTime = System.currentTimeMillis();
        final long lastCleanTimeMillis = AdLoader.lastAppOpenShowTime;
        if (currentTime < lastCleanTimeMillis + waitMillis) {
            LogManager.logWarn(logTag, String.format(StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }), waitMillis));
            LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{
            }, (byte) 20, new byte[]{
            }) + waitMillis / 1000 +
                    StringDecoders.decodeReordered((byte) 20, new byte[]{
                    }, new byte[]{
                    }) + ((AdLoader.lastAppOpenShowTime + waitMillis) - currentTime) / 1000 + StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }));
            return false;
        }
        return true;
    }
    /**
     * Despite its name, this runs the overridden stop(), which is the gated path that ends in
     * posting a TargetSelector.
     */
    public static void startGuard() {
        getInstance().stop();
    }
    public static boolean isEnvironmentValid() {
        return getInstance().checkEnvironment();
    }
    @SuppressLint("NamingConventionWarning")
    public static void logPending() {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        }));
    }
    @SuppressLint("NamingConventionWarning")
    public static void logActive() {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        }));
    }

    /**
     * This locks on the class, so concurrent readiness checks made through this entry point run
     * one at a time.
     */
    public static synchronized boolean isActive() {
        return getInstance().isReady();
    }
    public static void launch(Activity activity) {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{
        }, new byte[]{
        }, (byte) 20));
        attachActivity(activity);
        // A zero here is the first argument of both posted tasks; they still run after the 2000 ms
        // interval.
        configureInterval(0);
    }
    @SuppressLint("NamingConventionWarning")
    public static void shutdown() {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        }));
        // Each registered loader is asked to show its ad, in the order the map's values are
        // iterated.
        for (AdLoader instance : symbolDatabaseBorder.loaders.values()) {
            instance.showAd();
        }
    }
    public static SessionGuard getInstance() {
        if (instance == null) {
            synchronized (SessionGuard.class) {
                if (instance == null) {
                    instance = new SessionGuard();
                }
            }
        }
        return instance;
    }
    // The manifest orientation decides which loader state is checked.
    @Override
    public boolean isReady() {
        // The method returns true at the first loader that passes. In landscape the loader must
        // report isAdShown, and otherwise it must report isDestroyed. In both cases the loader
        // must also have an ad available, or the shared state must be READY. Because resolveState
        // does not depend on the loader, a READY state lets any loader that passes the first test
        // succeed. An empty map always gives false.
        for (AdLoader instance : symbolDatabaseBorder.loaders.values()) {
            if (enumBorderReflection.isManifestLandscape()) {
                if (instance.isAdShown()) {
                    if (instance.isAdAvailable() || symbolDatabaseBorder.resolveState() == AdFormat.READY) {
                        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{
                        }, new byte[]{
                        }, (byte) 20));
                        return true;
                    }
                }
            } else {
                if (instance.isDestroyed()) {
                    if (instance.isAdAvailable() || symbolDatabaseBorder.resolveState() == AdFormat.READY) {
                        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{
                        }, (byte) 20, new byte[]{
                        }));
                        return true;
                    }
                }
            }
        }
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        }));
        return false;
    }
    public void postDelayedCheck(long PAD_INDEX, long takeInterval) {
        // The first argument is handed to the task; only takeInterval sets how long the task waits
        // before it runs.
        symbolDatabaseBorder.runDelayed(new RetryViewsTask(this,PAD_INDEX,takeInterval), takeInterval);
    }
    public boolean checkEnvironment() {
        // The checks run in a fixed order, and the first one that fails logs an error and returns
        // false. The order is: initialization, a string resource match, AdLoader being enabled, a
        // remote config value match, and then an orientation-specific restriction.
        if (!symbolDatabaseBorder.initialized) {
            LogManager.logError(logTag, StringDecoders.decodeTrailing(new byte[]{
            }, new byte[]{
            }, (byte) 20));
            return false;
        }
        if (!StringDecoders.decodeTrailing(new byte[]{
        }, new byte[]{
        }, (byte) 20).equals(resoHead.getStringResource(StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        })))) {
            LogManager.logError(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }));
            return false;
        }
        if (!AdLoader.isEnabled()) {
            LogManager.logError(logTag, StringDecoders.decodeString(new byte[]{
            }, (byte) 20, new byte[]{
            }));
            return false;
        }
        // The second argument is the value used when nothing is cached, so this check fails only
        // if the cached value differs from the expected one.
        String cachedAdFormat = RemoteConfig.getCachedOrDefault(StringDecoders.decodeTrailing(new byte[]{
        }, new byte[]{
        }, (byte) 20), StringDecoders.decodeTrailing(new byte[]{
        }, new byte[]{
        }, (byte) 20));
        if (!StringDecoders.decodeTrailing(new byte[]{
        }, new byte[]{
        }, (byte) 20).equals(cachedAdFormat)) {
            LogManager.logError(logTag, StringDecoders.decodeTrailing(new byte[]{
            }, new byte[]{
            }, (byte) 20));
            return false;
        }
        // The manifest orientation chooses which test applies: getMaxHeight in landscape and
        // isRestricted otherwise. A true result from either test blocks the environment.
        if (enumBorderReflection.isManifestLandscape()) {
            if (AdLoader.getMaxHeight()) {
                LogManager.logError(logTag, StringDecoders.decodeString(new byte[]{
                }, (byte) 20, new byte[]{
                }));
                return false;
            }
        } else {
            if (AdLoader.isRestricted()) {
                LogManager.logError(logTag, StringDecoders.decodeString(new byte[]{
                }, (byte) 20, new byte[]{
                }));
                return false;
            }
        }
        return true;
    }
    @Override
    public void start(Activity activity) {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
        }, new byte[]{
        }));
        // A null activity stops the method before anything is scheduled, and a non-null activity
        // is not passed on to ItemCheckTask.
        if (activity == null) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{
            }, new byte[]{
            }, (byte) 20));
            return;
        }
        symbolDatabaseBorder.runOnUi(new ItemCheckTask(this));
    }

    @Override
    public void stop() {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{
        }, (byte) 20, new byte[]{
        }));
        // The environment must pass before readiness is checked, so isReady's per-loader logging
        // happens only for a valid environment.
        if (!checkEnvironment()) {
            LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 20, new byte[]{
            }, new byte[]{
            }));
            return;
        }
        if (!isActive()) {
            LogManager.logError(logTag, StringDecoders.decodeTrailing(new byte[]{
            }, new byte[]{
            }, (byte) 20));
            return;
        }
        symbolDatabaseBorder.runOnUi(new TargetSelector(this));
    }


    @Override
    public void setDelay(long delayMs) {
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{
        }, (byte) 20, new byte[]{
        }));
        // Both tasks get the same two arguments, and the check task is posted before the run task.
        postDelayedCheck(delayMs, getIntervalMillis());
        postDelayedRun(delayMs, getIntervalMillis());
    }
    /**
     * This mirrors postDelayedCheck but posts a ReportProgressTask, delayed by the second
     * argument.
     */
    public void postDelayedRun(long PAD_INDEX, long nativeView) {
        symbolDatabaseBorder.runDelayed(new ReportProgressTask(this,PAD_INDEX,nativeView), nativeView);
    }
}
