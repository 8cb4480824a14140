/*
 * Runs off the main thread to fetch an OAID from the AnalyticsHub and send a report carrying it.
 * On success it fills the hub's static session start and duration only if they are still zero,
 * then calls sendReport. With no OAID it bumps the hub's shared initAttempts counter and either
 * posts a FlushRunnable to the main looper after 200 ms or, once the counter passes 3, logs a
 * warning and posts nothing.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class InitRetryThread extends Thread {
    final AnalyticsHub tracker;
    final Context context;

    InitRetryThread(AnalyticsHub analyticsHub, Context context) {
        this.tracker = analyticsHub;
        this.context = context;
    }

    @Override
    public void run() {
        String oaid = tracker.getOaid(context);
        if (oaid != null) {
            String string = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -57);
            // Zero means unset: the first successful run stamps the current wall-clock time, and
            // later runs keep that value.
            if (AnalyticsHub.sessionStart == 0) {
                AnalyticsHub.sessionStart = System.currentTimeMillis();
            }
            if (AnalyticsHub.sessionDuration == 0) {
                AnalyticsHub.sessionDuration = tracker.getDuration();
            }

            AnalyticsHub analyticsHub = tracker;
            // Start and duration are sent as strings built by concatenation; the interval comes
            // from the hub's reportInterval field.
            analyticsHub.sendReport(context, string, oaid, true, analyticsHub.reportInterval, 0, AnalyticsHub.sessionStart + "", AnalyticsHub.sessionDuration + "");
        } else {
            tracker.initAttempts++;
            LogManager.logDebug(StringDecoders.decodeReordered((byte) -57, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -57, new byte[]{}) + tracker.initAttempts);
            // The counter lives on the hub and is not reset here: failures 1, 2 and 3 each post a
            // retry; at 4 it exceeds 3, so only the warning is logged.
            if (tracker.initAttempts > 3) {
                LogManager.logWarn(StringDecoders.decodeReordered((byte) -57, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -57) + tracker.initAttempts);
            } else {
                // FlushRunnable receives this thread; the 200 ms delay applies on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new FlushRunnable(this), 200);
            }
        }
    }
}
