/*
 * Runnable whose only work is calling onDetach on the held loader.
 */
package app.ads.loader;

class ResetTask implements Runnable {
    private final AdLoader outer;
    ResetTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.onDetach();
    }
}
