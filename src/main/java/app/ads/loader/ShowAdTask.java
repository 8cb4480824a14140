/*
 * Decides, for one ad type, whether to request another ad based on how many tasks that type's
 * queue holds. The type number attempt selects the queue via getQueue; when a load is due, onError
 * is called if retry is set or the loader already has an ad, else onSizeChanged. Any exception
 * clears the type's flag through setFlag and logs a warning instead of propagating.
 */
package app.ads.loader;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.Collection;

import app.codec.StringDecoders;

class ShowAdTask implements Runnable {
    private final AdLoader controller;
    private final int      adUnit;
    private final int      attempt;
    private final boolean  retry;
    private final String   placement;

    ShowAdTask(AdLoader controller, int attempt, boolean retry, int adUnit, String placement) {
        this.controller  = controller;
        this.adUnit      = adUnit;
        this.attempt     = attempt;
        this.retry       = retry;
        this.placement   = placement;
    }

    @Override
    public void run() {
        try {
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9), controller.buildUrl() + StringDecoders.decodeString(new byte[]{}, (byte) 9, new byte[]{}) + attempt);
            Collection items = controller.getQueue(attempt).allTasks;
            // 类型 3、4、5 仅在队列为空时加载,其余类型在队列未满时加载
            if (attempt == 3 ||
                    attempt == 4 || attempt == 5) {
                // For types 3 to 5 any pending task blocks the load; e.g. one queued task means
                // nothing happens.
                if (items.isEmpty()) {
                    if (retry || controller.adLoaded) {
                        controller.onError(adUnit, attempt, placement);
                    } else {
                        controller.onSizeChanged(adUnit, attempt);
                    }
                }
            } else if (items.size() < AdLoader.maxQueueSize) {
                LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9),
                        controller.buildUrl() + StringDecoders.decodeString(new byte[]{}, (byte) 9, new byte[]{}) + attempt);
                // If maxQueueSize were 2, one queued task would still allow this load.
                if (retry || controller.adLoaded) {
                    controller.onError(adUnit, attempt, placement);
                } else {
                    controller.onSizeChanged(adUnit, attempt);
                }
            } else {
                // Queue at or above maxQueueSize: only logged, no load requested.
                LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9), controller.buildUrl() + StringDecoders.decodeReordered((byte) 9, new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // The flag is cleared before the warning, which carries type, ad unit and exception
            // message.
            controller.setFlag(attempt, false);
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9),
                    StringDecoders.decodeString(new byte[]{}, (byte) 9, new byte[]{}) + attempt + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9)
                            + adUnit + "\n" + e.getMessage());
        }
    }
}
