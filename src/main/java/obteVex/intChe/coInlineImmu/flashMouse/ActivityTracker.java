package obteVex.intChe.coInlineImmu.flashMouse;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import obteVex.guardRvalue.appcontrol.AppManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import sdk.core.ui.resoHead;

import app.codec.StringDecoders;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    final StartupApplication owner;

    ActivityTracker(StartupApplication startupApplication) {
        owner = startupApplication;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        AppManager.getInstance().pushActivity(activity);
        resoHead.applyDebugMode(activity);
        if (owner.isMainProcess) {
            SdkManager.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        AppManager.getInstance().popActivity(activity);
        activity.getWindow().clearFlags(128);
        if (owner.isMainProcess) {
            SdkManager.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeReordered((byte) -73, new byte[]{}, new byte[]{}) + activity);
        if (owner.isMainProcess) {
            SdkManager.getInstance().onPageEnd(activity.getLocalClassName());
            SdkManager.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        if (owner.isMainProcess) {
            StartupApplication.currentActivity = activity;
            SdkManager.getInstance().onPageStart(activity.getLocalClassName());
            SdkManager.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}) + activity);
        if (owner.isMainProcess) {
            SdkManager.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        if (owner.isMainProcess) {
            SdkManager.getInstance().onActivityStarted(activity.getLocalClassName());
            SdkManager.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        if (owner.isMainProcess) {
            SdkManager.getInstance().onActivityStopped(activity.getLocalClassName());
            SdkManager.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73));
        }
    }
}
