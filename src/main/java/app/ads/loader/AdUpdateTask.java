package app.ads.loader;

class AdUpdateTask implements Runnable {

    final AdLoader controller;

    AdUpdateTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onDestroyView();
    }
}
