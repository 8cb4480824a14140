/*
 * Runnable that stops the ad cycle. It cancels the banner timeout and marks the timer shown if the
 * timer was paused and enabled and remote config does not suppress resume. Unless reconnect is
 * set, it turns off AdLoader auto-refresh. Then it clears both timer flags and calls resetAndLoad
 * on every registered network.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import app.codec.StringDecoders;

import app.ads.network.loader.AdLoader;

/**
 * 停止任务
 * 停止广告系统
 */
class StopTask implements Runnable {
    final boolean reconnect;

    StopTask(boolean reconnect) {
        this.reconnect = reconnect;
    }

    @Override
    public void run() {
        LogManager.logWarn(
                StringDecoders.decodeReordered((byte) 102, new byte[]{}, new byte[]{}),
                StringDecoders.decodeReordered((byte) 102, new byte[]{}, new byte[]{})
        );

        BannerController.cancelTimeout();

        // This check must come before paused and enabled are cleared below, or its condition could
        // never hold.
        if (AdTimer.paused && AdTimer.enabled && !RemoteConfig.isResumeSuppressed()) {
            AdTimer.markShown();
        }

        // With reconnect true, autoRefresh keeps its current value; only false forces it off.
        if (!reconnect) {
            AdLoader.autoRefresh = false;
            LogManager.logInfo(BannerController.logPrefix, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 102));
        } else {
            LogManager.logInfo(BannerController.logPrefix, StringDecoders.decodeReordered((byte) 102, new byte[]{}, new byte[]{}));
        }

        AdTimer.paused = false;
        AdTimer.enabled = false;

        for (AdLoader network : AdRegistry.networks.values()) {
            LogManager.logInfo(BannerController.logPrefix, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 102) + network.buildUrl());
            network.resetAndLoad();
        }
    }
}
