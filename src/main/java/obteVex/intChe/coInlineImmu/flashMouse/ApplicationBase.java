/*
 * Sets up each app process at startup. onCreate first works out whether it runs in the main
 * process by matching the running process name to the package name. That flag then gates the
 * analytics session, the progress reports and the resource helper setup, and it is passed on to
 * the module and tracker initialisers. Activity lifecycle listeners are registered in every
 * process. A string resource is compared with a decoded marker: a mismatch runs initialize(),
 * which sets up the modules, while a match only marks the instance initialized. onActivityCreated
 * hands an activity to the module manager and the tracker and catches their failures.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import obteVex.guardRvalue.preprocessorImpl.ModuleManager;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;
import obteVex.intChe.coInlineImmu.resoHead;

import codec.StringDecryptor;

/*
 * Application基类
 * */
public class ApplicationBase extends MultiDexApplication {
    private final String expectedMarker = StringDecryptor.decodeWithSeedLead((byte) 13,
            new byte[]{},
            new byte[]{});

    /**
     * Assigned only in the main process, so in other processes it stays null as far as this class
     * goes.
     */
    private static Context appContext;  //获取当前Context对象
    /**
     * Only onCreate's match branch sets this to true, and initialize() resets it to false, so
     * isInitialized() returns true only when the resource matched the marker.
     */
    private boolean initialized = false;
    public static Activity currentActivity;

    final String logTag = ApplicationBase.class.getName();
    /**
     * Stays false until onCreate computes it, so anything that reads it earlier acts as if it were
     * a secondary process.
     */
    boolean isMainProcess = false;    //判断是否为主进程，只有在主进程中才需要执行一些操作

    private void preInit() {
    }

    /**
     * Scans the running processes for the one whose pid is ours and logs each name it passes. If
     * none matches, it returns an empty name, which fails the package-name comparison in onCreate.
     */
    private String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = context.getApplicationContext().getSystemService(ActivityManager.class);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            FileLogger.debug(logTag, StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}) + process.processName);
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    private void initModules() {
        // Catching Throwable keeps a failing module manager from aborting startup. The failure is
        // logged and, in the main process, reported.
        try {
            ModuleManager.getInstance().init(this, isMainProcess);
        } catch (Throwable e) {
            FileLogger.error(logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}) + e.getMessage());
            // Reports are sent only from the main process, the only place onCreate starts the
            // AnalyticsHub session.
            if (isMainProcess) {
                AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13) + e.getMessage());
            }
        }
        // This sits outside the try, so the tracker is set up whether or not the module init
        // failed, but its own exceptions are not caught here.
        TenjinTracker.init(this, isMainProcess);
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Runs the empty preInit and then initModules, with main-process progress reports around each
     * step. It never sets initialized to true.
     */
    public void initialize() {
        this.initialized = false;
        if (isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
        }
        preInit();
        if (isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}));
        }
        if (isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
        }
        initModules();
        if (isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}));
        }
        if (isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileLogger.debug(this.logTag, StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}) + toString());
        // This must come before every step that checks isMainProcess, because until then the flag
        // is false in every process.
        this.isMainProcess = getPackageName().equals(getProcessName(getApplicationContext()));
        if (this.isMainProcess) {
            appContext = this;
            // resoHead is initialised only here, in the main process, yet getStringResource below
            // runs in every process.
            resoHead.init(this);
        }
        if (this.isMainProcess) {
            FileLogger.debug(this.logTag, StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
            AnalyticsHub.getInstance().initSession(getApplicationContext());
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
        }
        // Both lifecycle listeners are registered in every process, not only the main one.
        ActivityTracker activityLifecycleListener = new ActivityTracker(this);
        if (this.isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}));
        }
        registerActivityLifecycleCallbacks(activityLifecycleListener);
        registerActivityLifecycleCallbacks(obteVex.guardRvalue.clipOrdinaryCom.lifecycle.ActivityWatcher.getInstance());
        if (this.isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}));
        }
        if (this.isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13));
        }
        String str = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}), this);
        if (this.isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}));
        }
        // On a mismatch the full initialize() runs. On a match, ModuleManager.init and
        // TenjinTracker.init are skipped entirely and only the flag is set.
        if (!StringDecryptor.decodeWithSeedLead((byte) 13, new byte[]{}, new byte[]{}).equals(str)) {
            initialize();
        } else {
            this.initialized = true;
            FileLogger.debug(this.logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}));
        }
        if (this.isMainProcess) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13));
        }
    }

    /**
     * Passes the activity to the module manager and to the tracker's context setup. Any Throwable
     * is caught, logged and, in the main process, reported, so failures never reach the caller.
     */
    public void onActivityCreated(Activity activity) {
        try {
            ModuleManager.getInstance().trackActivity(this, activity);
            TenjinTracker.initWithContext(activity, this, this.isMainProcess);
        } catch (Throwable e) {
            FileLogger.info(this.logTag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}) + e.getMessage());
            if (this.isMainProcess) {
                AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 13, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 13) + e.getLocalizedMessage());
            }
        }
    }
}
