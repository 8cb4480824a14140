/*
 * Runnable that checks whether the loader has been created: if so, it records a request start for
 * the URL from buildUrl and then asks the loader to load; if not, it only logs that URL together
 * with the ready3 state.
 */
package app.ads.loader;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class RetryTask implements Runnable {
    final AdLoader controller;

    RetryTask(AdLoader adLoader) {
        this.controller = adLoader;
    }

    public void run() {
        if (this.controller.loaderCreated) {
            LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 10),
                    StringDecoders.decodeString(new byte[]{}, (byte) 10, new byte[]{}));
            AdLoader loader = controller;
            // The request start is recorded before onLoadRequested, so it is in place before
            // loading begins.
            loader.markRequestStart(loader.buildUrl());
            controller.onLoadRequested();
        } else {
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 10), controller.buildUrl() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 10) + this.controller.ready3);
        }
    }
}
