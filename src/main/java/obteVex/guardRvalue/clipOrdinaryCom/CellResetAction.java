/*
 * A LoaderAction that resets one AdLoader by logging and reporting its URL, calling
 * postPendingLoad and setting its value to 0.0. When clearStore was set at construction, it also
 * passes the URL to iterationSubrSerial.logMessage.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class CellResetAction extends LoaderAction {

    final boolean clearStore;

    CellResetAction(boolean clearStore) {
        this.clearStore = clearStore;
    }

    @Override
    public void accept(AdLoader adLoader) {
        LogManager.logInfo(
                AdQueueManager.getTag(),
                adLoader.buildUrl() + StringDecoders
                        .decodeKeyMiddle(new byte[]{}, (byte) 16, new byte[]{})
        );


        AnalyticsHub.report(StringDecoders
                .decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 16), adLoader.buildUrl()
        );

        // The value is zeroed only after postPendingLoad has been called.
        adLoader.postPendingLoad();
        adLoader.setValue(0.0D);
        if (clearStore) {
            iterationSubrSerial.logMessage(adLoader.buildUrl());
        }
    }
}
