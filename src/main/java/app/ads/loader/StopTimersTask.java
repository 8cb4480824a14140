/*
 * Runnable that, when run, calls stopTimers on the AdLoader given at construction.
 */
package app.ads.loader;

class StopTimersTask implements Runnable {
    final AdLoader manager;

    StopTimersTask(AdLoader adLoader) {
        manager = adLoader;
    }

    @Override
    public void run() {
        manager.stopTimers();
    }
}
