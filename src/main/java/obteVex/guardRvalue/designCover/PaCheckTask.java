package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.util.log.LogUtil;

import app.codec.StringDecoder;

class PaCheckTask implements Runnable {
    PaCheckTask() {
    }

    @Override
    public void run() {
        LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 104, new byte[]{}, new byte[]{}));
        forwardCaDestroy.commandPaCheck();
        LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}));
    }
}
