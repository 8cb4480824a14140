/*
 * Runnable that records a start under the controller's cache key and then calls onAdHidden2.
 */
package app.ads.banner;

class RefreshTask implements Runnable {
    final BrowserTab controller;
    RefreshTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        controller.markStart(controller.getCacheKey());
        controller.onAdHidden2();
    }
}
