/*
 * Runnable that calls onStop on the BrowserTab it was constructed with.
 */
package app.ads.banner;

class HideTask implements Runnable {
    final BrowserTab controller;
    HideTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        controller.onStop();
    }
}
