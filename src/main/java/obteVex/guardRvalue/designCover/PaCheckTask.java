/*
 * Wraps forwardCaDestroy.commandPaCheck in a Runnable and logs a line before and after the call.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class PaCheckTask implements Runnable {
    PaCheckTask() {
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 104, new byte[]{}, new byte[]{}));
        // The second log line runs only if commandPaCheck returns normally; an exception skips it
        // and leaves run.
        forwardCaDestroy.commandPaCheck();
        FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 104, new byte[]{}));
    }
}
