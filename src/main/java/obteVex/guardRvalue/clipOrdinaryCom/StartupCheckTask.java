package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;
import android.os.Looper;

import app.codec.StringDecoder;

import evreLix.popIllinois.deleInitialization.ActivityTracker;

import obteVex.intChe.coInlineImmu.LaunchStore;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

/**
 * 按存储值与远程配置，在主线程执行 DelayedStarter.sessionHelper.runOnce() 或 AdManager.showAdQuick。
 */
class StartupCheckTask implements Runnable{
    @Override
    public void run() {
        if(AdOverlayController.deferred){
            if(StringDecoder.decodeWithSeedLead((byte) -99, new byte[]{}, new byte[]{}).equals(LaunchStore.getStoredString( StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -99, new byte[]{})))){
                final Activity activity = ActivityTracker.getActivity();
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    DelayedStarter.sessionHelper.runOnce();
                } else {
                    activity.runOnUiThread(new RunOnceTask(this));
                }
                return;
            }
        }

        if (Boolean.parseBoolean(RemoteConfig.getCacheOrDefault( StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) -99, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -99)))){
            final Activity activity = ActivityTracker.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AdDispatcher.getImpl().showAdQuick(activity, false);
            } else {
                activity.runOnUiThread(new ShowQuickTask(this, activity));
            }
        }
        else{
            final Activity activity = ActivityTracker.getActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                DelayedStarter.sessionHelper.runOnce();
            } else {
                activity.runOnUiThread(new RunOnceFallbackTask(this));
            }
        }
    }
}
