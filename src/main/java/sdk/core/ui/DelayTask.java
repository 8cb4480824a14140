/*
 * Waits half a second on the running thread, then asks AppManager to exit the app with a null
 * argument; an interrupt only cuts the wait short and is logged.
 */
package sdk.core.ui;

import obteVex.guardRvalue.appcontrol.AppManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class DelayTask implements Runnable {
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LogManager.logWarn(StringDecoders.decode(new byte[]{}, (byte) 14, new byte[]{}), e.getMessage());
        }

        AppManager.getInstance().exitApp(null);

    }
}
