/*
 * On run, writes a debug log entry whose tag and message are decoded strings, then tells
 * AnalyticsDispatcher that the captured activity resumed.
 */
package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class ActivityResumedTask implements Runnable {
    final Activity activity;

    ActivityResumedTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileLogger.debug(
                StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{})
        );
        // Neither call is wrapped in a try block, so an exception from either reaches whatever
        // runs the task and a logging failure skips this dispatch.
        AnalyticsDispatcher.onActivityResumed(this.activity);
    }
}
