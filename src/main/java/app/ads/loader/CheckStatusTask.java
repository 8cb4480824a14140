/*
 * Passes the loader's buildUrl result to markStarted, then calls onResume on the same loader.
 */
package app.ads.loader;

class CheckStatusTask implements Runnable {
    private final AdLoader outer;
    CheckStatusTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.markStarted(outer.buildUrl());
        outer.onResume();
    }
}
