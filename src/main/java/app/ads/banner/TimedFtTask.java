/*
 * Runnable that carries a time fixed at construction and passes it to scheduleImmediate when run.
 */
package app.ads.banner;

class TimedFtTask implements Runnable {

    final BrowserTab tab;
    final long time;

    TimedFtTask(BrowserTab tab2, long j) {
        tab = tab2;
        time = j;
    }

    @Override
    public void run() {
        tab.scheduleImmediate(time);
    }
}
