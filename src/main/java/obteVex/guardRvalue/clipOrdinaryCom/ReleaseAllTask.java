/*
 * Runnable that calls showAd on every loader in AdRegistry and then sets AdTimer.paused to false.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.loader.AdLoader;

class ReleaseAllTask implements Runnable {
    @Override
    public void run() {
        for (AdLoader adLoader : AdRegistry.loaders.values()) {
            adLoader.showAd();
        }
        AdTimer.paused = false;
    }
}
