/*
 * Runnable whose run only calls the loader's scheduleRetry3, so that call can be posted to run
 * later.
 */
package app.ads.loader;

class DestroyTask implements Runnable {
    final AdLoader controller;

    DestroyTask(AdLoader adLoader) {
        this.controller = adLoader;
    }

    public void run() {
        controller.scheduleRetry3();
    }
}
