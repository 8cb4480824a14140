/*
 * Runnable that holds an error code and message, logs the message at debug level when run, and
 * then passes the code and message to forwardCaDestroy.iteCuFir.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class ErrorReportTask implements Runnable {
    final int code;
    final String message;

    /**
     * The constructor takes the message first and the code second, the reverse of the field order.
     */
    ErrorReportTask(String str, int i) {
        this.message = str;
        this.code = i;
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecryptor.decodeKeyMiddle(new byte[0], (byte) 109, new byte[0]), StringDecryptor.decodeKeyMiddle(new byte[0], (byte) 109, new byte[0]) + this.message);
        forwardCaDestroy.iteCuFir(this.code, this.message);
    }
}
