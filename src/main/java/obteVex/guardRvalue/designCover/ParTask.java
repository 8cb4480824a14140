/*
 * Follows the same pattern as OvTask, but after logging the message it routes the stored code and
 * message to forwardCaDestroy.parEq instead of postResult.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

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
        FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 104, new byte[]{}, new byte[]{}) +
                        message);
        forwardCaDestroy.parEq(code, message);
    }
}
