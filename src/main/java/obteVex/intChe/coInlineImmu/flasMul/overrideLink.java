/*
 * Entry points that post splash work to the current activity's UI thread. constraintBes queues
 * StartTaskRunnable to show the view, and immediateInterpreter queues StopTaskRunnable to animate
 * its progress. Both runnables use the static splashView held here.
 */
package obteVex.intChe.coInlineImmu.flasMul;

import android.app.Activity;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.loading.SplashAdView;
import obteVex.intChe.coInlineImmu.programmerExport;

import app.codec.StringDecoders;

public class overrideLink {

    private static final String TAG = "overrideLink";

    /**
     * The runnables posted here read and replace this view on the UI thread.
     */
    static SplashAdView splashView;

    public static void constraintBes() {
        Activity activity = programmerExport.getActivity();
        // With no current activity nothing is queued, and the call has no effect.
        if (activity != null) {
            activity.runOnUiThread(new StartTaskRunnable(activity));
        }
    }

    public static void immediateInterpreter() {
        LogManager.logInfo(StringDecoders.decodeReordered((byte) -91, new byte[]{}, new byte[]{}),StringDecoders.decodeString(new byte[]{}, (byte) -91, new byte[]{}));
        Activity activity = programmerExport.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new StopTaskRunnable(activity));
        }
    }
}
