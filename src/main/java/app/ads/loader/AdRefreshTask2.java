package app.ads.loader;

class AdRefreshTask2 implements Runnable {

    final AdLoader controller;

    AdRefreshTask2(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.markCloseStart(controller.buildUrl());
        controller.onHide();
    }
}
