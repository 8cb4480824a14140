/*
 * Carries a message and a code into a Runnable whose run logs the message, then passes both
 * unchanged to forwardCaDestroy.postResult.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class OvTask implements Runnable {
    final String message;
    final int code;

    /**
     * Both fields are final, so a task posts exactly the values it was built with.
     */
    OvTask(String m, int c) {
        message = m;
        code = c;
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}) +
                        message);
        forwardCaDestroy.postResult(code, message);
    }
}
