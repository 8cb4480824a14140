/*
 * Runnable that logs the held error message after a decoded prefix, then passes the code and
 * message on to forwardCaDestroy.routineSoftware.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/* Logs an init error and hands its code and message to routineSoftware. */
class InitErrorTask implements Runnable {
    final String errorMessage;
    final int code;

    InitErrorTask(String errorMessage, int code) {
        this.errorMessage = errorMessage;
        this.code = code;
    }

    @Override
    public void run() {
        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 109), StringDecryptor.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}) + errorMessage);
        forwardCaDestroy.routineSoftware(code, errorMessage);
    }
}
