/*
 * AdLoader.onActivityStarted posts this to the main thread; it logs a start stamp under the
 * adapter's registry key, then calls onReady.
 */
package app.ads.loader;

class ActivityStartTask implements Runnable {
    private final AdLoader outer;
    ActivityStartTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.recordStartTime(outer.buildUrl());
        outer.onReady();
    }
}
