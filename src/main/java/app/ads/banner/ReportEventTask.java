/*
 * Runnable that gates an event by type through RemoteConfig switches and the controller's closed2
 * flag before handing it to reportEvent.
 */
package app.ads.banner;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import app.codec.StringDecoder;

class ReportEventTask implements Runnable {
    final BrowserTab controller;
    final int type;
    final int code;
    final long delay;
    ReportEventTask(BrowserTab controller, int type, int code, long delay) {
        this.controller = controller;
        this.type = type;
        this.code = code;
        this.delay = delay;
    }
    @Override public void run() {
        // The event is reported unless an enabled config filter covers its type; filtered events are only logged.
        if ((!RemoteConfig.isFallbackEnabled() && !controller.closed2) || (type != 0 && type != 8 && type != 10)) {
            // Type 1, type 11 and any type BrowserTab.isValidCode accepts are each held back only
            // while their own switch is on.
            if ((!RemoteConfig.isTypeOneEnabled() || type != 1) &&
                    (!RemoteConfig.isTypeElevenFilterOn() || type != 11) &&
                    (!RemoteConfig.isTypeTwoEnabled() || !BrowserTab.isValidCode(type))) {
                // Types 3 to 5 are dropped while isTypeThreeEnabled holds; type 4 with that switch
                // off reaches reportEvent.
                if (!RemoteConfig.isTypeThreeEnabled() || (type != 3 && type != 4 && type != 5)) {
                    // reportEvent takes code before type, the reverse of the constructor's order.
                    controller.reportEvent(code, type, delay);
                } else {
                    FileLogger.log(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 100,  new byte[]{}), controller.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 100));
                }
            } else {
                FileLogger.log(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 100,  new byte[]{}), controller.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 100));
            }
        } else {
            FileLogger.log(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 100,  new byte[]{}), controller.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 100));
        }
    }
}
