/*
 * Runnable whose only work is calling scheduleLoad on the held BrowserTab.
 */
package app.ads.banner;

class FinishTask implements Runnable {
    final BrowserTab controller;
    FinishTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        controller.scheduleLoad();
    }
}
