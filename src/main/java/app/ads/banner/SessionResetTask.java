/*
 * Runnable that marks the controller shown under its cache key, then calls onSessionReset on it.
 */
package app.ads.banner;

class SessionResetTask implements Runnable {
    final BrowserTab controller;
    SessionResetTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        controller.markShown(controller.getCacheKey());
        controller.onSessionReset();
    }
}
