package app.ads.loader;

class AdLoadTask implements Runnable {

    final AdLoader controller;

    AdLoadTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.scheduleRefresh();
    }
}
