/*
 * Drives specOperandCursor's static entry points against CursorAdapter stubs held in
 * symbolDatabaseBorder.loaders. After idling the main looper, each test checks which adapter had
 * onShowAd called. An adapter's state comes from holds (loaded, floor price, placement), fastKind,
 * pending and failedLoad. Cooldown and pause are passed by shifting AdLoader's static start times
 * back instead of waiting. reset runs before and after each test because the registry, remote
 * config, the cursor's lengths and flags, and AdLoader's timestamps are all static.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.ads.loader.AdLoader;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The "rvalue" cursor: the game's calls show the best-scored ready adapter, held back by the cooldown and pause. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CursorShowTest {
    private Activity activity;

    /** An adapter of the cursor; the test says what it holds. */
    static class CursorAdapter extends AdLoader {
        /**
         * fastKind answers isAutoClosed and pending answers isPending; shows, loads and checks
         * count onShowAd, loadInterstitial and onResume.
         */
        boolean fastKind;
        boolean pending;
        int shows;
        int loads;
        int checks;

        CursorAdapter(Activity activity, int format) {
            super(activity, format);
        }

        @Override
        public String buildUrl() {
            return "cursor" + format;
        }

        @Override
        public void loadInterstitial(Activity activity) {
            loads++;
        }

        @Override
        public boolean isAutoClosed() {
            return fastKind;
        }

        @Override
        public boolean isPending() {
            return pending;
        }

        @Override
        protected void onShowAd() {
            shows++;
        }

        @Override
        protected void onResume() {
            checks++;
        }

        /**
         * Marks the ad as loaded with the floor price and placement the cursor scores; a null
         * placement names none.
         */
        void holds(double price, String placement) {
            adLoaded = true;
            floorPrice = price;
            floorPlacement = placement;
        }

        /**
         * Goes through recordFailure, so getFailCount rises by one each call.
         */
        void failedLoad() {
            recordFailure();
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        symbolDatabaseBorder.currentActivity = activity;
        reset();
    }

    @After
    public void tearDown() {
        reset();
    }

    /** No adapters, no config, no cooldown or pause: what the cursor holds between runs. */
    private static void reset() {
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.initialized = false;
        symbolDatabaseBorder.enabled = false;   // the game set no priorities: every adapter takes part
        bytDemarshal.loadJson("");
        // Both lengths are in seconds, as the tests show: contAppl(30) is passed by a 31 000 ms
        // shift and linRetOnli(60) by a 61 000 ms shift; zero turns pause and cooldown off.
        specOperandCursor.contAppl(0);
        specOperandCursor.linRetOnli(0);
        specOperandCursor.wasReset = true;
        specOperandCursor.rvalueModifierPending = false;
        specOperandCursor.escapeResoPending = false;
        // Zero start times mean no cooldown or pause has begun.
        AdLoader.cooldownStartMillis = 0;
        AdLoader.lastPauseMillis = 0;
        AdLoader.flagA = false;
    }

    private CursorAdapter add(int format) {
        CursorAdapter adapter = new CursorAdapter(activity, format);
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        return adapter;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheBestScoredReadyAdapter() {
        // Prices 1.0, 3.0 and 9.0, but the 9.0 adapter is not loaded, so best at 3.0 should win.
        CursorAdapter low = add(1);
        low.holds(1.0, null);
        CursorAdapter best = add(2);
        best.holds(3.0, null);
        CursorAdapter notLoaded = add(3);
        notLoaded.holds(9.0, null);
        notLoaded.adLoaded = false;

        specOperandCursor.smartReReso();
        idle();

        assertEquals(1, best.shows);
        assertEquals(0, low.shows);
        assertEquals(0, notLoaded.shows);
        // The shown adapter's floor price drops to 0.0 while the one not shown keeps 1.0.
        assertEquals(0.0, best.getFloorPrice(), 0.0);
        assertEquals(1.0, low.getFloorPrice(), 0.0);
    }

    @Test
    public void fastShowCallShowsTheAdapterReadyForIt() {
        CursorAdapter other = add(1);
        other.holds(5.0, null);
        CursorAdapter fast = add(2);
        // One adapter holds a loaded ad at 5.0, yet hasReadyEntry is false until an adapter is
        // fastKind.
        assertFalse(specOperandCursor.hasReadyEntry());

        fast.fastKind = true;
        assertTrue(specOperandCursor.hasReadyEntry());
        // The fast call shows the fastKind adapter even though the other holds a higher price.
        specOperandCursor.runFastCheck();
        idle();

        assertEquals(1, fast.shows);
        assertEquals(0, other.shows);
    }

    @Test
    public void fullScreenAdClosedHandsOnToTheCursorWhichShowsTheNextBest() {
        specOperandCursor.rvalueModifier();   // the cursor's init sets its "ad closed" callbacks on the base
        idle();
        CursorAdapter shown = add(2);
        shown.holds(1.0, null);
        // Marks shown as the adapter with an open full-screen ad; the result below arrives with
        // the same 0 and 2.
        shown.reportOutcome(activity, 0, 2, "");
        CursorAdapter next = add(1);
        next.holds(3.0, null);
        assertEquals(0, next.shows);

        shown.handleActivityResult(activity, 0, 2);
        idle();

        // The result on the shown adapter passes on to the cursor, which picks next at 3.0.
        assertEquals(1, next.shows);
    }

    @Test
    public void cooldownTheGameSetKeepsTheNextShowBack() {
        CursorAdapter adapter = add(1);
        adapter.holds(2.0, null);
        adapter.pending = true;
        adapter.setSwitchedOn(true);
        specOperandCursor.rvalueModifier();
        // A 60 s cooldown with the adapter pending and switched on: hyperlinkBuLocal is false and
        // the start call shows nothing.
        specOperandCursor.linRetOnli(60);

        assertFalse(specOperandCursor.hyperlinkBuLocal());
        specOperandCursor.smartReReso();
        idle();
        assertEquals(0, adapter.shows);

        // 61 000 ms back puts the start 1 s past the 60 s length, so one show goes through.
        AdLoader.cooldownStartMillis -= 61_000;
        assertTrue(specOperandCursor.hyperlinkBuLocal());
        specOperandCursor.smartReReso();
        idle();
        assertEquals(1, adapter.shows);

        // Reloading does not reopen the gate: the show restarted the cooldown, so the next one
        // waits another 60 s.
        adapter.holds(2.0, null);
        assertFalse(specOperandCursor.hyperlinkBuLocal());
        specOperandCursor.smartReReso();
        idle();
        assertEquals(1, adapter.shows);
    }

    @Test
    public void pauseTheGameSetKeepsTheShowBack() {
        CursorAdapter adapter = add(1);
        adapter.holds(2.0, null);
        // facilitySettPri marks the pause start, and contAppl(30) makes the pause 30 s; a 31 000
        // ms shift ends it.
        specOperandCursor.facilitySettPri();
        specOperandCursor.contAppl(30);

        specOperandCursor.smartReReso();
        idle();
        assertEquals(0, adapter.shows);

        AdLoader.lastPauseMillis -= 31_000;
        specOperandCursor.smartReReso();
        idle();
        assertEquals(1, adapter.shows);
    }

    @Test
    public void priorityPlacementWithoutPriceWinsOverAPricedAdapter() {
        // every hidden setting key reads as "": this switches the rules on and names the priority placement
        bytDemarshal.loadJson("{\"\":\"TRUE\"}");
        // A price of 50.0 loses to 0.0 when the cheaper adapter sits on the placement the config
        // names.
        CursorAdapter priced = add(1);
        priced.holds(50.0, "other");
        CursorAdapter placed = add(2);
        placed.holds(0.0, "true");

        specOperandCursor.smartReReso();
        idle();

        assertEquals(1, placed.shows);
        assertEquals(0, priced.shows);
    }

    @Test
    public void startResetsAdaptersWhoseFailuresReachedTheLimit() {
        // Three failures against one: the first adapter's count returns to 0 with one fresh load,
        // the second keeps 1 and no load, so the limit is above one and at most three.
        CursorAdapter failing = add(1);
        failing.failedLoad();
        failing.failedLoad();
        failing.failedLoad();
        CursorAdapter once = add(2);
        once.failedLoad();

        specOperandCursor.smartReReso();
        idle();

        assertEquals(0, failing.getFailCount());
        assertEquals(1, failing.loads);
        assertEquals(1, once.getFailCount());
        assertEquals(0, once.loads);
    }

    @Test
    public void resumeWaitsForTheRegistryThenEachAdapterChecksItsAd() {
        CursorAdapter adapter = add(1);

        // After 1 s with the registry not initialised, the resume has done nothing and its flag is
        // still false.
        specOperandCursor.escapeContReso();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(specOperandCursor.escapeResoPending);
        assertEquals(0, adapter.checks);

        // Once the registry is up, the next 1 s poll sets the flag and calls onResume once on each
        // adapter.
        symbolDatabaseBorder.initialized = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(specOperandCursor.escapeResoPending);
        assertEquals(1, adapter.checks);
    }
}
