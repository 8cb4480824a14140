package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoder;

class ParTask implements Runnable {
    final String message;
    final int code;

    ParTask(String m, int c) {
        message = m;
        code = c;
    }

    @Override
    public void run() {
        LogManager.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 104, new byte[]{}, new byte[]{}) +
                        message);
        forwardCaDestroy.parEq(code, message);
    }
}
