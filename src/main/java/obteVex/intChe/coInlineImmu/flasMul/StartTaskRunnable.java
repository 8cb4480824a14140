/*
 * Shows the shared splash view on the UI thread. It keeps the existing view while that view is
 * running, and otherwise builds a new one for the given activity and calls show. When the view is
 * already running, show is not called and a warning is logged instead.
 */
package obteVex.intChe.coInlineImmu.flasMul;

import android.app.Activity;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.loading.SplashAdView;

import app.codec.StringDecoders;

class StartTaskRunnable implements Runnable {

    final Activity activity;

    StartTaskRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogManager.logInfo(StringDecoders.decodeTrailing(new byte[] {  }, new byte[] {  }, (byte) 76), StringDecoders.decodeReordered((byte) 76, new byte[]{}, new byte[]{}));
        // A view that is absent or no longer running is replaced, so a finished view is never
        // shown a second time.
        if (overrideLink.splashView == null || !overrideLink.splashView.isRunning()) {
            overrideLink.splashView = new SplashAdView(activity, "", StringDecoders.decodeReordered((byte) 76, new byte[]{}, new byte[]{}));
        }
        // After the step above the view is set, so in effect the running check alone picks between
        // show and the warning log.
        if (overrideLink.splashView != null && !overrideLink.splashView.isRunning()) {
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[] {  }, new byte[] {  }, (byte) 76), StringDecoders.decodeString(new byte[]{}, (byte) 76, new byte[]{}));
            overrideLink.splashView.show();
        } else {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[] {  }, new byte[] {  }, (byte) 76), StringDecoders.decodeString(new byte[]{}, (byte) 76, new byte[]{}));
        }
    }
}
