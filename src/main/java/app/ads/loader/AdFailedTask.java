/*
 * A Runnable that calls the adapter's onAdFailed hook and keeps no state of its own.
 */
package app.ads.loader;

class AdFailedTask implements Runnable {
    final AdLoader controller;

    AdFailedTask(AdLoader adLoader) {
        this.controller = adLoader;
    }

    public void run() {
        this.controller.onAdFailed();
    }
}
