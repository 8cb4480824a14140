/*
 * Runnable whose only work is calling onReset3 on the held loader.
 */
package app.ads.loader;

class PauseTask implements Runnable {
    private final AdLoader outer;
    PauseTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.onReset3();
    }
}
