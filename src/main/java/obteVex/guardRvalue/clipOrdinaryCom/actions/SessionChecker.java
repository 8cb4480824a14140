package obteVex.guardRvalue.clipOrdinaryCom.actions;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.clipOrdinaryCom.AdFormat;
import obteVex.guardRvalue.clipOrdinaryCom.AdRegistry;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.codec.StringDecoders;

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;

class SessionChecker implements Runnable {
    final AdController host;

    SessionChecker(AdController controller) {
        host = controller;
    }

    @Override
    public void run() {
        Iterator<AdLoader> iterator = AdRegistry.loaders.values().iterator();
        int i;
        while (true) {
            boolean hasNext = iterator.hasNext();
            i = 0;
            if (!hasNext) {
                break;
            }
            AdLoader loader = iterator.next();
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) -120,
                    new byte[]{}),
                    loader.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{},
                    (byte) -120));
            loader.setRetryLimit(0);
            loader.loadInterstitial(AdRegistry.currentActivity);
        }
        if (AdRegistry.forceReload) {
            LogManager.logInfo(AdController.logTag,
                    StringDecoders.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -120));
        } else if (!AdController.checkCooldown()) {
            return;
        }
        defCheStatement.logRecord(StringDecoders.decodeReordered((byte) -120,
                new byte[]{}, new byte[]{}), null);
        if (AdRegistry.getFormat() != AdFormat.FORMAT_PRIMARY
                && AdRegistry.getFormat() != AdFormat.FORMAT_SECONDARY) {
            for (AdLoader loader : AdRegistry.loaders.values()) {
                if (loader.canShowReward(AdRegistry.currentActivity)) {
                    LogManager.logInfo(AdController.logTag,
                            StringDecoders.decodeString(new byte[]{}, (byte) -120,
                            new byte[]{}) + loader.buildUrl());
                    loader.bindActivity(AdRegistry.currentActivity);
                    AdRegistry.resetPending();
                    defCheStatement.logRecord(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{},
                            (byte) -120), loader.buildUrl());
                    if (!AdController.debugEnabled) {
                        AdLoader.recordResumeTime();
                    }
                    return;
                }
            }
            defCheStatement.logRecord(StringDecoders.decodeReordered((byte) -120,
                    new byte[]{}, new byte[]{}), null);
        } else {
            LogManager.logInfo(AdController.logTag,
                    StringDecoders.decodeReordered((byte) -120,
                    new byte[]{}, new byte[]{}));
            ArrayList<RankedItem> list = AdRegistry.getEntries();
            for (; i < list.size(); i++) {
                RankedItem entry = list.get(i);
                LogManager.logInfo(AdController.logTag,
                        StringDecoders.decodeString(new byte[]{}, (byte) -120, new byte[]{}) + entry.getLabel());
                try {
                    AdLoader loader = AdRegistry.loaders.get(entry.getLabel());
                    if (loader != null && loader.canShowReward(AdRegistry.currentActivity) && loader.isAdAvailable()) {
                        defCheStatement.logRecord(StringDecoders.decodeTrailing(new byte[]{},
                                new byte[]{}, (byte) -120), loader.buildUrl());
                        loader.bindActivity(AdRegistry.currentActivity);
                        entry.incrementHits();
                        AdRegistry.resetPending();
                        if (!AdController.debugEnabled) {
                            AdLoader.recordResumeTime();
                        }
                        return;
                    }
                } catch (Exception e) {
                    LogManager.logWarn(AdController.logTag, e.getMessage());
                }
            }
            if (list.size() == 0) {
                return;
            }
            defCheStatement.logRecord(StringDecoders.decodeReordered((byte) -120,
                    new byte[]{}, new byte[]{}), null);
        }
        defCheStatement.logRecord(StringDecoders.decodeReordered((byte) -120,
                new byte[]{}, new byte[]{}), null);
    }
}
