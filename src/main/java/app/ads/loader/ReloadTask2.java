/*
 * Runnable whose run only calls the loader's scheduleRefresh2, so that call can be posted.
 */
package app.ads.loader;

class ReloadTask2 implements Runnable {
    final AdLoader controller;

    ReloadTask2(AdLoader adLoader) {
        this.controller = adLoader;
    }

    public void run() {
        this.controller.scheduleRefresh2();
    }
}
