/*
 * Registered as the application's activity lifecycle listener, it logs every lifecycle transition
 * under the owner's log tag and keeps AppManager's activity stack in step with creation and
 * destruction. It also forwards page timing and event reports to the AnalyticsHub singleton. Every
 * AnalyticsHub call sits behind owner.isMainProcess, so other processes still log and update the
 * stack but report nothing. The resume callback also stores the foreground activity in the static
 * ApplicationBase.currentActivity.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import obteVex.guardRvalue.appcontrol.AppManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.resoHead;

import app.codec.StringDecoders;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Application whose logTag, isMainProcess flag and application context every callback reads.
     */
    final ApplicationBase owner;

    ActivityTracker(ApplicationBase applicationBase) {
        owner = applicationBase;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        // Pushed here and popped in onActivityDestroyed, so the stack holds each activity from
        // creation until destruction.
        AppManager.getInstance().pushActivity(activity);
        // Runs for every created activity, in any process, before any analytics reporting.
        resoHead.applyDebugMode(activity);
        // Process check comes after the stack and debug steps, so those still run outside the main
        // process.
        if (owner.isMainProcess) {
            AnalyticsHub.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        // Mirrors the push in onActivityCreated; both use the same Activity instance as the key.
        AppManager.getInstance().popActivity(activity);
        // Clears the keep-screen-on flag on the departing window in every process, not only the
        // main one.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (owner.isMainProcess) {
            AnalyticsHub.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeReordered((byte) -73, new byte[]{}, new byte[]{}) + activity);
        if (owner.isMainProcess) {
            // onPageEnd pairs with onPageStart in onActivityResumed, both keyed by the same local
            // class name, so the pair brackets the time the activity is in the foreground.
            AnalyticsHub.getInstance().onPageEnd(activity.getLocalClassName());
            AnalyticsHub.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        if (owner.isMainProcess) {
            // Static, and no callback here clears it, so it keeps the most recently resumed
            // main-process activity until the next resume replaces it.
            ApplicationBase.currentActivity = activity;
            AnalyticsHub.getInstance().onPageStart(activity.getLocalClassName());
            AnalyticsHub.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Saving state is only logged and reported; it starts or ends no page tracking.
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}) + activity);
        if (owner.isMainProcess) {
            AnalyticsHub.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        if (owner.isMainProcess) {
            // Paired with onActivityStopped below under the same class-name key.
            AnalyticsHub.getInstance().onActivityStarted(activity.getLocalClassName());
            AnalyticsHub.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeString(new byte[]{}, (byte) -73, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogManager.logDebug(owner.logTag, activity.getLocalClassName() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73) + activity);
        if (owner.isMainProcess) {
            AnalyticsHub.getInstance().onActivityStopped(activity.getLocalClassName());
            AnalyticsHub.getInstance().reportEvent(owner.getApplicationContext(), activity.getLocalClassName(), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -73));
        }
    }
}
