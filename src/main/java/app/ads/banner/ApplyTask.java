/*
 * Runnable that records a load start under the controller's cache key, then calls onReset2 on it.
 */
package app.ads.banner;

class ApplyTask implements Runnable {
    final BrowserTab controller;
    ApplyTask(BrowserTab controller) {this.controller = controller; }
    @Override public void run() {
        controller.markLoadStart(controller.getCacheKey());
        controller.onReset2();
    }
}
