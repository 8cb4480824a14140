/*
 * Runnable whose only work is calling onHidden2 on the held loader.
 */
package app.ads.loader;

class FlushTask implements Runnable {
    private final AdLoader outer;
    FlushTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.onHidden2();
    }
}
