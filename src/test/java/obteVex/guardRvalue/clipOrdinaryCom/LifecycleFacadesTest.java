/*
 * Calls integrateHash's static lifecycle entry points, some from a separate thread as the game
 * would. Then checks what reached the Interstitial stubs and what ShadowGameNatives recorded as
 * sent to the game by lifetimeHanPar.processCounter. The shadow stands in for the game's native
 * calls in the instrumented package, programmerExport's executor runs tasks inline, and
 * main-looper time moves through idle(millis). setUp clears the registry, the last failure time
 * and the recorded messages, and loads an empty remote config.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.loader.AdLoader;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.ShadowGameNatives;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The game's per-module lifecycle calls on integrateHash and lifetimeHanPar, down to the adapters and the game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowGameNatives.class,
        instrumentedPackages = {"obteVex.intChe.coInlineImmu"})
public class LifecycleFacadesTest {
    private Activity activity;

    /** An interstitial network adapter: it answers whether it can show, and records loads and shows. */
    public static class Interstitial extends AdLoader {
        /**
         * canShow answers canShowReward; calls records "load" and "show" in order, so a test
         * compares whole sequences.
         */
        boolean canShow;
        final List<String> calls = new ArrayList<>();

        public Interstitial(Activity activity, int format) {
            super(activity, format);
        }

        @Override
        public String buildUrl() {
            return "net" + format;
        }

        @Override
        public void loadInterstitial(Activity activity) {
            calls.add("load");
        }

        @Override
        public boolean canShowReward(Activity activity) {
            return canShow;
        }

        /**
         * Binding an activity is recorded as the show.
         */
        @Override
        protected void onBindActivity(Activity activity) {
            calls.add("show");
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        // Runnable::run makes work handed to programmerExport finish inside the call that hands it
        // over.
        programmerExport.setExecutor(Runnable::run);
        ShadowGameNatives.sent.clear();
        // no config handed in: every setting name is a hidden string (""), its cached value empty
        bytDemarshal.loadJson("");
        RemoteConfig.putCached("", "");
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.enabled = false;   // the game set no priorities: every adapter takes part
        symbolDatabaseBorder.currentActivity = activity;
        // A failure time of 0 puts no recent failed load in force, so shows are not held; one test
        // sets it to now to hold them.
        AdLoader.lastFailTime = 0;
    }

    @After
    public void tearDown() {
        symbolDatabaseBorder.loaders.clear();
        AdLoader.lastFailTime = 0;
    }

    /** Made with the (Activity, int) constructor the registry uses and registered under its key. */
    private Interstitial register(int format) throws Exception {
        Interstitial adapter = new Interstitial(activity, format);
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        return adapter;
    }

    /** The game calls in from its own thread. */
    private static void fromGameThread(Runnable call) throws InterruptedException {
        // join waits for the game thread to end, so whatever it posted to the main looper is
        // queued before the test idles.
        Thread game = new Thread(call);
        game.start();
        game.join();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void createFromTheGameThreadLoadsTheAvailableAdaptersForTheGameActivity() throws Exception {
        Interstitial available = register(2);
        available.adLoaded = true;
        Interstitial unavailable = register(3);
        // the game set priorities: only adapters that hold an ad take part
        AdRegistryLifecycleTest.gameSetsPriorities(Map.of(available.buildUrl(), 1, unavailable.buildUrl(), 1));
        // With no current activity, the create call takes the running activity, binds the
        // available adapter to it and stores it on the registry.
        symbolDatabaseBorder.currentActivity = null;   // the registry has no activity yet: the top one is taken

        fromGameThread(integrateHash::rvalueModifier);
        idle(10);

        assertEquals(List.of("load"), available.calls);
        assertSame(activity, available.activity);
        assertTrue(unavailable.calls.isEmpty());
        assertSame(activity, symbolDatabaseBorder.currentActivity);
    }

    @Test
    public void resumeFromTheGameThreadLoadsEveryAdapterAfterASecond() throws Exception {
        Interstitial first = register(2);
        Interstitial second = register(3);

        fromGameThread(integrateHash::escapeContReso);
        // At 900 ms nothing has loaded; 200 ms more passes the one-second mark, and each adapter
        // loads once.
        idle(900);
        assertTrue(first.calls.isEmpty());
        idle(200);

        assertEquals(List.of("load"), first.calls);
        assertEquals(List.of("load"), second.calls);
    }

    @Test
    public void startReloadsAllAndShowsTheAdapterThatCanShow() throws Exception {
        Interstitial waiting = register(2);
        Interstitial ready = register(3);
        ready.canShow = true;

        integrateHash.smartReReso();
        // Every adapter reloads, and only the one that can show follows its load with a show
        // within 3 s.
        idle(3000);

        assertEquals(List.of("load", "show"), ready.calls);
        assertEquals(List.of("load"), waiting.calls);
    }

    @Test
    public void startWithinTheCooldownAfterAFailedLoadShowsNothing() throws Exception {
        Interstitial ready = register(2);
        ready.canShow = true;
        // A failure just now keeps the start call from showing, though the reload still runs.
        AdLoader.lastFailTime = System.currentTimeMillis();

        integrateHash.smartReReso();
        idle(3000);

        assertEquals(List.of("load"), ready.calls);
    }

    @Test
    public void readyAskReloadsFailedOutAdaptersAndCountsOnlyAvailableOnes() throws Exception {
        Interstitial adapter = register(2);
        adapter.canShow = true;
        Interstitial failedOut = register(3);
        // the game set priorities: only adapters that hold an ad count
        AdRegistryLifecycleTest.gameSetsPriorities(Map.of(adapter.buildUrl(), 1, failedOut.buildUrl(), 1));
        // Setting the retry limit to the maximum makes failedOut failed out; the ready ask resets
        // its count to 0 and starts one load.
        failedOut.setRetryLimit(failedOut.getMaxRetries());

        // False even though adapter can show: with priorities set, only adLoaded counts, as the
        // true result after it proves.
        assertFalse(integrateHash.funcSchedulerTarget());
        assertEquals(0, failedOut.getFailCount());
        assertEquals(List.of("load"), failedOut.calls);

        adapter.adLoaded = true;
        assertTrue(integrateHash.funcSchedulerTarget());
    }

    @Test
    public void counterWithoutLimitIsSentToTheGame() {
        // Limit 0: the message joins the prefix, the title and the first value 3 into
        // "preExpressionDelegation::title:3".
        lifetimeHanPar.processCounter(3, 10, 0, "pref", "file", "title");

        assertEquals(List.of("preExpressionDelegation::title:3"), ShadowGameNatives.sent);
    }

    @Test
    public void counterWithALimitIsNotAdvancedWithoutItsStoredCheckValue() {
        // Limit 5 with no stored check value sends nothing.
        lifetimeHanPar.processCounter(3, 10, 5, "pref", "file", "title");

        assertTrue(ShadowGameNatives.sent.isEmpty());
    }
}
