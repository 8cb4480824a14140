/*
 * Failure callback that ignores the reason, logs a fixed message and then clears
 * AdOverlayController's state through resetState.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.saveSlot.FailureCallback;

class FailureListener implements FailureCallback {
    @Override
    public void onFailure(String reason) {
        FileLogger.info( StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -16), StringDecoder.decodeWithSeedLead((byte) -16, new byte[]{}, new byte[]{}));
        AdOverlayController.resetState();
    }
}
