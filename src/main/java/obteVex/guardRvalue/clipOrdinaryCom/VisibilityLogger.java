/*
 * An AdVisibilityCallback that logs each show and hide event under AdQueueManager's tag, and only
 * onShow goes on to call AdQueueManager.processSecondaryQueue(). The owner AdHost is stored but
 * not read by either callback.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdVisibilityCallback;

class VisibilityLogger implements AdVisibilityCallback {
    final AdHost owner;

    VisibilityLogger(AdHost owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        LogManager.logInfo(
                AdQueueManager.getTag(),
                StringDecoders
                        .decodeKeyFirst((byte) -76,
                                new byte[]{},
                                new byte[]{})

        );
        // Runs after the log call, so a show event drives the secondary queue while onHide only
        // logs.
        AdQueueManager.processSecondaryQueue();
    }

    @Override
    public void onHide() {
        LogManager.logInfo(
                AdQueueManager.getTag(),
                StringDecoders
                        .decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -76)
        );
    }
}
