/*
 * Runnable that marks the controller stopped under its cache key, then invokes onReset on it.
 */
package app.ads.banner;

class LoadTask implements Runnable {
    final BrowserTab controller;
    LoadTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        controller.markStopped(controller.getCacheKey());
        controller.onReset();
    }
}
