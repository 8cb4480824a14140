package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoder;

class PaCheckTask implements Runnable {
    PaCheckTask() {
    }

    @Override
    public void run() {
        LogManager.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 104, new byte[]{}, new byte[]{}));
        forwardCaDestroy.commandPaCheck();
        LogManager.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}));
    }
}
