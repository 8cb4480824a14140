/*
 * Tracks the app's open activities on a shared stack and ends them singly, by class, or all at
 * once, and can take down the whole process. Callers push an activity when it starts and pop it
 * when it goes away; the newest entry is the top. A full exit runs in a fixed order: finish every
 * activity, run each registered exit listener, kill each process named after the package, then
 * call System.exit. Screen-on flags are changed by posting a runnable to each tracked activity's
 * UI thread. One instance is reached through getInstance, while the activity stack is static and
 * so shared by any instance.
 */
package obteVex.guardRvalue.appcontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import app.codec.StringDecoders;

@SuppressLint("NamingConventionWarning")
public final class AppManager {

    /**
     * Tag passed to every warning this class logs.
     */
    private static final String TAG = StringDecoders.decodeString(
        new byte[] {}, 
        (byte)-121, 
        new byte[] {});

    /**
     * Static, so all instances share one stack; entries are appended at the end, so lastElement is
     * the most recently pushed activity and iteration runs oldest first.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();
    /**
     * Insertion-ordered set: listeners run in the order added, and adding one equal to an existing
     * entry has no effect.
     */
    private Set<ExitListener> exitListeners = new LinkedHashSet<ExitListener>();

    /**
     * Returns the single instance held by AppManagerHolder, created when that holder class is
     * first initialised.
     */
    public static AppManager getInstance() {
        return AppManagerHolder.instance;
    }

    /** 获取应用程序pids. */
    private static List<Integer> getAppPids(Context context) {
        List<Integer> pids = new ArrayList<Integer>();
        Iterator<RunningAppProcessInfo> iterator = getRunningProcesses(context);

        if(iterator != null) {
            String packageName = context.getPackageName();
            while(iterator.hasNext()) {
                RunningAppProcessInfo processInfo = iterator.next();
                if(processInfo.processName.equals(packageName)) {
                    pids.add(processInfo.pid);
                }
            }
        }

        return pids;
    }

    /** 获取运行中的进程实例，没有时返回null. */
    private static Iterator<RunningAppProcessInfo> getRunningProcesses(Context context) {
        ActivityManager am = context.getSystemService(ActivityManager.class);
        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // Returns null rather than an empty iterator when the system reports no processes, so
        // callers must null-check the result.
        if(appProcesses != null && appProcesses.isEmpty() == false) {
            return appProcesses.iterator();
        }
        return null;
    }

    /**
     * Calls onCleanup on each listener in insertion order; an exception from one stops the rest
     * and propagates to the caller.
     */
    private void notifyExitListeners() {
        LogManager.logDebug(StringDecoders.decodeTrailing(
            new byte[] {}, 
            new byte[] {}, 
            (byte)-121));
        for(ExitListener exitListener : exitListeners) {
            exitListener.onCleanup();
        }
    }

    /**
     * Package-private; code outside this package reaches the instance through getInstance.
     */
    AppManager() {
    }

    /**
     * 从Activity堆栈移除Activity.
     * @param activity
     */
    public void popActivity(Activity activity) {
        // Null is ignored, and an activity not on the stack leaves it unchanged; unlike
        // finishActivity, this does not call finish.
        if(activity != null) {
            activityStack.remove(activity);
        }
    }

