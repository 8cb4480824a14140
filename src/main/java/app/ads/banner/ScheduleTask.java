/*
 * Runnable that calls the controller's scheduleRefresh with the time value fixed when the task was
 * created.
 */
package app.ads.banner;

class ScheduleTask implements Runnable {
    final BrowserTab controller;
    final long time;
    ScheduleTask(BrowserTab controller, long time) {
        this.controller = controller;
        this.time = time;
    }
    @Override public void run() { controller.scheduleRefresh(time); }
}
