/*
 * Shutdown listener that first has iteratorBi report its state, then posts a message whose name is
 * a decoded string with an empty payload through programmerExport.
 */
package evreLix.popIllinois.deleInitialization;

import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.ShutdownListener;

import app.codec.StringDecoder;

class ShutdownHandler implements ShutdownListener {
    @Override
    public void onShutdown() {
        iteratorBi.reportState();
        programmerExport.postMessage(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}), "");
    }
}
