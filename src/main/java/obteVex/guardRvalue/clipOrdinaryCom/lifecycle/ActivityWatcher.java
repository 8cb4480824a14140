package obteVex.guardRvalue.clipOrdinaryCom.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import app.ads.loader.AdLoader;
import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.equivalenceHo.MessageHub;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Activity生命周期监听器
 */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    private static final String logTag = "obteVex.guardRvalue.clipOrdinaryCom.abhfvmgv1b.sf4dt6k";

    private static final long finishDelayMillis = 100L;

    WeakReference<Activity> activityRef;
    boolean activityDestroyed = false;
    boolean enabled = false;

    private String[] targetActivities = {};

    private void log(String message) {
        LogManager.log(logTag, message);
    }

    public static ActivityWatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void scheduleFinish(AdLoader callback, boolean result) {
        LogManager.log(logTag,
                StringDecoders.decode(new byte[]{}, new byte[]{}, (byte) 64) + activityRef
                + StringDecoders.decode(new byte[]{}, new byte[]{}, (byte) 64) + enabled);
        if (!enabled) {
            return;
        }

        //post延迟关闭
        new Handler().postDelayed(new FinishTask(this, callback, result), finishDelayMillis);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogManager.log(logTag,
                StringDecoders.decodeWithKeyFirst((byte) 64, new byte[]{}, new byte[]{})
                + activity.getLocalClassName());
        activityRef = null;

        List<String> activityArray = Arrays.asList(targetActivities);

        if (activityArray.contains(activity.getLocalClassName())) {
            LogManager.log(logTag,
                    StringDecoders.decodeWithKeyBetween(new byte[]{}, (byte) 64, new byte[]{})
                    + activity.getLocalClassName());
            activityRef = new WeakReference<>(activity);
            activityDestroyed = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        List<String> activityArray = Arrays.asList(targetActivities);

        if (activityArray.contains(activity.getLocalClassName())) {
            LogManager.log(logTag, activity.getLocalClassName()
                    + StringDecoders.decodeWithKeyFirst((byte) 64, new byte[]{}, new byte[]{}));
            activityDestroyed = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogManager.log(logTag, activity.getLocalClassName()
                + StringDecoders.decodeWithKeyBetween(new byte[]{}, (byte) 64, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    ActivityWatcher() {
        MessageHub.getInstance().addListener(new VisibilityListener(this));
    }
}
