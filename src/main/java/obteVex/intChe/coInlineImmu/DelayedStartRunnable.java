/*
 * Waits 1.5 seconds on the running thread, then asks AppManager to exit the app with the reason
 * taken from RemoteConfig.
 */
package obteVex.intChe.coInlineImmu;

import obteVex.guardRvalue.ui.util.AppManager;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import codec.StringDecoder;

class DelayedStartRunnable implements Runnable {
    @Override
    public void run() {
        try {
            // The sleep blocks whichever thread runs this, so posting it to the UI thread would
            // freeze the UI.
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short and is logged; the exit below still runs.
            FileLogger.error(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x31), e.getMessage());
        }
        AppManager.getInstance().exitApp(null, RemoteConfig.getExitReason());
    }
}
