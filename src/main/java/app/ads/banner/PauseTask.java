/*
 * Runnable that forwards to the held BrowserTab's handlePause method when run.
 */
package app.ads.banner;

class PauseTask implements Runnable {
    final BrowserTab controller;
    PauseTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() { controller.handlePause(); }
}
