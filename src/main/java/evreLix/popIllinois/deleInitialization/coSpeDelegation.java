/*
 * Hosts a Unity player inside a view tree it builds itself, and routes lifecycle events to
 * programmerExport, TaskScheduler and a GL surface view. onCreate stores the activity in the
 * static instance field, hands it to programmerExport and queues a StartupTask, then calls
 * createViews. createViews sets the content view at once but leaves building the GL surface and
 * layout layers to a scheduled task, and the scheduler is started if needed when the loading
 * callback fires. Pause, resume and focus changes act at once when the scheduler queue is empty;
 * otherwise they enqueue the same action. Static entry points reach the activity through instance
 * and post to the UI thread, while GL-side work goes through the GL view's event queue.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayerActivity;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;
import sdk.core.ui.enumFlexibility;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import obteVex.intChe.coInlineImmu.MessageExecutor;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.LoadingCallback;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.taskqueue.TaskScheduler;

import java.util.Timer;
import java.util.TimerTask;

import codec.StringDecryptor;

/**
 * Abstract, so subclasses inherit all of this lifecycle wiring. Only one live activity is tracked,
 * through the static instance field, and each onCreate that passes the task-root check overwrites
 * it.
 */
public abstract class coSpeDelegation extends UnityPlayerActivity implements TaskDispatcher, MessageExecutor {
    /**
     * Shared by every instance of the class; onDestroy cancels and clears both this task and
     * refreshTimer whenever it gets past the task-root check.
     */
    static TimerTask refreshTask;
    static Timer refreshTimer;
    /**
     * Tag passed to every FileLogger call and to most AnalyticsHub reports in this class.
     */
    private static final String LOG_TAG = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83);
    /**
     * Assigned in onCreate only after the task-root check passes, and cleared in onDestroy only
     * when RemoteConfig.isEnabled() is true. Static callers test it for null and only log when it
     * is missing.
     */
    static coSpeDelegation instance = null;
    protected InlineEditText overlayView;
    GameGlView glSurface = null;
    /**
     * Read by createGlView: element 3 chooses the surface format and the whole array goes to
     * AttributeConfigChooser. It must be non-null by the time the deferred view-building task
     * runs.
     */
    int[] configAttributes = null;
    /**
     * postDialog sends through this handler without a null check, so it has to be assigned before
     * postDialog is called.
     */
    MainHandler messageHandler = null;
    metaModifier pendingModifier = null;
    static long timeoutMs = 166;
    macroIco extraHolder = null;
    /**
     * Holds the latest value from onWindowFocusChanged; updateFocusState reads it when it runs,
     * which may be later than when it was written.
     */
    private boolean windowFocused = false;
    private bestPoPlat layoutHelper = null;
    /**
     * While true, applyImmersiveMode returns without touching the system UI flags.
     */
    private boolean systemUiSuppressed = false;
    /**
     * Starts true and is cleared by the first updateFocusState call, so
     * frameListener.dispatchResume can be queued at most once over the activity's life.
     */
    private boolean resumePending = true;
    private EventSink eventSink;
    protected RelativeLayout baseLayout = null;
    protected RelativeLayout hudLayout = null;
    protected RelativeLayout bottomLayout = null;
    /**
     * rootView becomes the activity's content view. contentView fills it and holds the overlay,
     * the GL surface and the three relative layouts, in the order they are added.
     */
    protected DelayedFrameLayout rootView = null;
    protected DelayedFrameLayout contentView = null;
    protected globEnd frameListener = null;

    /**
     * Returns false when Build.PRODUCT is null. Otherwise it returns true if the product equals
     * the first configured string or contains either of the other two. Build.MODEL is read but has
     * no effect on the result.
     */
    private static boolean isEmulatorDevice() {
        String buildModel = Build.MODEL;
        String product = Build.PRODUCT;
        return product != null &&
                (product.equals(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83)) ||
                        product.contains(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83)) ||
                        product.contains(StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{})));
    }

    /**
     * Synchronized on the class, like formSequential. When no activity exists it only logs;
     * otherwise the view reset runs on the UI thread.
     */
    public static synchronized void reMaintainInit() {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        if (instance == null) {
            FileLogger.info(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
            return;
        }
        // Cleared before the reset is posted. onPause, onResume and onWindowFocusChanged return
        // early while running is true, so they go back to their normal paths from here on.
        programmerExport.running = false;
        instance.runOnUiThread(new PlayerViewResetter());
    }

    /**
     * Posts UnityStartupRunnable to the UI thread of the current activity, or only logs when there
     * is none.
     */
    public static synchronized void formSequential() {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        if (instance == null) {
            FileLogger.info(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        } else {
            instance.runOnUiThread(new UnityStartupRunnable());
        }
    }

    /**
     * Not synchronized, unlike the two methods above. The value is carried into a FloatSettingTask
     * that runs on the UI thread.
     */
    public static void applyFloatSetting(float progressValue) {
        if (instance == null) {
            FileLogger.info(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        } else {
            instance.runOnUiThread(new FloatSettingTask(progressValue));
        }
    }

    /**
     * Returns null before the first accepted onCreate, and after an onDestroy that ran with
     * RemoteConfig enabled.
     */
    public static Context getCurrentActivity() {
        return instance;
    }

    public void setEventSink(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    /**
     * Called from the deferred view-building task. It creates the GL view, picks its pixel format
     * and EGL config from configAttributes, and may switch one option off based on a string
     * resource.
     */
    public GameGlView createGlView() {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        GameGlView result = new GameGlView(this);
        // For example, a value of 8 at index 3 makes the holder translucent, while 0 leaves the
        // format unchanged.
        if (configAttributes[3] > 0) {
            result.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        result.setEGLConfigChooser(new AttributeConfigChooser(configAttributes));
        String expectedValue = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83);
        String configuredValue = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        // A null resource value makes equals return false, so the option keeps its default.
        if (expectedValue.equals(configuredValue)) {
            result.setOptionEnabled(false);
        }
        return result;
    }

    /**
     * Mirrors resumeUnity in reverse. The GL view is paused only if the deferred task has already
     * created it, and programmerExport is told last.
     */
    protected void pauseUnity() {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        seGame.releaseFocus(this);
        iteratorBi.unregisterBatteryReceiver(this);
        iteratorBi.disableStreamAndSymbol();
        GameGlView glView = this.glSurface;
        if (glView != null) {
            glView.onPause();
        }
        programmerExport.onPause(this);
    }

    protected void applyImmersiveMode() {
        if (this.systemUiSuppressed) {
            return;
        }
        try {
            // Sticky immersive fullscreen: hides status and navigation bars
            int visibility = 5894;
            // 5894 is the sum LAYOUT_STABLE 256 + HIDE_NAVIGATION 2 + FULLSCREEN 4 +
            // LAYOUT_HIDE_NAVIGATION 512 + LAYOUT_FULLSCREEN 1024 + IMMERSIVE_STICKY 4096. A null
            // window or decor view is logged rather than thrown.
            getWindow().getDecorView().setSystemUiVisibility(visibility);
        } catch (NullPointerException e) {
            FileLogger.info(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83), e);
        }
    }

    /**
     * Safe to call from any thread because SystemUiToggle runs on the UI thread;
     * setSystemUiSuppressed writes the field directly on the caller's thread.
     */
    public void postSystemUiSuppressed(boolean suppressSystemUi) {
        runOnUiThread(new SystemUiToggle(this, suppressSystemUi));
    }

    public void setSystemUiSuppressed(boolean suppressSystemUi) {
        this.systemUiSuppressed = suppressSystemUi;
    }

    public GameGlView getGlSurface() {
        return this.glSurface;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}) + requestCode
                + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}) + resultCode);
        // The listeners from iteratorBi see the result first, then programmerExport, and the Unity
        // base class last.
        for (PreferenceManager.OnActivityResultListener listener : iteratorBi.getActivityListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        programmerExport.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        // When this activity is not the root of its task, it finishes before instance is replaced,
        // so static callers keep reaching the activity that is already running.
        if (!isTaskRoot()) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                    StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
            finish();
            FileLogger.error(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
            return;
        }
        // From API 28, layoutInDisplayCutoutMode NEVER keeps the window out of the display cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                    StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(params);
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                    StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        }
        // Set before programmerExport.setActivity, setExecutor and onCreate, which receive it, and
        // before createViews, whose deferred task reads coSpeDelegation.instance.
        instance = this;
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        programmerExport.setActivity(instance);
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        applyImmersiveMode();
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        programmerExport.setExecutor(instance);
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        programmerExport.onCreate(instance, savedInstanceState);
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(),
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}),
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        // Queued before createViews queues its own view-building task.
        TaskScheduler.enqueueFlagged(new StartupTask(this), 20, true);
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        createViews();
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        // Pan mode shifts the window so a focused text field stays visible, and the volume keys
        // control the music stream.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), LOG_TAG,
                StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
    }

    @Override
    protected void onDestroy() {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        // A duplicate activity rejected in onCreate never set instance or the views, so it only
        // calls super.
        if (!isTaskRoot()) {
            super.onDestroy();
            return;
        }
        // With the remote flag on, the GL surface is taken apart: the EGL context is no longer
        // kept across pause, the view is paused, it is removed as a holder callback, its Surface
        // is released and the reference is dropped.
        if (RemoteConfig.isEnabled()) {
            if (this.glSurface != null) {
                this.glSurface.setPreserveEGLContextOnPause(false);
                this.glSurface.onPause();
                if (this.glSurface.getHolder() != null) {
                    this.glSurface.getHolder().removeCallback(getGlSurface());
                    if (this.glSurface.getHolder().getSurface() != null) {
                        this.glSurface.getHolder().getSurface().release();
                    }
                }
                this.glSurface = null;
            }
        }
        super.onDestroy();
        // These three calls and the timer cancellations run whether or not RemoteConfig is
        // enabled.
        linkSo.handRoutine();
        programmerExport.resetState(this);
        TaskScheduler.getInstance().reset();
        // When the flag is off, instance and the view fields keep their values after destroy.
        if (RemoteConfig.isEnabled()) {
            if (this.rootView != null) {
                this.rootView.removeAllViews();
                this.rootView = null;
            }
            if (this.baseLayout != null) {
                this.baseLayout.removeAllViews();
                this.baseLayout = null;
            }
            if (this.bottomLayout != null) {
                this.bottomLayout.removeAllViews();
                this.bottomLayout = null;
            }
            if (this.contentView != null) {
                this.contentView.removeAllViews();
                this.contentView = null;
            }
            instance = null;
        }
        if (coSpeDelegation.refreshTimer != null) {
            coSpeDelegation.refreshTimer.cancel();
            coSpeDelegation.refreshTimer = null;
        }
        if (coSpeDelegation.refreshTask != null) {
            coSpeDelegation.refreshTask.cancel();
            coSpeDelegation.refreshTask = null;
        }
    }

    /**
     * The scheduler is paused on every call, even while programmerExport.running is true. When the
     * queue is empty pauseUnity runs at once; otherwise it is enqueued behind the pending work.
     */
    @Override
    protected void onPause() {
        super.onPause();
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        TaskScheduler.getInstance().pause();
        if (programmerExport.running) {
            return;
        }
        if (TaskScheduler.isQueueEmpty()) {
            FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
            pauseUnity();
        } else {
            FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
            TaskScheduler.enqueueFlagged(new Runnable() {
                @Override
                public void run() {
                    pauseUnity();
                }
            }, 1000, false);
        }
    }

    /**
     * Mirrors onPause, but the deferred resumeUnity goes through enqueueWithFlags with different
     * arguments.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        TaskScheduler.getInstance().resume();
        if (programmerExport.running) {
            return;
        }
        if (TaskScheduler.isQueueEmpty()) {
            FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
            resumeUnity();
        } else {
            FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
            TaskScheduler.enqueueWithFlags(new Runnable() {
                @Override
                public void run() {
                    resumeUnity();
                }
            }, 70, false, true);
        }
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // After onDestroy has cleared instance, the unload event only logs.
        if (instance == null) {
            FileLogger.info(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
            return;
        }
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // hudLayout is non-null only once the deferred view-building task has run. The
                // block takes away the player's focus, pauses it, and hides the player, the HUD
                // layer and each child of the player.
                if (coSpeDelegation.instance.hudLayout != null) {
                    enumFlexibility.forImmutable();
                    FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}),
                            StringDecryptor.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
                    coSpeDelegation.instance.mUnityPlayer.windowFocusChanged(false);
                    coSpeDelegation.instance.mUnityPlayer.pause();
                    coSpeDelegation.instance.mUnityPlayer.setVisibility(View.GONE);
                    coSpeDelegation.instance.hudLayout.setVisibility(View.GONE);
                    for (int i = 0; i < coSpeDelegation.instance.mUnityPlayer.getChildCount(); i++) {
                        coSpeDelegation.instance.mUnityPlayer.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}) + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        if (programmerExport.running) {
            return;
        }
        // Stored before the queue check. A deferred updateFocusState therefore reads the focus
        // value current when it runs, not the one from this call.
        this.windowFocused = hasFocus;
        if (TaskScheduler.isQueueEmpty()) {
            updateFocusState();
        } else {
            TaskScheduler.enqueueWithFlags(new Runnable() {
                @Override
                public void run() {
                    updateFocusState();
                }
            }, 90, false, true);
        }
    }

    /**
     * Also called from resumeUnity. With focus it clears resumePending, reapplies immersive mode,
     * enables iteratorBi's stream and resumes the GL view if one exists.
     */
    private void updateFocusState() {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
        if (this.windowFocused) {
            FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -83, new byte[]{}, new byte[]{}));
            this.resumePending = false;
            applyImmersiveMode();
            iteratorBi.enableStreamAndSymbol();
            if (this.glSurface != null) {
                this.glSurface.onResume();
            }
        }
        // For example, if resumeUnity runs while a dialog still holds focus, resumePending goes
        // from true to false and dispatchResume is queued on the GL thread. A later call with
        // focus only does the focused steps above.
        if (this.resumePending && !this.windowFocused) {
            this.resumePending = false;
            FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
            runOnWorker(new Runnable() {
                @Override
                public void run() {
                    frameListener.dispatchResume();
                }
            });
        }
    }

    /**
     * Work goes onto the GL thread through queueEvent. While glSurface is null, before the
     * deferred task runs or after teardown, the runnable is dropped without any signal.
     */
    @Override
    public void runOnWorker(Runnable runnable) {
        if (this.glSurface != null) {
            this.glSurface.queueEvent(runnable);
        }
    }

    @Override
    public void post(Runnable runnable) {
        runOnWorker(runnable);
    }

    public void runOnActivity(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * what is 1 and the name/value pair travels as msg.obj, so messageHandler has to recognise
     * both.
     */
    @Override
    public void postDialog(String name, String value) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = new NameValueMessage(name, value);
        this.messageHandler.sendMessage(msg);
    }

    /**
     * Builds rootView and contentView at once and sets rootView as the content view. The overlay,
     * GL surface and layers come later from a scheduler task, and the scheduler is started if
     * needed once the loading screen reports it has loaded.
     */
    public void createViews() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootView = new DelayedFrameLayout(this);
        this.rootView.setLayoutParams(layoutParams);
        this.contentView = new DelayedFrameLayout(this);
        // Index 0 puts contentView beneath anything the loading screen later adds to rootView.
        this.rootView.addView(this.contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.extraHolder = new macroIco(this.contentView);
        // On API 35 and above both frames fit system windows, so their content is inset away from
        // the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.rootView.setFitsSystemWindows(true);
            this.contentView.setFitsSystemWindows(true);
        }
        TaskScheduler.enqueueWithFlags(new Runnable() {
            @Override
            public void run() {
                // Children are added in order: overlay, GL surface, then the base, HUD and bottom
                // layers, and later children draw above earlier ones. The overlay is INVISIBLE, so
                // it still takes part in layout.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                overlayView = new InlineEditText(coSpeDelegation.instance);
                overlayView.setLayoutParams(layoutParams);
                overlayView.setVisibility(View.INVISIBLE);
                contentView.addView(overlayView);
                glSurface = createGlView();
                contentView.addView(glSurface);
                frameListener = new globEnd();
                // The frame listener has to exist before updateFocusState can queue dispatchResume
                // on it.
                glSurface.setFrameListener(frameListener);
                glSurface.attachEditText(overlayView);
                ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                baseLayout = new RelativeLayout(coSpeDelegation.instance);
                hudLayout = new RelativeLayout(coSpeDelegation.instance);
                bottomLayout = new RelativeLayout(coSpeDelegation.instance);
                // programmerExport receives the bottom layer, which is the topmost of the three.
                programmerExport.setRootLayout(bottomLayout);
                baseLayout.setLayoutParams(viewLayoutParams);
                hudLayout.setLayoutParams(viewLayoutParams);
                bottomLayout.setLayoutParams(viewLayoutParams);
                layoutHelper = new bestPoPlat(coSpeDelegation.instance, baseLayout);
                contentView.addView(coSpeDelegation.instance.baseLayout);
                contentView.addView(coSpeDelegation.instance.hudLayout);
                contentView.addView(coSpeDelegation.instance.bottomLayout);
            }
        }, 30, true, true);
        // The callback starts the scheduler only if it is not already running, so calling it again
        // is harmless.
        programmerExport.showLoading(rootView, new LoadingCallback() {
            @Override
            public void onLoaded() {
                if (!TaskScheduler.getInstance().isRunning()) {
                    TaskScheduler.getInstance().start();
                }
            }
        });
        // Runs straight away, so the screen shows rootView and the loading UI before any GL
        // content exists.
        setContentView(rootView);
    }

    /**
     * Mirrors pauseUnity. It requests focus and registers the battery receiver, then
     * updateFocusState decides whether to resume the GL view or queue dispatchResume.
     */
    protected void resumeUnity() {
        FileLogger.verbose(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
        seGame.requestFocus(this);
        iteratorBi.registerBatteryReceiver(this);
        applyImmersiveMode();
        updateFocusState();
        programmerExport.onResume(this);
    }

    protected void loadNativeLibrary() {
        try {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(),
                    StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}),
                    StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
            // The library name takes two lookups. A key is built from a configured prefix plus the
            // package name, and the value found under it is used as a second key.
            String libName = resoHead.getStringResource(resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83) + getPackageName()));
            // Fall back to the library name declared in the manifest meta-data
            if (StringUtils.isBlank(libName)) {
                // A missing meta-data bundle or key shows up as an exception, or as a null name
                // that makes loadLibrary throw, and the catch below only logs it.
                libName = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData
                        .getString(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}));
            }
            // UnsatisfiedLinkError is an Error rather than an Exception, so the catch below does
            // not handle it.
            System.loadLibrary(libName);
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(),
                    StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -83, new byte[]{}),
                    StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83));
        } catch (Exception e) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -83), e.getMessage());
        }
        // Runs after any caught exception too, so the flag does not show whether the library
        // actually loaded.
        iteratorBi.setStateFlag(true);
    }

    /**
     * Implemented in native code, so calling it needs the library that loadNativeLibrary loads.
     */
    static native int[] heaTa();
}
