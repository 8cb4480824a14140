/*
 * Runnable that delegates entirely to the held BrowserTab's performStop method.
 */
package app.ads.banner;

class StopTask implements Runnable {
    final BrowserTab controller;
    StopTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        controller.performStop();
    }
}
