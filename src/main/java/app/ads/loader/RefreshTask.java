/*
 * Runnable whose only work is calling scheduleRefresh3 on the held loader.
 */
package app.ads.loader;

class RefreshTask implements Runnable {
    private final AdLoader outer;
    RefreshTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() { outer.scheduleRefresh3(); }
}
