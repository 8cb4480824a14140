/*
 * Runnable that logs a decoded debug message under forwardCaDestroy's tag, then calls
 * forwardCaDestroy.forCons().
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class LogAndFinishTask implements Runnable {

    @Override
    public void run() {
        LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeTrailing(new byte[]{},new byte[]{},(byte)109));
        forwardCaDestroy.forCons();
    }

}
