/*
 * First calls requestReload on each loader in symbolDatabaseBorder.loaders and restarts those
 * whose fail count reached RemoteConfig.getMaxAttempts(). It then passes a chain of gates
 * (cooldown, allowed time, delay, no active session) and returns at the first one that fails; only
 * the cooldown gate reschedules the task. Last, it starts at most one new load. In states other
 * than SEQUENTIAL and WATERFALL it picks the first loader with no available ad. In those two
 * states it walks symbolDatabaseBorder.getTopAds() in rank order.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.util.ArrayList;

import app.codec.StringDecoder;

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;

/**
 * 重新加载任务
 */
class ReconnectTask implements Runnable {
    /**
     * When false, the run sets AdLoader.autoRefresh to true before choosing a loader; when true,
     * that flag is left as it is.
     */
    final boolean force;

    ReconnectTask(boolean force) {
        this.force = force;
    }

    @Override
    public void run() {

        /**
         * 1.重置加载次数超限的广告为“初始化状态”
         *
         */
        for (AdLoader w : symbolDatabaseBorder.loaders.values()) {
            w.requestReload();

            // 如果该广告重试次数超限，重置为初始化状态
            if (w.getFailCount() >= RemoteConfig.getMaxAttempts()) {
                // Example: with getMaxAttempts() returning 3, a loader with 3 or more failures
                // gets its retry limit set to 0, adLoaded cleared and loadInterstitial called on
                // its stored activity. A loader with 2 failures only gets requestReload.
                w.setRetryLimit(0);
                w.adLoaded = false;
                w.loadInterstitial(w.activity);
            }
        }

        /**
         * 2.判断重新加载间隔是否满足
         */
        FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -96));
        if (!CooldownTimer.isCooldownElapsed()) {
            // If the cooldown has not elapsed, a delayed rerun is scheduled and nothing further
            // runs. The step-1 restarts above still take effect.
            opObjectMuta.scheduleDelayed();
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -96));
            return;
        }

        // 标记：已经至少重新加载过一次
        CooldownTimer.initialized = true;

        /**
         * 3. 判断广告配置是否可用
         */
        if (!symbolDatabaseBorder.isAllowedNow()) {
            // CooldownTimer.initialized was set to true just above, so it is already set even when
            // the run stops at this gate.
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyFirst((byte) -96, new byte[]{}, new byte[]{}));
            return;
        }
        if (!symbolDatabaseBorder.isDelayPassed()) {
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyFirst((byte) -96, new byte[]{}, new byte[]{}));
            return;
        }

        /**
         * 4. 是否有会话正在进行，如果有则跳过加载
         */
        if (CooldownTimer.sessionActive) {
            // An active session ends the run before any load is chosen, and unlike the cooldown
            // case nothing is rescheduled.
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -96, new byte[]{}));
            return;
        }

        /*
          5. 根据当前状态选择要加载的广告
         */
        if (!force) {
            AdLoader.autoRefresh = true;
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -96, new byte[]{}));
        } else {
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -96));
        }
        // 当前状态既不是空闲也不是加载中
        if (symbolDatabaseBorder.resolveState() != AdFormat.SEQUENTIAL && symbolDatabaseBorder.resolveState() != AdFormat.WATERFALL) {
            // Loaders are checked in map order. The first one with no available ad gets
            // loadInterstitial, and a postMessage carries its buildUrl(). The return below ends
            // the run whether that load succeeded or threw, so at most one loader is tried here.
            for (AdLoader w : symbolDatabaseBorder.loaders.values()) {
                // 当前广告为空
                if (!w.isAdAvailable()) {
                    try {
                        FileLogger.debug(StringDecoder.decodeKeyFirst((byte) -96, new byte[]{}, new byte[]{}), w.buildUrl() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -96, new byte[]{}));

                        w.loadInterstitial(w.activity);
                        programmerExport.postMessage(StringDecoder.decodeKeyFirst((byte) -96, new byte[]{}, new byte[]{}), w.buildUrl());
                    } catch (NullPointerException e) {
                        // Only NullPointerException and NoClassDefFoundError are caught and
                        // logged; any other exception leaves run.
                        FileLogger.info(opObjectMuta.warnTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -96));
                    } catch (NoClassDefFoundError e) {
                        FileLogger.info(opObjectMuta.warnTag, StringDecoder.decodeKeyFirst((byte) -96, new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -96, new byte[]{}));
            // The ranked list is tried from index 0 onward.
            ArrayList<RankedItem> sortedCaches = symbolDatabaseBorder.getTopAds();

            // 如果没加载完成
            if (!CooldownTimer.initialized) {
                // 直接退出
                FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -96, new byte[]{}) + CooldownTimer.initialized);
                return;
            }

            // 如果加载完成
            FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -96, new byte[]{}) + CooldownTimer.initialized);
            for (int i = 0; i < sortedCaches.size(); i++) {
                // 从第一项开始（初始为[0]）且只加载一个广告，然后退出
                RankedItem nextWidget = sortedCaches.get(i);
                FileLogger.debug(opObjectMuta.warnTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -96) + nextWidget.getLabel());

                try {
                    // Entries are matched to loaders by label. A label with no loader, a loader
                    // already holding an ad, or one not switched on is skipped, and the next entry
                    // is tried.
                    AdLoader w = symbolDatabaseBorder.loaders.get(nextWidget.getLabel());

                    // 广告不存在、不为空或未隐藏时跳过
                    if (w == null || w.isAdAvailable() || !w.isSwitchedOn()) continue;

                    FileLogger.debug(StringDecoder.decodeKeyFirst((byte) -96, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -96, new byte[]{}));
                    w.loadInterstitial(w.activity);
                    // After the first load starts, its entry's hits rise and break ends the loop.
                    // Example: with entries A, B and C, where A's loader holds an ad and B's is
                    // switched on and empty, B is loaded and C is never examined.
                    nextWidget.incrementHits();
                    programmerExport.postMessage(StringDecoder.decodeKeyFirst((byte) -96, new byte[]{}, new byte[]{}), nextWidget.getLabel());
                    break;
                } catch (Exception e) {
                    // A failure on one entry is logged with its message and the loop continues, so
                    // later entries still get a chance.
                    FileLogger.info(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -96), e.getMessage());
                }
            }


        }


    }
}
