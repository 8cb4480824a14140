/*
 * Runnable that carries a time fixed at construction and passes it to scheduleUpdate when run.
 */
package app.ads.banner;

class TimedCallTask implements Runnable {

    final BrowserTab tab;
    final long time;

    TimedCallTask(BrowserTab tab2, long j) {
        tab = tab2;
        time = j;
    }

    @Override
    public void run() {
        tab.scheduleUpdate(time);
    }
}
