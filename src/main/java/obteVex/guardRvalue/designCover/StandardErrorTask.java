/*
 * Runnable that holds an error code and message, logs the message at debug level when run, and
 * then passes both to forwardCaDestroy.temStandardExp.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class StandardErrorTask implements Runnable {
    final int code;
    final String message;

    /**
     * The message comes first and the code second, the reverse of the field order.
     */
    StandardErrorTask(String str, int i) {
        this.message = str;
        this.code = i;
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) 104, new byte[0]), StringDecryptor.decodeKeyFirst((byte) 104, new byte[0], new byte[0]) + this.message);
        forwardCaDestroy.temStandardExp(this.code, this.message);
    }
}
