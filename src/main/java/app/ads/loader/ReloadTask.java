package app.ads.loader;

class ReloadTask implements Runnable {
    private final AdLoader outer;
    ReloadTask(AdLoader outer) { this.outer = outer; }
    @Override public void run() {
        outer.recordStartTime(outer.buildUrl());
        outer.onReady();
    }
}
