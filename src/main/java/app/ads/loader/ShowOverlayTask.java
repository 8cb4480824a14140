/*
 * Decides, for one event type, whether to pass a display request to the loader or drop it. Four
 * remote flags each block a set of event types; the first match logs and returns. Otherwise
 * trackDisplay receives the slot, type and delay. When getBooleanSetting20 is on, types 3, 4 and 5
 * are dropped as well.
 */
package app.ads.loader;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import app.codec.StringDecoders;

class ShowOverlayTask implements Runnable {
    final AdLoader manager;
    final int eventType;
    final int slot;
    final long delayMillis;

    ShowOverlayTask(AdLoader adLoader, int type, int slotIndex, long delay) {
        manager = adLoader;
        eventType = type;
        slot = slotIndex;
        delayMillis = delay;
    }

    @Override
    public void run() {
        // 检查是否需要展示广告
        if ((RemoteConfig.getBooleanSetting16() || manager.adLoaded)
                && (eventType == 0 || eventType == 8 || eventType == 10)) {
            LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9), manager.buildUrl() + StringDecoders.decodeReordered((byte) 9, new byte[]{}, new byte[]{}));
            return;
        }

        // With this flag off, type 1 falls through and is normally tracked.
        if (RemoteConfig.getBooleanSetting49() && eventType == 1) {
            LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9), manager.buildUrl() + StringDecoders.decodeReordered((byte) 9, new byte[]{}, new byte[]{}));
            return;
        }

        if (RemoteConfig.getBooleanSetting44() && eventType == 11) {
            LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9), manager.buildUrl() + StringDecoders.decodeReordered((byte) 9, new byte[]{}, new byte[]{}));
            return;
        }

        if (RemoteConfig.getBooleanSetting41()
                && (eventType == 2 || eventType == 6 || eventType == 7 || eventType == 9)) {
            LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9), manager.buildUrl() + StringDecoders.decodeReordered((byte) 9, new byte[]{}, new byte[]{}));
            return;
        }

        // With this flag off, types 3 to 5 are no longer filtered; for example, type 4 reaches
        // trackDisplay here.
        if (!RemoteConfig.getBooleanSetting20()) {
            manager.trackDisplay(slot, eventType, delayMillis);
            return;
        }

        if (eventType != 3 && eventType != 4 && eventType != 5) {
            manager.trackDisplay(slot, eventType, delayMillis);
        } else {
            LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 9), manager.buildUrl() + StringDecoders.decodeReordered((byte) 9, new byte[]{}, new byte[]{}));
        }
    }
}
