package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;

import obteVex.guardRvalue.ui.logcache.Logger;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;

import app.codec.StringDecoder;

class ActivityInitTask implements Runnable {
    final Activity activity;

    ActivityInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.debug(
                StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithSeedLead((byte) -101, new byte[]{}, new byte[]{})
        );
        AnalyticsDispatcher.onActivityInit(activity);
    }
}
