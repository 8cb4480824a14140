/*
 * Runnable that walks every registered network once. A network that is ready to show but cannot
 * refresh is marked refreshing and given its next refresh after timeout. Every other network is
 * logged with its URL and its ready and shown state. Only the first of those starts
 * target.scheduleShow(timeout, interval).
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.network.loader.AdLoader;

/**
 * 调度任务
 * 启动广告刷新和显示调度
 */
class ScheduleTask implements Runnable {
    final AdScheduler target;
    final long timeout;
    final long interval;

    ScheduleTask(AdScheduler target, long timeout, long interval) {
        this.target = target;
        this.timeout = timeout;
        this.interval = interval;
    }

    @Override
    public void run() {
        LogManager.logInfo(AdScheduler.TAG, StringDecoders.decodeString(new byte[]{}, (byte) 30, new byte[]{}));
        // Once-only flag, 0 until scheduleShow runs and 1 after. For example, if the second and
        // third of three networks fail the check, scheduleShow runs once, for the second.
        int scheduled = 0;

        for (AdLoader network : AdRegistry.networks.values()) {
            if (network.isReadyToShow() && !network.canRefresh()) {
                network.setRefreshing(true);
                network.scheduleNextRefresh(timeout);
            } else {
                LogManager.logInfo(
                        AdScheduler.TAG,
                        StringDecoders.decodeReordered((byte) 30, new byte[]{}, new byte[]{}) + network.buildUrl() +
                                StringDecoders.decodeReordered((byte) 30, new byte[]{}, new byte[]{}) + network.isReadyToShow() +
                                StringDecoders.decodeString(new byte[]{}, (byte) 30, new byte[]{}) + network.isShown() +
                                StringDecoders.decodeReordered((byte) 30, new byte[]{}, new byte[]{})
                );
                // 只为第一个未就绪的广告启动显示调度
                if (scheduled == 0) {
                    target.scheduleShow(timeout, interval);
                    scheduled = 1;
                }
            }
        }
    }
}
