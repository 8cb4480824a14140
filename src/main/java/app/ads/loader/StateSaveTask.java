/*
 * Passes the loader's buildUrl result to recordAttempt, then calls onPrepare on the same loader.
 */
package app.ads.loader;

class StateSaveTask implements Runnable {
    private final AdLoader controller;
    StateSaveTask(AdLoader controller) { this.controller = controller; }
    @Override public void run() {
        controller.recordAttempt(controller.buildUrl());
        controller.onPrepare();
    }
}
