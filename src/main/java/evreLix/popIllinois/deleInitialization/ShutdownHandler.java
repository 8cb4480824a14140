package evreLix.popIllinois.deleInitialization;

import obteVex.intChe.coInlineImmu.MessageSender;
import obteVex.intChe.coInlineImmu.ShutdownListener;

import app.codec.StringDecoder;

class ShutdownHandler implements ShutdownListener {
    @Override
    public void onShutdown() {
        ActivityBridge.reportState();
        MessageSender.postMessage(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}), "");
    }
}
