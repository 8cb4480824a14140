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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import evreLix.popIllinois.deleInitialization.ShadowAudioProperties;
import evreLix.popIllinois.deleInitialization.ShadowHiddenColor;
import evreLix.popIllinois.deleInitialization.ShadowHostNatives;
import evreLix.popIllinois.deleInitialization.coSpeDelegation;
import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.billing.GameNativesShadow;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.flashMouse.SplashActivity;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;
import obteVex.intChe.coInlineImmu.taskqueue.TaskScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
        ShadowHostNatives.AudioFocus.class, ShadowHostNatives.Flags.class, ShadowAudioProperties.class,
        ShadowHiddenColor.class, GameNativesShadow.class},
        instrumentedPackages = {"evreLix.popIllinois.deleInitialization", "sdk.core.ui", "obteVex.guardRvalue.designCover"})
public class MainActivityTest {
    /** The ads config the game hands in: one adapter, this test's recording one, for format 3. */
    private static final String AD_CONFIG = "{\"" + RecordingAdapter.class.getName() + "\":{\"3\":\"unit-3\"}}";

    /** An ad adapter that keeps which registry lifecycle calls reached it. */
    public static class RecordingAdapter extends AdLoader {
        static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        static RecordingAdapter last;

        public RecordingAdapter(Activity activity, int format) {
            super(activity, format);
            last = this;
        }

        @Override
        public String buildUrl() {
            return "recording";
        }

        @Override
        public void loadInterstitial(Activity activity) {
        }

        @Override
        public void onStart() {
            calls.add("onStart");
        }

        @Override
        public void refresh() {
            calls.add("refresh");
        }

        @Override
        public void loadAd() {
            calls.add("loadAd");
        }

        @Override
        public void onStop() {
            calls.add("onStop");
        }

        @Override
        public void destroy() {
            calls.add("destroy");
        }

        @Override
        public void bindActivity(Activity activity) {
            calls.add("bindActivity");
            this.activity = activity;
        }
    }

    /** Keeps the status of System.exit calls and refuses them, so the test JVM lives on. */
    static class ExitTrap extends SecurityManager {
        final List<Integer> statuses = new ArrayList<>();

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            statuses.add(status);
            throw new SecurityException("exit " + status);
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        RecordingAdapter.calls.clear();
        RecordingAdapter.last = null;
        symbolDatabaseBorder.loaders.clear();
        bytDemarshal.namespacePri(AD_CONFIG);
    }

    @After
    public void tearDown() {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        symbolDatabaseBorder.loaders.clear();
        bytDemarshal.loadJson(null);
    }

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
        runUntil(() -> activity.bottomLayout != null && TaskScheduler.isQueueEmpty() && RecordingAdapter.last != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        start(new Intent(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void launcherIntentStartsMainActivityWhichShowsTheUnityPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        Intent byAction = new Intent(forwarded.getAction()).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo info = app.getPackageManager().resolveActivity(byAction, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        start(forwarded);
        coSpeDelegation.formSequential();   // the game, once loaded, asks for its player view
        runUntil(() -> activity.mUnityPlayer != null && activity.mUnityPlayer.isShown());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.mUnityPlayer.getVisibility());
    }

    @Test
    public void startUpStepsRunConfigConsoleBillingAndAdRegistry() {
        start();

        // config file check: the flag it sets from the log directory and first-launch time
        assertTrue(ConfigStore.getFlag("", false));
        // console and ad registry: the registry runs for this activity with the adapter the game's config names
        assertSame(activity, symbolDatabaseBorder.currentActivity);
        assertSame(RecordingAdapter.last, symbolDatabaseBorder.loaders.get("recording"));
        assertSame(activity, RecordingAdapter.last.activity);
        assertTrue(RecordingAdapter.calls.contains("onStart"));
        // billing is ready: when the game starts it, billing connects instead of reporting an error
        forwardCaDestroy.arrayManipulatorEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, forwardCaDestroy.activity);
        assertNotNull(forwardCaDestroy.billingHelper);
    }

    @Test
    public void lifecycleReachesTheAdRegistryAndBillingInTheCodesOrder() {
        start();
        ShadowActivityManagerHelper.setBackground(activity);
        RecordingAdapter.calls.clear();

        controller.pause();
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));   // the background check after onStop
        controller.restart();
        controller.resume();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertEquals(List.of("loadAd", "onStop", "bindActivity", "onStart", "refresh", "loadAd", "onStop", "destroy"),
                RecordingAdapter.calls);
        // destroy released billing
        assertNull(forwardCaDestroy.productIds);
        assertFalse(forwardCaDestroy.initialized);
    }

    @Test
    public void restartWhileTheAppStayedInFrontKeepsTheAdaptersBinding() {
        start();
        RecordingAdapter.calls.clear();

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        controller.restart();

        assertFalse(RecordingAdapter.calls.contains("bindActivity"));
        assertTrue(RecordingAdapter.calls.contains("onStart"));
    }

    private AlertDialog pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backShowsTheExitDialogWhoseNegativeButtonStays() {
        start();
        AlertDialog dialog = pressBack();
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogsPositiveButtonFinishesTheAppAndExitsTheProcess() {
        start();
        AlertDialog dialog = pressBack();
        ExitTrap trap = new ExitTrap();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(trap);
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException refused) {
            // the refused exit ends the click
        } finally {
            System.setSecurityManager(before);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Integer.valueOf(0), trap.statuses.get(0));
    }

    @Test
    public void activityResultPassesBillingAndReachesTheHostOnce() {
        start();
        List<Integer> seen = new ArrayList<>();
        android.preference.PreferenceManager.OnActivityResultListener listener = (requestCode, resultCode, data) -> {
            seen.add(requestCode);
            return true;
        };
        iteratorBi.addActivityListener(listener);
        try {
            Intent request = new Intent(Intent.ACTION_PICK);
            activity.startActivityForResult(request, 7);
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        } finally {
            iteratorBi.getActivityListeners().remove(listener);
        }

        assertEquals(List.of(7), seen);
    }

    /** Marks the app's process as no longer in the foreground, as when the user leaves it. */
    static class ShadowActivityManagerHelper {
        static void setBackground(Activity activity) {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                    activity.getPackageName(), android.os.Process.myPid(), null);
            info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
        }
    }
}
