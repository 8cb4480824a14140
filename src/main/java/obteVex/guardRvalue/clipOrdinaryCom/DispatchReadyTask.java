/*
 * Finds the first loader in symbolDatabaseBorder.modules that is ready and passes
 * selector.canShow, and hands it to selector.dispatchResult. The readiness test used, and the flag
 * passed along, depend on enumBorderReflection.isManifestLandscape().
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;

import app.codec.StringDecoder;

import app.ads.banner.AdLoader;

/**
 * 查找第一个可展示的广告并分发结果
 */
class DispatchReadyTask implements Runnable {
    final BackgroundWorker selector;

    DispatchReadyTask(BackgroundWorker selector) {
        this.selector = selector;
    }

    @Override
    public void run() {
        FileLogger.debug(BackgroundWorker.logTag, StringDecoder.decodeKeyFirst((byte) 15, new byte[]{}, new byte[]{}));

        // The iteration order of modules.values() decides which loader wins, and null entries are
        // skipped. If no loader qualifies, nothing is dispatched.
        for (AdLoader adLoader : symbolDatabaseBorder.modules.values()) {
            if (enumBorderReflection.isManifestLandscape()) {
                if (adLoader != null && adLoader.isInitialized() && selector.canShow(adLoader)) {
                    selector.dispatchResult(adLoader, true);
                    break;
                }

            } else {
                if (adLoader != null && adLoader.isReady5() && selector.canShow(adLoader)) {
                    selector.dispatchResult(adLoader, false);
                    break;
                }
            }
        }
    }
}
