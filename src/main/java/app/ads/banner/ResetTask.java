/*
 * Runnable that simply calls onDismissed2 on the BrowserTab passed at construction.
 */
package app.ads.banner;

class ResetTask implements Runnable {
    final BrowserTab controller;
    ResetTask(BrowserTab controller) {this.controller = controller;}
    @Override public void run() {
        controller.onDismissed2();
    }
}
