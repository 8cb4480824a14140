/*
 * Captures a loader and a timestamp at construction so requestWithDelay receives that same
 * timestamp later, when run.
 */
package app.ads.loader;

class DelayedCallTask implements Runnable {
    private final AdLoader controller;
    private final long     timestamp;
    DelayedCallTask(AdLoader controller, long timestamp) {
        this.controller = controller;
        this.timestamp  = timestamp;
    }
    @Override public void run() { controller.requestWithDelay(timestamp); }
}
