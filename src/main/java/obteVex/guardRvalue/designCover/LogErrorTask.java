/*
 * Runnable that logs the stored error message after a decoded prefix, then passes the code and
 * message to forwardCaDestroy.routineSoftware. Both values are fixed at construction.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

/**打印错误日志并把错误码和信息交给 routineSoftware**/
class LogErrorTask implements Runnable {

    final String errorMessage;
    final int code;

    LogErrorTask(String errorMessage,int code) {
        this.errorMessage = errorMessage;
        this.code = code;
    }

    @Override
    public void run() {
        LogManager.logDebug(forwardCaDestroy.getTag(),StringDecoders.decodeReordered((byte)109,new byte[]{},new byte[]{}) + errorMessage);
        forwardCaDestroy.routineSoftware(code,errorMessage);
    }

}
