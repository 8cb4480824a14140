/*
 * Follows activity lifecycles to remember an activity whose local class name is in
 * trackedActivities, and whether that activity has been destroyed. The activity is held through a
 * WeakReference so it can still be garbage collected. getInstance returns
 * SingletonHolder.INSTANCE, and the constructor registers a LifecycleListener with MessageHub.
 * scheduleDelayed posts a DelayedReport for a BrowserTab to run delayMillis (100 ms) later, but
 * only while delayEnabled is true.
 */
package obteVex.guardRvalue.clipOrdinaryCom.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.equivalenceHo.MessageHub;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import app.codec.StringDecoder;

import app.ads.banner.browser.BrowserTab;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String logTag = "obteVex.guardRvalue.clipOrdinaryCom.abhfvmgv1b.sf4dt6k";
    private static final long delayMillis = 100;
    WeakReference<Activity> activityRef;
    boolean activityDestroyed = false;
    boolean delayEnabled = false;
    private String[] trackedActivities = {};

    private void log(String f) {
        FileLogger.debug(logTag, f);
    }

    public static LifecycleTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void scheduleDelayed(BrowserTab b, boolean flag) {
        FileLogger.debug(logTag, StringDecoder.decodeWithSeedLead((byte) -117, new byte[0], new byte[0]) + activityRef + StringDecoder.decodeWithSeedLead((byte) -117, new byte[0], new byte[0]) + delayEnabled);
        // The log line above runs on every call, but nothing is scheduled unless delayEnabled is
        // true.
        if (!delayEnabled){return;}
        // Run the report on the current thread's looper after a short delay
        Handler h = new Handler();
        // The no-argument Handler binds to the calling thread's Looper, so the caller must be on a
        // thread that has one, or the constructor throws.
        DelayedReport r = new DelayedReport(this, b, flag);
        h.postDelayed(r, delayMillis);
    }

    LifecycleTracker() {
        MessageHub.getInstance().addListener(new LifecycleListener(this));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        FileLogger.debug(logTag, StringDecoder.decodeWithSeedLast(new byte[0], new byte[0], (byte) -117) + activity.getLocalClassName());
        // The reference is cleared on every creation, so creating any untracked activity drops a
        // tracked one remembered earlier. Only a tracked activity that is the most recently
        // created one stays referenced.
        activityRef = null;
        if (Arrays.asList(this.trackedActivities).contains(activity.getLocalClassName())) {
            FileLogger.debug(logTag, StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -117, new byte[0]) + activity.getLocalClassName());
            activityRef = new WeakReference<>(activity);
            // activityDestroyed is reset only here, when a tracked activity is created, and set
            // again in onActivityDestroyed.
            activityDestroyed = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        FileLogger.debug(logTag, activity.getLocalClassName() + StringDecoder.decodeWithSeedLead((byte) -117, new byte[0], new byte[0]));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the flag changes here; activityRef is kept, though the weak reference may be
        // cleared once the activity is collected.
        if (Arrays.asList(this.trackedActivities).contains(activity.getLocalClassName())) {
            FileLogger.debug(logTag, activity.getLocalClassName() + StringDecoder.decodeWithSeedLead((byte) -117, new byte[0], new byte[0]));
            activityDestroyed = true;
        }
    }
}
