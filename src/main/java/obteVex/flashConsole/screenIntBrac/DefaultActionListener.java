/*
 * OtherCallback implementation that handles page show, hide and refresh the same way: each records
 * an event through defCheStatement.recordEvent with an empty second argument, then posts a message
 * through programmerExport.postMessage.
 */
package obteVex.flashConsole.screenIntBrac;

import obteVex.intChe.coInlineImmu.programmerExport;
import sdk.core.ui.OtherCallback;

import app.codec.StringDecoder;

class DefaultActionListener implements OtherCallback {
    @Override
    public void onPageShow() {
        // The event is recorded before the message is posted, and each argument is decoded
        // separately on every call rather than shared.
        defCheStatement.recordEvent(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), "");
        programmerExport.postMessage(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPageHide() {
        defCheStatement.recordEvent(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), "");
        programmerExport.postMessage(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPageRefresh() {
        defCheStatement.recordEvent(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), "");
        programmerExport.postMessage(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}));
    }
}
