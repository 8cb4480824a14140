/*
 * Runnable that calls markShown2 with the controller's cache key, then invokes onPause on it.
 */
package app.ads.banner;

class UpdateTask implements Runnable {
    final BrowserTab controller;
    UpdateTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        controller.markShown2(controller.getCacheKey());
        controller.onPause();
    }
}
