/*
 * Starts MainActivity through Robolectric with the listed shadows and checks what reaches the ad
 * registry, billing, the exit dialog and the game's message list. Each test first clears the
 * static state the sandbox keeps between tests. It then starts the activity and uses runUntil to
 * wait until symbolDatabaseBorder tracks the activity and the TaskScheduler queue is empty. Only
 * after that does it put a RecordingAdapter into the static loaders map, so the adapter records
 * only the lifecycle calls the test drives. Those recorded calls are compared as exact ordered
 * lists.
 */
package obteVex.guardRvalue.designCover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.tenjin.android.TenjinSDK;

import evreLix.popIllinois.deleInitialization.ShadowHiddenColor;
import evreLix.popIllinois.deleInitialization.ShadowHostNatives;
import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.ExitTrap;
import obteVex.guardRvalue.billing.GameNativesShadow;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import client.ui.core.usage.AppRecordStore;
import obteVex.intChe.coInlineImmu.ShadowGameNatives;
import obteVex.intChe.coInlineImmu.flashMouse.SplashActivity;
import obteVex.intChe.coInlineImmu.intPseCheck.defiArRefe;
import obteVex.intChe.coInlineImmu.taskqueue.TaskScheduler;
import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.loader.AdLoader;

/**
 * The main activity (the only concrete game activity) as the launcher starts it, under the real ApplicationBase:
 * its start-up steps, its lifecycle handed on to the ad registry and billing, the back-key exit dialog and
 * activity results. The game's native side is played by the host's and billing's test shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHostNatives.Activity.class, ShadowHostNatives.Helper.class, ShadowHostNatives.Input.class,
        ShadowHostNatives.AudioFocus.class, ShadowHostNatives.Flags.class,
        ShadowHiddenColor.class, GameNativesShadow.class, ShadowGameNatives.Picker.class},
        instrumentedPackages = {"evreLix.popIllinois.deleInitialization", "sdk.core.ui", "obteVex.guardRvalue.designCover",
                "obteVex.intChe.coInlineImmu.intPseCheck"})
public class MainActivityTest {
    /** An ad adapter (the network adapters are not in the tree) that keeps which registry calls reached it. */
    static class RecordingAdapter extends AdLoader {
        /**
         * Names of the registry calls in the order they arrived; tests compare the whole list, so
         * an extra or reordered call fails the test.
         */
        final List<String> calls = new ArrayList<>();

        RecordingAdapter(Activity activity) {
            super(activity, 3);
        }

        @Override
        public String buildUrl() {
            // A fixed key, so the registry map holds exactly one entry for this adapter.
            return "recording";
        }

        @Override
        public void loadInterstitial(Activity activity) {
        }

        @Override
        public void onActivityStarted() {
            calls.add("onActivityStarted");
        }

        @Override
        public void refresh() {
            calls.add("refresh");
        }

        @Override
        public void onActivityPaused() {
            calls.add("onActivityPaused");
        }

        @Override
        public void onStop() {
            calls.add("onStop");
        }

        @Override
        public void destroy() {
            calls.add("destroy");
        }

        /**
         * Records the call first, then keeps the new activity in the inherited field, as a real
         * rebind would.
         */
        @Override
        public void bindActivity(Activity activity) {
            calls.add("bindActivity");
            this.activity = activity;
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecordingAdapter adapter;

    @Before
    public void setUp() {
        // the sandbox keeps statics from test to test: start each test from a process that has not run yet
        symbolDatabaseBorder.loaders.clear();
        // billingReady is reset through ReflectionHelpers, while billingHelper is assigned
        // directly.
        ReflectionHelpers.setStaticField(forwardCaDestroy.class, "billingReady", false);
        forwardCaDestroy.billingHelper = null;
        ReflectionHelpers.setStaticField(AppRecordStore.class, "record", null);
        ReflectionHelpers.setStaticField(defCheStatement.class, "initialized", false);
        // Both the SDK singleton and the tracker's handle are cleared, so connectCount reflects
        // only the current test's start.
        ReflectionHelpers.setStaticField(TenjinSDK.class, "instance", null);
        TenjinTracker.tenjinSdk = null;
    }

    @After
    public void tearDown() {
        // The lifecycle test has already destroyed its activity, and controller stays null if
        // start never ran; either case skips the teardown sequence.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        symbolDatabaseBorder.loaders.clear();
    }

    // Polls by advancing the main looper 50 ms at a time until done holds or a 5000 ms deadline
    // read from System.currentTimeMillis passes. It then asserts done, so a stall fails with
    // "timed out" instead of hanging.
    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the main activity as the launcher's intent does and lets its start-up queue run out. */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // Waits for two things: the registry must track this exact activity, and the start-up task
        // queue must be empty.
        runUntil(() -> symbolDatabaseBorder.currentActivity == activity && TaskScheduler.isQueueEmpty());
        // One more idle runs anything the last queued task posted.
        shadowOf(Looper.getMainLooper()).idle();
        // the registry holds one adapter from here on, as if the game's config had named one
        adapter = new RecordingAdapter(activity);
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
    }

    private void start() {
        // Intent(String) sets the action, so the default start uses the package name as its
        // action.
        start(new Intent(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void launcherIntentStartsMainActivityWhichShowsTheUnityPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // The splash activity must finish at once, set the exact UI visibility flags checked
        // below, and forward an intent that resolves to MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(5894, splash.getWindow().getDecorView().getSystemUiVisibility());
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        // Rebuilt from the forwarded action alone, plus the default category, so resolution goes
        // through the manifest's intent filters rather than a named component.
        Intent byAction = new Intent(forwarded.getAction()).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo info = app.getPackageManager().resolveActivity(byAction, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        start(forwarded);
        // The count must be exactly 1, which means a single connect during the activity's
        // start-up.
        assertEquals(1, TenjinTracker.tenjinSdk.connectCount);   // the game activity met Tenjin, which connected
        coSpeDelegation.formSequential();   // the game, once loaded, asks for its player view
        // The player view is created after the call above, so the test polls until it exists and
        // is shown.
        runUntil(() -> activity.mUnityPlayer != null && activity.mUnityPlayer.isShown());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.mUnityPlayer.getVisibility());
    }

    @Test
    public void startUpStepsRunConsoleBillingAndAdRegistry() {
        start();

        // console: the usage record is loaded; ad registry: it runs for this activity, its layouts made
        assertNotNull(AppRecordStore.getRecord());
        assertSame(activity, symbolDatabaseBorder.currentActivity);
        assertTrue(symbolDatabaseBorder.initialized);
        assertNotNull(AdLoader.getTopLayout());
        // billing is ready: when the game starts it, billing connects instead of reporting an error
        forwardCaDestroy.arrayManipulatorEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, forwardCaDestroy.activity);
        assertNotNull(forwardCaDestroy.billingHelper);
    }

    @Test
    public void lifecycleReachesTheAdRegistryAndBillingInTheCodesOrder() {
        start();
        // The process is marked cached so that the check after onStop sees the app as left, which
        // leads to the rebind on restart.
        setAppProcessImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);

        controller.pause();
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));   // the background check after onStop
        controller.restart();
        controller.resume();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        // The steps trace as follows. Pause gives onActivityPaused, stop gives onStop, restart
        // gives bindActivity then onActivityStarted, and resume gives refresh. The final pause,
        // stop and destroy give onActivityPaused, onStop and destroy.
        assertEquals(List.of("onActivityPaused", "onStop", "bindActivity", "onActivityStarted", "refresh", "onActivityPaused", "onStop", "destroy"),
                adapter.calls);
        // destroy released billing
        assertNull(forwardCaDestroy.productIds);
        assertFalse(forwardCaDestroy.initialized);
    }

    @Test
    public void restartWhileTheAppStayedInFrontDoesNotRebindTheAdapters() {
        start();
        // With the process in the foreground, restart must skip bindActivity, so onActivityStarted
        // follows onStop directly.
        setAppProcessImportance(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        controller.restart();

        assertEquals(List.of("onActivityPaused", "onStop", "onActivityStarted"), adapter.calls);
    }

    private AlertDialog pressBack() {
        // Sends only the key-down event; the dialog must already be showing after one idle.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backShowsTheExitDialogWhoseNegativeButtonStaysAndPositiveButtonExits() {
        start();
        AlertDialog dialog = pressBack();
        assertFalse(activity.isFinishing());

        // The negative button only dismisses the dialog, and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = pressBack();
        // ExitTrap is installed as the security manager so that System.exit is recorded instead of
        // ending the test JVM. A JVM that disallows setting a manager throws
        // UnsupportedOperationException, and that is turned into an AssertionError explaining why.
        ExitTrap trap = new ExitTrap();
        SecurityManager before = System.getSecurityManager();
        try {
            System.setSecurityManager(trap);
        } catch (UnsupportedOperationException e) {
            throw new AssertionError("this JVM refuses to trap System.exit (surefire passes -Djava.security.manager=allow)", e);
        }
        try {
            // The trapped exit surfaces as a RuntimeException inside the click; it is swallowed,
            // and the finally block always restores the previous manager.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException refused) {
            // the refused exit ends the click
        } finally {
            System.setSecurityManager(before);
        }

        assertTrue(activity.isFinishing());
        // The first exit status ExitTrap recorded must be 0.
        assertEquals(Integer.valueOf(0), trap.statuses.get(0));
    }

    @Test
    public void galleryResultPassesBillingAndItsPathReachesTheGameOnce() {
        start();
        // Cleared so that only messages caused by the gallery result are compared.
        ShadowGameNatives.sent.clear();
        // the gallery branch's scheme names are hidden (""), so a picked image with an empty scheme is looked up
        Uri picked = Uri.parse(":picked/1");
        // Stub cursor: moveToFirst succeeds, every column lookup gives index 0, and every string
        // read returns the same file path.
        shadowOf(activity.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "/sdcard/DCIM/shot.jpg"; }
            @Override public void close() { }
        });
        Intent request = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(request, defiArRefe.REQUEST_GALLERY);
        // Delivers RESULT_OK for the REQUEST_GALLERY request, with the picked URI as data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));

        // Exactly one message, which is how the test checks that the path reached the game only
        // once.
        assertEquals(List.of("overrideComposition:/sdcard/DCIM/shot.jpg"), ShadowGameNatives.sent);
        assertEquals("/sdcard/DCIM/shot.jpg", defiArRefe.selectedPath);
    }

    /** Sets how the system ranks the app's process: in front, or cached once the user has left the app. */
    private static void setAppProcessImportance(Activity activity, int importance) {
        // Builds one process entry for this package and pid, and replaces the shadow's process
        // list with it.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), android.os.Process.myPid(), null);
        info.importance = importance;
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
    }
}
