/*
 * Logs a message at debug level and then forwards it, with its code, to the controller's result
 * handler.
 */
package obteVex.guardRvalue.designCover;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ResultReporter implements Runnable {

    final String message;
    final int code;

    ResultReporter(String input, int fsharpCode) {
        message = input;
        code = fsharpCode;
    }

    @Override
    public void run() {
        LogManager.logDebug(PurchaseController.getTag(),
                StringDecoders.decode(new byte[]{}, (byte) 109, new byte[]{}) + message);
        // The code reaches handleResult unchanged, and only after the log line has been written.
        PurchaseController.handleResult(code, message);
    }

}
