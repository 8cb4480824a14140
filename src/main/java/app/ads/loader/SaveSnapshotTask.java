/*
 * Passes the loader's buildUrl result to recordTimes, then calls onHidden on the same loader.
 */
package app.ads.loader;

class SaveSnapshotTask implements Runnable {
    private final AdLoader outer;
    SaveSnapshotTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.recordTimes(outer.buildUrl());
        outer.onHidden();
    }
}
