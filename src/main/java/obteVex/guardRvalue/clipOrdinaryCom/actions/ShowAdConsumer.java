/*
 * Per-loader callback that passes each loader to AdManager.showAdInternal, together with the
 * captured slot index, force flag, tag and activity, plus the fixed value 2.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import android.app.Activity;

import obteVex.guardRvalue.clipOrdinaryCom.LoaderConsumer;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import app.ads.loader.AdLoader;

class ShowAdConsumer extends LoaderConsumer {
    final int slot;
    final boolean force;
    final String tag;
    final Activity activity;

    ShowAdConsumer(int slot, boolean force, String tag, Activity activity) {
        this.slot = slot;
        this.force = force;
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void accept(AdLoader slotObj) {
        // The remote boolean setting is read on each accept call, not when the consumer is built.
        AdManager.showAdInternal(slotObj, slot, force, tag, activity, 2, RemoteConfig.getBooleanSetting41());
    }
}
