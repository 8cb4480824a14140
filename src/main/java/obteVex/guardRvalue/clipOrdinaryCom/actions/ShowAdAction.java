/*
 * Consumes an ad loader by handing it to the manager's internal show routine. The level, force
 * flag, message and activity captured at construction are passed along with it.
 */
package obteVex.guardRvalue.clipOrdinaryCom.actions;

import android.app.Activity;

import obteVex.guardRvalue.clipOrdinaryCom.LoaderConsumer;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import app.ads.loader.AdLoader;

class ShowAdAction extends LoaderConsumer {
    final int level;
    final boolean force;
    final String message;
    final Activity activity;

    ShowAdAction(int level, boolean force, String message, Activity activity) {
        super();
        this.level = level;
        this.force = force;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void accept(AdLoader loader) {
        // The constant 7 and a remote boolean setting are passed on every call, whatever the
        // captured fields hold.
        AdManager.showAdInternal(loader, level, force, message, activity, 7, RemoteConfig.getBooleanSetting41());
    }
}
