/*
 * A main-thread task that AdLoader.onActivityPaused posts; it runs the adapter's onPause hook.
 */
package app.ads.loader;

class ActivityPauseTask implements Runnable {
    final AdLoader manager;

    ActivityPauseTask(AdLoader adLoader) {
        manager = adLoader;
    }

    @Override
    public void run() {
        manager.onPause();
    }
}
