/*
 * ExitListener whose cleanup hook reads the current activity from iteratorBi.getActivity, then
 * either writes an info log entry when that returns null or reports the activity to
 * AnalyticsDispatcher.onActivityDestroyed.
 */
package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.appcontrol.ExitListener;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class CurrentActivityCallback implements ExitListener {
    @Override
    public void onCleanup() {
        Activity activity = iteratorBi.getActivity();
        // With no activity, the destroyed event is skipped entirely and only the log entry marks
        // that cleanup ran.
        if (activity == null) {
            FileLogger.info(
                    StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -101, new byte[]{})
            );
        } else {
            AnalyticsDispatcher.onActivityDestroyed(activity);
        }

    }
}
