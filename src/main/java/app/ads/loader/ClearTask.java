package app.ads.loader;

class ClearTask implements Runnable {
    final AdLoader manager;

    ClearTask(AdLoader adLoader) {
        manager = adLoader;
    }

    @Override
    public void run() {
        manager.onPause();
    }
}
