package obteVex.flashConsole.screenIntBrac;

import obteVex.intChe.coInlineImmu.PageEvents;
import obteVex.intChe.coInlineImmu.MessageChannel;

import app.codec.StringDecoder;

class DefaultActionListener implements PageEvents {
    @Override
    public void onPageShow() {
        ScreenState.putEntry(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), "");
        MessageChannel.postMessage(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPageHide() {
        ScreenState.putEntry(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), "");
        MessageChannel.postMessage(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPageRefresh() {
        ScreenState.putEntry(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}), "");
        MessageChannel.postMessage(StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}));
    }
}
