/*
 * Runnable that calls the loader's onDispose when run, so disposal can be posted to run later.
 */
package app.ads.loader;

class ResumeTask implements Runnable {
    final AdLoader controller;

    ResumeTask(AdLoader adLoader) {
        this.controller = adLoader;
    }

    public void run() {
        controller.onDispose();
    }
}
