/*
 * Completes validation only when the loader's ready flag is set: it logs at debug level, passes
 * buildUrl to recordStamps, then calls finishValidation. Otherwise nothing changes and an info log
 * carries the URL and the ready3 value.
 */
package app.ads.loader;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ValidateTask implements Runnable {
    private final AdLoader controller;
    ValidateTask(AdLoader controller) { this.controller = controller; }
    @Override public void run() {
        if (controller.ready) {
            LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 10), StringDecoders.decodeReordered(
                    (byte) 10, new byte[]{}, new byte[]{}));
            controller.recordStamps(controller.buildUrl());
            controller.finishValidation();
        } else {
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 10),
                    controller.buildUrl() + StringDecoders.decodeReordered((byte) 10, new byte[]{}, new byte[]{}) + controller.ready3);
        }
    }
}
