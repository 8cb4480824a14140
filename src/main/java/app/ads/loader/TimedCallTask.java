/*
 * Captures a loader and a timestamp at construction so scheduleRefresh receives that same
 * timestamp later, when run.
 */
package app.ads.loader;

class TimedCallTask implements Runnable {
    private final AdLoader controller;
    private final long     timestamp;
    TimedCallTask(AdLoader controller, long timestamp) {
        this.controller = controller;
        this.timestamp  = timestamp;
    }
    @Override public void run() { controller.scheduleRefresh(timestamp); }
}
