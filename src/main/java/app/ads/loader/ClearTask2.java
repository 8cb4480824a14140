package app.ads.loader;

class ClearTask2 implements Runnable {
    final AdLoader controller;

    ClearTask2(AdLoader adLoader) {
        this.controller = adLoader;
    }

    public void run() {
        this.controller.onAdFailed();
    }
}
