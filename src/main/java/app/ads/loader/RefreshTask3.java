/*
 * Runnable whose run only calls the loader's scheduleRetry2, so that call can be posted.
 */
package app.ads.loader;

class RefreshTask3 implements Runnable {
    final AdLoader controller;

    RefreshTask3(AdLoader adLoader) {
        this.controller = adLoader;
    }

    public void run() {
        this.controller.scheduleRetry2();
    }
}
