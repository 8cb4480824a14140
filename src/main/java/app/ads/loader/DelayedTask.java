/*
 * Runnable that carries a delay in milliseconds and, when run, passes it unchanged to the loader's
 * scheduleRefresh3.
 */
package app.ads.loader;

class DelayedTask implements Runnable {
    final AdLoader controller;
    final long delayMillis;

    DelayedTask(AdLoader adLoader, long j) {
        this.controller = adLoader;
        this.delayMillis = j;
    }

    public void run() {
        this.controller.scheduleRefresh3(this.delayMillis);
    }
}
