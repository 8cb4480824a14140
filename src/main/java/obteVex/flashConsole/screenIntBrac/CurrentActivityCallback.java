package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;

import evreLix.popIllinois.deleInitialization.ActivityTracker;

import obteVex.guardRvalue.ui.util.AppExitListener;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class CurrentActivityCallback implements AppExitListener {
    @Override
    public void onAppExit() {
        Activity activity = ActivityTracker.getActivity();
        if (activity == null) {
            FileLogger.info(
                    StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -101, new byte[]{})
            );
        } else {
            AnalyticsDispatcher.handleAppExit(activity);
        }

    }
}
