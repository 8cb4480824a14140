/*
 * Logs a closeStart stamp under the adapter's registry key, then runs the adapter's no-argument
 * onHide hook.
 */
package app.ads.loader;

class HideTask implements Runnable {

    final AdLoader controller;

    HideTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.markCloseStart(controller.buildUrl());
        controller.onHide();
    }
}
