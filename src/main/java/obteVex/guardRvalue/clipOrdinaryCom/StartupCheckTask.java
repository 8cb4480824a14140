/*
 * Picks one of two loading paths and runs it on the main thread. When forceReload is set and a
 * stored setting equals a fixed value, it runs sessionHelper.checkAndLoad and stops there.
 * Otherwise a remote boolean chooses initAdsSimple on the core when true, or checkAndLoad when
 * false. Off the main thread, each path is posted to the current Activity as a task built with
 * this runnable.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;
import android.os.Looper;

import app.codec.StringDecoder;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

/**
 * 按存储值与远程配置，在主线程执行 integrateHash.sessionHelper.checkAndLoad() 或 AdManager.initAdsSimple。
 */
class StartupCheckTask implements Runnable{
    @Override
    public void run() {
        if(symbolDatabaseBorder.forceReload){
            if(StringDecoder.decodeWithSeedLead((byte) -99, new byte[]{}, new byte[]{}).equals(ConfigStore.getString( StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -99, new byte[]{}), ""))){
                final Activity activity = iteratorBi.getActivity();
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    integrateHash.sessionHelper.checkAndLoad();
                } else {
                    activity.runOnUiThread(new ManagerInitTask(this));
                }
                // Returning here keeps the remote-config branch from also running after the forced
                // path.
                return;
            }
        }

        // Boolean.parseBoolean returns true only for "true" in any case, so any other cached or
        // default value leads to checkAndLoad.
        if (Boolean.parseBoolean(RemoteConfig.getCacheOrDefault( StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -99, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -99)))){
            final Activity activity = iteratorBi.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                opeExReco.getCore().initAdsSimple(activity, false);
            } else {
                activity.runOnUiThread(new DismissTask(this, activity));
            }
        }
        else{
            final Activity activity = iteratorBi.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                integrateHash.sessionHelper.checkAndLoad();
            } else {
                activity.runOnUiThread(new ManagerInitTask(this));
            }
        }
    }
}
