/*
 * Runnable that AdController.showAfterDelay schedules; when it runs it logs once and calls
 * loadInterstitial on every loader, using the activity that was captured when the task was built.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import android.app.Activity;

import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

class DelayedShowTask implements Runnable {
    final AdController owner;
    /**
     * This is the activity passed at scheduling time, which may differ from
     * symbolDatabaseBorder.currentActivity.
     */
    final Activity activity;

    DelayedShowTask(AdController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        LogManager.logInfo(AdController.logTag, StringDecoders.decodeLeading((byte) -0x79, new byte[]{}, new byte[]{}));
        for (AdLoader slot : symbolDatabaseBorder.loaders.values()) {
            slot.loadInterstitial(activity);
        }
    }
}
