package obteVex.guardRvalue.clipOrdinaryCom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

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

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;
import app.ads.loader.MaxAdController;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The lifecycle entry linMeComm: start with the config the game hands in, the main activity's lifecycle, priorities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRegistryLifecycleTest {
    private static final String AD_CONFIG = "{\"app.ads.loader.MaxAdController\":{\"3\":\"unit-3\"}}";
    private Activity activity;

    /** An adapter that keeps whether its setup for the activity ran. */
    static class SetupAdapter extends AdLoader {
        final String key;
        int validations;

        SetupAdapter(Activity activity, String key) {
            super(activity, 3);
            this.key = key;
        }

        @Override
        public String buildUrl() {
            return key;
        }

        @Override
        public void loadInterstitial(Activity activity) {
        }

        @Override
        protected void finishValidation() {
            validations++;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.levelCounts = null;
        symbolDatabaseBorder.initialized = false;
        bytDemarshal.loadJson(null);
        MaxAdController.isInitialized = false;
        MaxNativeAdLoader.getCreated().clear();
    }

    @After
    public void tearDown() {
        symbolDatabaseBorder.loaders.clear();
    }

    /**
     * The registry starts as the main activity starts it (a fresh ranking), then the game sets a priority per adapter
     * key (0 = off) and says priorities are set: entries are switched on and ranked, the state is ENABLED.
     */
    static void gameSetsPriorities(Map<String, Integer> priorities) {
        symbolDatabaseBorder.initialized = false;
        symbolDatabaseBorder.levelCounts = null;
        linMeComm.initOnce();
        for (Map.Entry<String, Integer> entry : priorities.entrySet()) {
            linMeComm.netwIf(entry.getKey(), entry.getValue());
        }
        linMeComm.compatiblePaPrimitive(true, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void mainActivityLifecycleReachesTheRegisteredMaxAdapter() {
        bytDemarshal.namespacePri(AD_CONFIG);   // the game hands in the ads config
        linMeComm.initialize(activity);
        idle(10);
        assertTrue(symbolDatabaseBorder.initialized);
        // The registry reads the ads config under a hidden key of the saved config (a preference store with a hidden
        // name) and builds the class names from hidden parts, so no adapter comes from the config here; the MAX
        // adapter goes into the registry under its key as loadAdsFromConfig puts it.
        assertTrue(symbolDatabaseBorder.loaders.isEmpty());
        MaxAdController max = new MaxAdController(activity, 3);
        symbolDatabaseBorder.loaders.put(max.buildUrl(), max);

        max.onStart();                          // initialize starts each adapter it put in: the SDK starts
        linMeComm.onActivityStarted();                    // MainActivity.onStart
        idle(1100);
        assertEquals(1, MaxNativeAdLoader.getCreated().size());
        MaxNativeAdLoader loader = MaxNativeAdLoader.getCreated().get(0);
        assertEquals(1, loader.getLoadRequests());
        linMeComm.resumeAll();                  // onResume: no ad yet, so it asks again
        idle(10);
        assertEquals(2, loader.getLoadRequests());
        linMeComm.onActivityPaused();                 // onPause
        linMeComm.onActivityStopped();                   // onStop
        Activity restarted = Robolectric.buildActivity(Activity.class).setup().get();
        linMeComm.checkAndUpdate(restarted);    // onRestart
        idle(10);
        assertSame(restarted, max.activity);
        linMeComm.onActivityDestroyed();                  // onDestroy
        idle(10);
        assertTrue(loader.isDestroyed());
    }

    @Test
    public void startWithoutConfigRunsWithAnEmptyRegistry() {
        linMeComm.initialize(activity);
        linMeComm.onActivityStarted();
        linMeComm.resumeAll();
        linMeComm.onActivityPaused();
        linMeComm.onActivityStopped();
        linMeComm.checkAndUpdate(activity);
        linMeComm.onActivityDestroyed();
        idle(1100);

        assertTrue(symbolDatabaseBorder.loaders.isEmpty());
        assertTrue(MaxNativeAdLoader.getCreated().isEmpty());
    }

    @Test
    public void gamePrioritiesSwitchOnAndRankTheAdapters() {
        linMeComm.initialize(activity);
        SetupAdapter first = new SetupAdapter(activity, "first");
        SetupAdapter second = new SetupAdapter(activity, "second");
        SetupAdapter off = new SetupAdapter(activity, "off");
        for (SetupAdapter adapter : new SetupAdapter[]{first, second, off}) {
            symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        }

        linMeComm.netwIf("first", 2);
        linMeComm.netwIf("second", 5);
        linMeComm.netwIf("off", 0);
        linMeComm.compatiblePaPrimitive(true, 0);
        idle(10);

        assertTrue(first.isSwitchedOn());
        assertTrue(second.isSwitchedOn());
        assertFalse(off.isSwitchedOn());
        assertEquals(1, first.validations);
        assertEquals(1, second.validations);
        assertEquals(0, off.validations);
        List<String> ranked = new ArrayList<>();
        for (RankedItem item : symbolDatabaseBorder.getHotAds()) {
            ranked.add(item.getLabel());
        }
        assertEquals(List.of("second", "first"), ranked);
    }

    @Test
    public void gameClearSwitchesTheAdaptersOffAndEmptiesTheRanking() {
        linMeComm.initialize(activity);
        SetupAdapter adapter = new SetupAdapter(activity, "first");
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        linMeComm.netwIf("first", 2);
        linMeComm.compatiblePaPrimitive(true, 0);
        idle(10);
        assertTrue(adapter.isSwitchedOn());

        linMeComm.consRadi();
        idle(10);

        assertFalse(adapter.isSwitchedOn());
        assertTrue(symbolDatabaseBorder.getHotAds().isEmpty());
    }
}
