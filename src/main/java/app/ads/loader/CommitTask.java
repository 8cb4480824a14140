/*
 * Passes the loader's buildUrl result to markFirstLoad, then calls its onAdapterStart.
 */
package app.ads.loader;

class CommitTask implements Runnable {
    private final AdLoader outer;
    CommitTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.markFirstLoad(outer.buildUrl());
        outer.onAdapterStart();
    }
}