    public void clearKeepScreenOn() {
        try {
            // Each activity's window is changed on its own UI thread via runOnUiThread; any
            // Throwable raised while posting is logged, not thrown.
            for(Activity activity : activityStack) {
                activity.runOnUiThread(new KeepScreenOffRunnable(this,
                                                                 activity));
            }
        } catch(Throwable e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
    }

    /**
     * 结束当前Activity.
     */
    public void finishCurrentActivity() {
        // Precondition: the stack must be non-empty, since lastElement throws
        // NoSuchElementException otherwise.
        finishActivity(AppManager.activityStack.lastElement());
    }

    /**
     * 获取栈顶Activity.
     */
    public Activity getTopActivity() {
        // Unlike finishCurrentActivity, an empty stack yields null here instead of an exception.
        if(true == activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 获取Activity的数量.
     */
    public int getActivityCount() {
        return activityStack.size();
    }

    /**
     * 退出应用：结束所有Activity，通知退出监听并结束本应用进程.
     * @param cxt
     */
    public void exitApp(Context cxt) {
        LogManager.logDebug(StringDecoders.decodeString(
            new byte[] {}, 
            (byte)-121, 
            new byte[] {}));
        // Activities finish first, listeners clean up next, then each matching pid is killed and
        // the process exits with status 0; any Exception along the way is logged and the process
        // exits with status -1 instead.
        try {
            finishAllActivities();// 退出所有的Activity

            notifyExitListeners();

            List<Integer> pids = getAppPids(cxt);
            for(int pid : pids) {
                // A pid of 0 is skipped.
                if(pid != 0)
                    android.os.Process.killProcess(pid);
            }

            LogManager.logDebug(StringDecoders.decodeReordered(
                (byte)-121, 
                new byte[] {}, 
                new byte[] {}));
            System.exit(0);// 退出进程
        }
        catch(Exception e) {
            LogManager.logDebug(StringDecoders.decodeTrailing(
                new byte[] {}, 
                new byte[] {}, 
                (byte)-121), e.getMessage());
            System.exit(-1);
        }
    }

    /**
     * 退出应用
     * @param context 上下文
     * @param keepProcessAlive 是否保留进程（只清空Activity栈）
     */
    public void exitApp(Context context, boolean keepProcessAlive) {
        // With keepProcessAlive true, only the activity stack is cleared and the process keeps
        // running, with any Exception logged; with false, this is the full exit above.
        if (keepProcessAlive) {
            try {
                clearActivityStack();
            } catch (Exception e) {
                LogManager.logWarn(TAG, e.getMessage());
            }
        } else {
            exitApp(context);
        }
    }

    /**
     * 清空Activity栈：结束并移除每个未结束的Activity.
     */
    public void clearActivityStack() {
        // Works on a copy so the stack is not changed while iterating; null entries and activities
        // already finishing are skipped. If finishAndRemoveTask throws, plain finish is tried, and
        // a failure there is logged with the activity's class name; the stack is emptied after the
        // loop.
        final List<Activity> activities = new ArrayList<Activity>(activityStack);
        for (Activity activity : activities) {
            if ((activity == null) || (activity.isFinishing())) continue;
            try {
                activity.finishAndRemoveTask();
            } catch (Exception ex) {
                try {
                    activity.finish();
                } catch (Exception ex2) {
                    LogManager.logWarn(TAG, activity.getClass().getName() + ex2.getMessage());
                }
            }
        }
        activityStack.clear();
    }

    /**
     * 结束所有Activity.
     */
    public void finishAllActivities() {
        LogManager.logDebug(StringDecoders.decodeReordered(
            (byte)-121, 
            new byte[] {}, 
            new byte[] {}));
        // Iterates the stack itself and finishes each entry, then empties it; unlike
        // clearActivityStack there is no copy, null check or per-activity exception handling.
        for(Activity activity : activityStack) {
            activity.finish();
        }
        AppManager.activityStack.clear();// 清空Activity栈
    }

    public void addExitListener(ExitListener exitListener) {
        exitListeners.add(exitListener);
    }

    /**
     * 结束除了当前Activity外的所有Activity.
     * @param currentActivityClass 当前Activity
     */
    public void finishAllExcept(Class<?> currentActivityClass) {
        // 遍历副本，因为finishActivity会从栈中移除
        for(Activity activity : new ArrayList<Activity>(activityStack)) {
            // Matches the exact runtime class, so an instance of a subclass of
            // currentActivityClass is still finished.
            if(activity.getClass().equals(currentActivityClass) == false) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Returns the oldest tracked activity whose runtime class equals cls exactly, or null when
     * none does.
     */
    public Activity findActivity(Class<?> cls) {
        for(Activity activity : activityStack) {
            if(true == activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束指定类名的Activity.
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        // 遍历副本，因为finishActivity会从栈中移除
        for(Activity activity : new ArrayList<Activity>(activityStack)) {
            // Every activity of exactly this class is removed and finished, not only the first.
            if(true == activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束指定Activity.
     * @param activity
     */
    public void finishActivity(Activity activity) {
        // Removes from the stack first, then calls finish; null is ignored.
        if(activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 添加Activity到堆栈.
     */
    public void pushActivity(Activity activity) {
        // Null is ignored; duplicates are not checked, so pushing the same activity twice adds two
        // entries and a later remove drops only the first.
        if(activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * Counterpart of clearKeepScreenOn: posts a KeepScreenOnRunnable to each tracked activity's UI
     * thread, logging any Throwable.
     */
    public void setKeepScreenOn() {
        try {
            for(Activity activity : activityStack) {
                activity.runOnUiThread(new KeepScreenOnRunnable(this,
                                                                activity));
            }
        } catch(Throwable e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
    }
}
