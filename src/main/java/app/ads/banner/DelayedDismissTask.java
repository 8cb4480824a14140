/*
 * Runnable that hands the delay fixed at construction to the controller's scheduleRetry when it
 * runs.
 */
package app.ads.banner;

class DelayedDismissTask implements Runnable {
    final BrowserTab controller;
    final long delay;
    DelayedDismissTask(BrowserTab controller, long delay) { this.controller = controller; this.delay = delay; }
    @Override public void run() { controller.scheduleRetry(delay); }
}
