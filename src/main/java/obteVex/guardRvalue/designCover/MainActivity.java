/*
 * Main activity that starts services, passes activity results to billing and handles back-key
 * presses. It also drives per-lifecycle calls into linMeComm, defCheStatement and
 * forwardCaDestroy. onPause, onRestart, onResume, onStart and onStop each check
 * TaskScheduler.isQueueEmpty. When the queue is empty they do their work at once; otherwise they
 * enqueue a task object. onCreate queues the startup tasks. onDestroy releases billing state and
 * then kills the app's processes.
 */
package obteVex.guardRvalue.designCover;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;
import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.flashConsole.implementationSofRe.UsageStartup;
import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.clipOrdinaryCom.linMeComm;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.taskqueue.TaskScheduler;

import java.util.List;

import app.codec.StringDecoders;

import app.ads.loader.AdLoader;

public class MainActivity extends coSpeDelegation {
    /**
     * Tag used by this class's log calls and by the back-key analytics event.
     */
    private static final String logTag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4);
    /**
     * Called at the end of onCreate. It queues the config-file task, and then the connection task
     * with two extra flags set.
     */
    public void scheduleStartupTasks() {
        TaskScheduler.enqueue(new ConfigFileTask(this), 1);
        TaskScheduler.enqueueWithFlags(new ConnectionTask(this), 40, true, true);
    }
    /**
     * Read only in onRestart, where a true value makes it return right after clearing stopped.
     */
    boolean restartPending = false;
    /**
     * Set to true in onStop and to false in onRestart, so it holds true while the activity is
     * stopped.
     */
    boolean stopped = false;
    protected void initFlashConsole() {
        UsageStartup.initialize(this);
    }
    /**
     * Starts the flash console, checks Play services through forwardCaDestroy and records the
     * current time as the ad loader's start time.
     */
    protected void initServices() {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4));
        initFlashConsole();
        forwardCaDestroy.checkPlayServices(this);
        AdLoader.setStartTime(System.currentTimeMillis());
    }
    /**
     * Called from onRestart when the task queue is empty. Exceptions are logged as warnings, so
     * the restart callback still completes.
     */
    final void cleanupSession() {
        try {
            LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}));
            linMeComm.checkAndUpdate(iteratorBi.getActivity());
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }
    /**
     * Stop-time teardown, run directly by onStop or later through CleanupRunnable when tasks are
     * queued.
     */
    final void releaseResources() {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}));
        linMeComm.onActivityStopped();
        forwardCaDestroy.emptyHook();
    }
    /**
     * 用于杀死当前应用的所有进程
     */
    private void killAllAppProcesses() {
        // Failures while listing processes are swallowed, so the self-kill below still happens.
        try {
            ActivityManager manager = getSystemService(ActivityManager.class);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    // The current pid is skipped here so the other processes are killed before
                    // this one ends itself.
                    if (process.pid != android.os.Process.myPid()) {
                        android.os.Process.killProcess(process.pid);
                    }
                }
            }
        } catch (Exception ignored) {

        }
        // 用于杀死当前主进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    AnalyticsHub.getInstance().trackEvent(getApplicationContext(), logTag, StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}));
                    LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}));
                    DialogHelper.getInstance().showConfirmDialog(this);
                }
            default:
                break;
        }
        return false;
    }
    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        // forwardCaDestroy sees the result first; the superclass gets it only when that call
        // returns false.
        if (!forwardCaDestroy.onActivityResult(i, i1, intent)) {
            super.onActivityResult(i, i1, intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4));
        super.onCreate(savedInstanceState);
        AnalyticsHub.getInstance().trackEvent(getApplicationContext(), StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4));
        try {
            // Logger setup can throw any Throwable. It is caught so that onCreate still reaches
            // the callback registration and the startup tasks.
            LogManager.init(this, resoHead.getConfigString(StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{})));
        } catch (Throwable e) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4) + e.getMessage());
        }
        defCheStatement.onActivityReady(this);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
        iteratorBi.setCallback(new EventReportCallback());
        scheduleStartupTasks();
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4));
    }
    @Override
    protected void onDestroy() {
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4));
        super.onDestroy();
        linMeComm.onActivityDestroyed();
        // Billing state is released before the kill below, because killing the app's own pid ends
        // the process and nothing after it runs.
        forwardCaDestroy.release();
        killAllAppProcesses();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 4, new byte[]{}));
        // With an empty queue, linMeComm is paused now; otherwise a DestroyTask is queued instead.
        if (TaskScheduler.isQueueEmpty()) {
            LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}));
            linMeComm.onActivityPaused();
        } else {
            LogManager.logInfo(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 4, new byte[]{}));
            TaskScheduler.enqueueFlagged(new DestroyTask(this), 1010, false);
        }
        try {
            defCheStatement.refreshView();
        } catch (Throwable e) {
            LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[]{}, (byte) 4, new byte[]{}) + e.getMessage());
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4));
        // Cleared before the restartPending check, so it is reset even on the early return.
        stopped = false;
        if (restartPending) {
            return;
        }
        defCheStatement.recordEvent(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4), null);
        if (TaskScheduler.isQueueEmpty()) {
            cleanupSession();
        } else {
            // With tasks pending, the restart work is handed to ReconnectTask instead of calling
            // cleanupSession now.
            TaskScheduler.enqueueWithFlags(new ReconnectTask(this), 45, false, true);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        LogManager.logInfo(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4));
        // With an empty queue, linMeComm resumes directly; otherwise a ClearCacheTask is queued.
        if (TaskScheduler.isQueueEmpty()) {
            linMeComm.resumeAll();
        } else {
            TaskScheduler.enqueueWithFlags(new ClearCacheTask(this), 80, false, true);
        }
        try {
            defCheStatement.resumeSession();
        } catch (Throwable e) {
            LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 4) + e.getMessage());
        }
    }
    @Override
    protected void onStart() {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}));
        super.onStart();
        // With an empty queue, linMeComm starts and the cleanup hook runs now; otherwise a
        // ResetTask is queued.
        if (TaskScheduler.isQueueEmpty()) {
            linMeComm.onActivityStarted();
            forwardCaDestroy.cleanupHook();
        } else {
            TaskScheduler.enqueueWithFlags(new ResetTask(this), 60, false, true);
        }
    }
    @Override
    protected void onStop() {
        LogManager.logInfo(logTag, StringDecoders.decodeReordered((byte) 4, new byte[]{}, new byte[]{}));
        super.onStop();
        stopped = true;
        // A Handler created with no arguments binds to the calling thread's looper, here the main
        // thread. The purchase check therefore runs there 200 ms after stop, whatever the queue
        // state.
        new Handler().postDelayed(new PurchaseCheckTask2(this), 200L);
        if (TaskScheduler.isQueueEmpty()) {
            releaseResources();
        } else {
            TaskScheduler.enqueueFlagged(new CleanupRunnable(this), 2000, false);
        }
    }
}
