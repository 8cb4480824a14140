/*
 * Runnable that writes one decoded debug line and then calls forwardCaDestroy.forCons, with no
 * state of its own.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class RestoreDoneTask implements Runnable {
    @Override
    public void run() {
        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 109), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 109));
        forwardCaDestroy.forCons();
    }
}
