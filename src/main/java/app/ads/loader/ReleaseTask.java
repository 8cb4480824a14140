/*
 * Runnable that calls onAdClosed3 on the loader it was built with.
 */
package app.ads.loader;

class ReleaseTask implements Runnable {
    final AdLoader manager;

    ReleaseTask(AdLoader adLoader) {
        manager = adLoader;
    }

    @Override
    public void run() {
        manager.onAdClosed3();
    }
}
