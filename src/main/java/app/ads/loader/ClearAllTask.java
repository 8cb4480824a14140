/*
 * Runnable that, when run, only asks the held loader to scheduleLoad.
 */
package app.ads.loader;

class ClearAllTask implements Runnable {
    private final AdLoader outer;
    ClearAllTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.scheduleLoad();
    }
}
