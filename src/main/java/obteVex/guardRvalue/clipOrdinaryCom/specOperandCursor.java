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
import app.ads.banner.AdLoader;

public class specOperandCursor extends BaseCursor {
    private static final long millisPerSecond = 1000;
    private static String logTag = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
    public static boolean rvalueModifierPending = false;
    public static boolean escapeResoPending = false;
    static Boolean wasReset = true;
    private static long cooldownMillis = 0;
    private static long pauseMillis = 0;

    static String getLogTag() {
        return logTag;
    }

    @SuppressLint("NamingConventionWarning")
    public static void smartReReso() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                resetExpiredCounters();
                UsageTracker.getInstance().refresh();
            }
        });
        AdLoader.setAttempts(0);
        requestRelease(false, false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void coHierarchy() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
    }

    public static void runReleaseCheck() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        if (!symbolDatabaseBorder.isValid()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
            if (AdLoader.getHandler() != null) {
                AdLoader.getHandler().onSkipped();
            }
            return;
        }
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (symbolDatabaseBorder.getState() == ModeEnum.RANKED_PRIMARY
                        || symbolDatabaseBorder.getState() == ModeEnum.RANKED_SECONDARY) {
                    ArrayList<RankedItem> streamList = symbolDatabaseBorder.getRankedItems();
                    for (int i = 0; i < streamList.size(); i++) {
                        RankedItem vm = streamList.get(i);
                        FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + vm.getLabel());
                        try {
                            AdLoader module = symbolDatabaseBorder.modules.get(vm.getLabel());
                            if (module != null && module.canBeDismissed() && module.isHidden2()) {
                                if (RemoteConfig.isReloadAllowed()) {
                                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + vm.getLabel());
                                    defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix3);
                                    module.scheduleReload();
                                    vm.incrementHits();
                                    symbolDatabaseBorder.incrementLaunchCount();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            FileLogger.info(getLogTag(), e.getMessage());
                        }
                    }
                    if (streamList.size() == 0) return;
                } else {
                    for (AdLoader module : symbolDatabaseBorder.modules.values()) {
                        if (module.canBeDismissed()) {
                            FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + module.getCacheKey());
                            module.scheduleReload();
                            symbolDatabaseBorder.incrementLaunchCount();
                            defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix3
                            );
                            return;
                        }
                    }
                }
                if (AdLoader.getHandler() != null) {
                    AdLoader.getHandler().onSkipped();
                }
            }

        });
    }

    public static void requestRelease(boolean clearAll, boolean cascade) {
        postRelease(clearAll, false, cascade);
    }

    public static void postRelease(boolean clearAll, boolean autoRetries, boolean cascade) {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        if (!symbolDatabaseBorder.isValid()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return;
        }
        symbolDatabaseBorder.runOnMainThread(new BatchUpdateTask(clearAll, autoRetries, cascade));
    }

    public static void facilitySettPri() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        AdLoader.markPauseTime();
    }

    @SuppressLint("NamingConventionWarning")
    public static void rvalueModifier() {
        symbolDatabaseBorder.runOnMainThread(new InitTask(
        ));
    }

    @SuppressLint("NamingConventionWarning")
    public static void escapeContReso() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        symbolDatabaseBorder.runOnMainThreadDelayed(new DelayedResolveTask(
        ), millisPerSecond);
    }

    public static void runFastCheck() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
        if (!symbolDatabaseBorder.isValid()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            if (AdLoader.getConfig() != null) {
                AdLoader.getConfig().onSkipped();
            }
            return;
        }
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (symbolDatabaseBorder.getState() == ModeEnum.RANKED_PRIMARY
                        || symbolDatabaseBorder.getState() == ModeEnum.RANKED_SECONDARY) {
                    ArrayList<RankedItem> streamList = symbolDatabaseBorder.getRankedItems();
                    for (int i = 0; i < streamList.size(); i++) {
                        RankedItem vm = streamList.get(i);
                        FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + vm.getLabel());
                        try {
                            AdLoader module = symbolDatabaseBorder.modules.get(vm.getLabel());
                            if (module != null && module.isAutoClosed() && module.isHidden2()) {
                                FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + vm.getLabel());
                                defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix2
                                );
                                module.refreshAd();
                                vm.incrementHits();
                                symbolDatabaseBorder.incrementLaunchCount();
                                return;
                            }
                        } catch (Exception e) {
                            FileLogger.info(getLogTag(), e.getMessage());
                        }
                    }
                    if (streamList.size() == 0) return;
                } else {
                    for (AdLoader module : symbolDatabaseBorder.modules.values()) {
                        if (module.isAutoClosed()) {
                            FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + module.getCacheKey());
                            module.refreshAd();
                            symbolDatabaseBorder.incrementLaunchCount();
                            defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.logPrefix3
                            );
                            return;
                        }
                    }
                }
                if (AdLoader.getConfig() != null) {
                    AdLoader.getConfig().onSkipped();
                }
            }

        });
    }

    public static void runEscapeCheck() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        if (!symbolDatabaseBorder.isValid()) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            if (AdLoader.getSession() != null) {
                AdLoader.getSession().onSkipped();
            }
            return;
        }
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (symbolDatabaseBorder.getState() == ModeEnum.RANKED_PRIMARY
                        || symbolDatabaseBorder.getState() == ModeEnum.RANKED_SECONDARY) {
                    ArrayList<RankedItem> streamList = symbolDatabaseBorder.getRankedItems();
                    for (int i = 0; i < streamList.size(); i++) {
                        RankedItem vm = streamList.get(i);
                        FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + vm.getLabel());
                        try {
                            AdLoader module = symbolDatabaseBorder.modules.get(vm.getLabel());
                            if (module != null && module.shouldSkipLoad() && module.isHidden2()) {
                                if (RemoteConfig.isInitAllowed()) {
                                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}) + vm.getLabel());
                                    defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.baseUrl
                                    );
                                    module.scheduleInit();
                                    vm.incrementHits();
                                    symbolDatabaseBorder.incrementLaunchCount();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            FileLogger.info(getLogTag(), e.getMessage());
                        }
                    }
                    if (streamList.size() == 0) return;
                } else {
                    for (AdLoader module : symbolDatabaseBorder.modules.values()) {
                        if (module.shouldSkipLoad()) {
                            FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLead((byte) (-3), new byte[]{}, new byte[]{}) + module.getCacheKey());
                            module.scheduleInit();
                            symbolDatabaseBorder.incrementLaunchCount();
                            defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + AdLoader.baseUrl
                            );
                            return;
                        }
                    }
                }
                if (AdLoader.getSession() != null) {
                    AdLoader.getSession().onSkipped();
                }
            }

        });
    }

    public static boolean hasReadyEntry() {
        synchronized (specOperandCursor.class) {
            for (AdLoader module : symbolDatabaseBorder.modules.values()) {
                if (module.isAutoClosed() && (module.isHidden2() || symbolDatabaseBorder.getState() == ModeEnum.UNRESTRICTED))
                    return true;
            }
        }
        return false;
    }

    public static boolean hasPendingEntry() {
        synchronized (specOperandCursor.class) {
            for (AdLoader module : symbolDatabaseBorder.modules.values()) {
                if (module.isPending() && (module.isHidden2() || symbolDatabaseBorder.getState() == ModeEnum.UNRESTRICTED))
                    return true;
            }
        }
        return false;
    }

    public static synchronized boolean hyperlinkBuLocal() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        if (!symbolDatabaseBorder.isValid()) {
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

    public static boolean checkPauseElapsed() {
        long now = System.currentTimeMillis();
        boolean pauseNeeded = now < (AdLoader.lastPauseMillis + pauseMillis);
        if (pauseNeeded) {
            FileLogger.info(logTag, String.format(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), pauseMillis));
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (pauseMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (((AdLoader.lastPauseMillis + pauseMillis) - now) / millisPerSecond) + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            return false;
        } else {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)) + (pauseMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + ((now - AdLoader.lastPauseMillis - pauseMillis) / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return true;
        }
    }

    public static boolean checkCooldownElapsed() {
        long now = System.currentTimeMillis();
        boolean cooldownNeeded = now < (AdLoader.elapsedMs2 + cooldownMillis);
        if (cooldownNeeded) {
            FileLogger.info(logTag, String.format(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), cooldownMillis));
            FileLogger.log(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (cooldownMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + (((AdLoader.elapsedMs2 + cooldownMillis) - now) / millisPerSecond) + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
            return false;
        } else {
            FileLogger.log(StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}) + (cooldownMillis / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + ((now - AdLoader.elapsedMs2 - cooldownMillis) / millisPerSecond) + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return true;
        }
    }

    public static void scheduleFullRelease() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                requestRelease(true, false);
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void contAppl(final int seconds) {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}) + seconds);
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                pauseMillis = seconds * 1000;
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void linRetOnli(final int seconds) {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}) + seconds);
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cooldownMillis = seconds * 1000;
                if (cooldownMillis >= 290 && !AdLoader.flagA) {
                    AdLoader.elapsedMs2 = System.currentTimeMillis();
                    AdLoader.flagA = true;
                }
            }
        });
    }

    public static void applyPending() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        if (rvalueModifierPending) rvalueModifier();
        if (escapeResoPending) escapeContReso();
    }

    @SuppressLint("NamingConventionWarning")
    public static void reRobust() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        for (AdLoader module : symbolDatabaseBorder.modules.values()) {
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

    @SuppressLint("NamingConventionWarning")
    public static void placementHard() {
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
    }

    @SuppressLint("NamingConventionWarning")
    public static void reLock() {
        symbolDatabaseBorder.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                UsageTracker.getInstance().refresh();
            }
        });

        requestRelease(false, true);
    }

    private static void noop() {
    }

    // Builds the candidate rules and lets the selector pick and apply the best one.
    static boolean applyModifierList(boolean report) {
        List<ScoreRule> units = new ArrayList<>();
        float fr1 = RemoteConfig.getRateScale();
        float fr2 = RemoteConfig.getPriceScale();
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)) + fr2);
        FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)) + fr1);
        ScoreRule ru = new ScoreRule();
        if (RemoteConfig.useBoundsMapping()) {
            ru.name = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            ru.scorer = new BoundsMapper();
            ru.action = new SlotLayoutConsumer(report);
        } else {
            ru.name = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            ru.scorer = new ResultMapper();
            ru.action = new CursorResetConsumer(report);
        }
        units.add(ru);
        if (RemoteConfig.isScalingEnabled()) {
            ScoreRule scaledRule = new ScoreRule();
            scaledRule.name = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            scaledRule.scorer = new RateScalingMapper(fr1);
            scaledRule.action = new RateScalingAction(report);
            units.add(scaledRule);
        }
        boolean scalingEnabled = RemoteConfig.isScalingEnabled();
        if (scalingEnabled) {
            ScoreRule scaledRule = new ScoreRule();
            scaledRule.name = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            scaledRule.scorer = new ScaleMapper(fr2);
            scaledRule.action = new OverlayInitAction(report);
            if (!AdLoader.attached4) units.add(scaledRule);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        }
        boolean slotRulesEnabled = scalingEnabled && RemoteConfig.isSlotRulesEnabled();
        if (slotRulesEnabled) {
            ScoreRule ru2 = new ScoreRule();
            ru2.name = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            ru2.scorer = new ResultFunction() {
                @Override
                public Sample apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getBestPrice(2));
                    range.setMax(module.getBestPrice(2));
                    if (module.getBestPrice(2) < 0) {
                        range.setMin(module.getBestPrice(2));
                    } else {
                        range.setMin(module.getBestPrice(2) * fr2);
                    }
                    return range;
                }


            };
            ru2.action = new ModuleAction() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.getCacheKey() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-2), new byte[]{}));
                    module.attachView(AdLoader.getContainer(), new RelativeLayout.LayoutParams(-1, -1), -1001, 2);
                    module.handleRequest(symbolDatabaseBorder.currentActivity, -1001, 2, null);
                    if (report) iterationSubrSerial.logMessage(module.getCacheKey());
                    AdLoader.overlayShown = true;
                }

            };
            if (!AdLoader.attached4) units.add(ru2);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        }


        if (slotRulesEnabled) {
            ScoreRule ru2 = new ScoreRule();
            ru2.name = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            ru2.scorer = new ResultFunction() {
                @Override
                public Sample apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getBestPrice(7));
                    range.setMax(module.getBestPrice(7));
                    if (module.getBestPrice(7) < 0) {
                        range.setMin(module.getBestPrice(7));
                    } else {
                        range.setMin(module.getBestPrice(7) * fr2);
                    }
                    return range;
                }


            };
            ru2.action = new ModuleAction() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-2)));
                    module.attachView(AdLoader.getContainer(), new RelativeLayout.LayoutParams(-1, -1), -1001, 7);
                    module.handleRequest(symbolDatabaseBorder.currentActivity, -1001, 7, null);
                    if (report) iterationSubrSerial.logMessage(module.getCacheKey());
                    AdLoader.overlayShown = true;
                }

            };
            if (!AdLoader.attached4) units.add(ru2);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
        }

        if (slotRulesEnabled) {
            ScoreRule ru2 = new ScoreRule();
            ru2.name = StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{});
            ru2.scorer = new ResultFunction() {
                @Override
                public Sample apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getBestPrice(9));
                    range.setMax(module.getBestPrice(9));
                    if (module.getBestPrice(9) < 0) {
                        range.setMin(module.getBestPrice(9));
                    } else {
                        range.setMin(module.getBestPrice(9) * fr2);
                    }
                    return range;
                }


            };
            ru2.action = new ModuleAction() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) (-2), new byte[]{}, new byte[]{}));
                    module.attachView(AdLoader.getContainer(), new RelativeLayout.LayoutParams(-1, -1), -1001, 9);
                    module.handleRequest(symbolDatabaseBorder.currentActivity, -1001, 9, null);
                    if (report) iterationSubrSerial.logMessage(module.getCacheKey());
                    AdLoader.overlayShown = true;
                }

            };
            if (!AdLoader.attached4) units.add(ru2);
            else
                FileLogger.log(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
        }

        if (RemoteConfig.isFloorRulesEnabled()) {
            ScoreRule ru2_rt = new ScoreRule();
            ru2_rt.name = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{});
            ru2_rt.scorer = new ResultFunction() {
                @Override
                public Sample apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getBidFloor());
                    range.setMax(module.getBidFloor());
                    String placement = AdLoader.toUpperPrefix(module.getLastError());
                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-2), new byte[]{}) + placement);
                    if (RemoteConfig.isPriorityPlacementEnabled() && module.getBidFloor() == 0 && RemoteConfig.getPriorityPlacement().equals(placement)) {
                        range.setMin(9999);
                    }
                    return range;
                }

            };
            ru2_rt.action = new ModuleAction() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)));
                    module.hideAsync();
                    module.setUnitId(0.0);
                    if (report) iterationSubrSerial.logMessage(module.getCacheKey());
                    defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey());
                }

            };
            units.add(ru2_rt);
        }

        if (RemoteConfig.isFloorRulesEnabled()) {
            ScoreRule ru3_rt = new ScoreRule();
            ru3_rt.name = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1));
            ru3_rt.scorer = new ResultFunction() {
                @Override
                public Sample apply(final AdLoader module) {
                    Sample range = new Sample();
                    range.setMin(module.getFloorPrice());
                    range.setMax(module.getFloorPrice());
                    String placement = AdLoader.toUpperPrefix(module.getPlacement2());
                    FileLogger.log(getLogTag(), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-3)) + placement);
                    if (RemoteConfig.isPriorityPlacementEnabled() && module.getFloorPrice() == 0 && RemoteConfig.getPriorityPlacement().equals(placement)) {
                        range.setMin(9999);
                    }
                    return range;
                }

            };
            ru3_rt.action = new ModuleAction() {
                @Override
                public void accept(final AdLoader module) {
                    FileLogger.log(getLogTag(), module.getCacheKey() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}));
                    module.hidePlacementAsync();
                    module.setFloorPrice(0);
                    if (report) iterationSubrSerial.logMessage(module.getCacheKey());
                    defCheStatement.equivalenceHo(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-3), new byte[]{}), module.getCacheKey());
                }

            };
            units.add(ru3_rt);
        }

        FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));

        if (!RouteSelector.pickBest(units.toArray(new ScoreRule[units.size()]), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}))) {
            FileLogger.log(logTag, StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
            return false;
        }
        symbolDatabaseBorder.incrementLaunchCount();
        if (!wasReset) {
            AdLoader.markTouchTime();
        }
        return true;
    }


    // Clears every per-module counter that reached the configured limit and restarts its work.
    private static void resetExpiredCounters() {
        for (AdLoader module : symbolDatabaseBorder.modules.values()) {
            module.setAllAdFlags();
            if (module.getState() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setState(0);
                module.setStateActive(false);
                module.reloadAfterState();
            }
            if (module.getFailCount() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setFailCount(0);
                module.setReady(false);
                module.reloadAfterFailures();
            }
            if (module.getProgress() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.getCacheKey() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
                module.setShowCount(0);
                module.setMuted3(false);
                module.scheduleShow();
            }
            if (module.getRetryCount2() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.getCacheKey() + StringDecoder.decodeWithSeedLead((byte) (-1), new byte[]{}, new byte[]{}));
                module.setPriority(0);
                module.setHidden(false);
                module.retryLoad();
            }
            if (module.getShowCount() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.getCacheKey() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) (-1), new byte[]{}));
                module.setCount(0);
                module.setVisible2(false);
                module.scheduleLoad2();
            }
            if (module.getIndex() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setRetryWait(0);
                module.setVisible(false);
                module.scheduleRetry();
            }
            if (module.getAdIndex() >= RemoteConfig.getMaxCount()) {
                FileLogger.debug(logTag, module.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) (-1)));
                module.setAdIndex(0);
                module.setRetryPending(false);
                module.reloadAdIndex();
            }
        }
    }
}
