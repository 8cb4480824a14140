/*
 * Runnable that proceeds only when the controller's adShown flag is set, then records a session
 * start under the cache key and calls initViews.
 */
package app.ads.banner;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class StartSessionTask implements Runnable {
    final BrowserTab controller;
    StartSessionTask(BrowserTab controller) { this.controller = controller; }
    @Override public void run() {
        if (controller.adShown) {
            FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 100,  new byte[]{}), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 100,  new byte[]{}));
            controller.markSessionStart(controller.getCacheKey());
            controller.initViews();
        } else {
            // Without adShown nothing is marked or built; a log entry carrying the cache key and
            // sessionDetail is written instead.
            FileLogger.log(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 100,  new byte[]{}), controller.getCacheKey() + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{},  (byte) 100) + controller.sessionDetail);
        }
    }
}
