package app.ads.loader;

class RefreshTask2 implements Runnable {
    final AdLoader manager;

    RefreshTask2(AdLoader adLoader) {
        manager = adLoader;
    }

    @Override
    public void run() {
        manager.stopTimers();
    }
}
