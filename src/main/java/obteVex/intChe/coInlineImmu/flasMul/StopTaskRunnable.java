/*
 * Starts the progress animation of the shared splash view on the UI thread. The call is skipped
 * when no view has been created yet or the activity is finishing.
 */
package obteVex.intChe.coInlineImmu.flasMul;

import android.app.Activity;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class StopTaskRunnable implements Runnable {

    final Activity activity;

    StopTaskRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(overrideLink.splashView !=null&&!activity.isFinishing()) {
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[] {  }, new byte[] {  }, (byte) 76), StringDecoders.decodeReordered((byte) 76, new byte[] {  }, new byte[] {  }));
            overrideLink.splashView.animateProgress();
        }
    }
}
