/*
 * Passes over symbolDatabaseBorder.modules once per run. Visible loaders that are not yet loaded
 * are marked shown and get a delayed load at startTime. Among the other loaders, at most one per
 * run is started on the current activity and rescheduled through the owner. The shared
 * DelayController.attemptCount caps those starts at 30 across runs.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

import app.ads.banner.AdLoader;

/**
 * 重新加载广告任务
 */
class ReloadTask implements Runnable {
    final DelayController owner;
    final long startTime;
    final long endTime;

    ReloadTask(DelayController owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        FileLogger.debug(DelayController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -80, new byte[]{}));

        // 标记是否已经有广告被安排了下一次展示
        boolean hasNotInitialized = false;
        // hasNotInitialized becomes true after the first other loader is started, so later ones in
        // the same pass are only logged.
        for (AdLoader w : symbolDatabaseBorder.modules.values()) {

            // 可见且未加载的广告才需要加载
            if (w.isVisible() && !w.isLoaded4()) {
                w.setShown(true);
                w.postDelayedLoad2(startTime);

                // 其他广告
            } else {
                FileLogger.debug(DelayController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -80) + w.getCacheKey());

                // 已经有一个广告被设置为下一次加载，其他广告不需要加载了
                // 或者加载次数超过限制，不继续加载
                if (hasNotInitialized || DelayController.attemptCount >= 30) {
                    continue;
                }

                // Example: with attemptCount at 29, the first eligible loader is started and the
                // count reaches 30; from then on this branch is skipped until the count is reset
                // elsewhere.
                w.beginShow(symbolDatabaseBorder.currentActivity);

                // The owner receives the same startTime and endTime this task was built with.
                owner.scheduleDelayed(startTime, endTime);

                DelayController.attemptCount++;
                hasNotInitialized = true;
            }
        }
    }
}
