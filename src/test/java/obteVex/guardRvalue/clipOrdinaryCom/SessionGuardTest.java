/*
 * Drives the app-open path with stub adapters placed straight into the static
 * symbolDatabaseBorder.loaders map. A TargetSelector run over the SessionGuard instance must show
 * only the adapter whose ready flag is set, and must stamp AdLoader.lastAppOpenShowTime.
 * SessionGuard.isReadyToRun must say no right after a pause and yes once the last show is two
 * seconds old. startGuard must show nothing while the registry is marked uninitialised. The main
 * looper is idled after each trigger so that posted work runs before the asserts.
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

import app.ads.loader.AdLoader;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The app-open handler: on return to the app the first ready adapter shows its ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionGuardTest {
    private Activity activity;

    /** An app-open adapter; ready reads as the portrait-ready state the handler checks. */
    static class AppOpenAdapter extends AdLoader {
        /**
         * Returned by both isDestroyed and isAdShown, so this one flag decides both checks for the
         * stub.
         */
        boolean ready;
        /**
         * Counts onShowAd calls, so a test can tell which adapter actually showed.
         */
        int shows;

        AppOpenAdapter(Activity activity, int format) {
            super(activity, format);
        }

        @Override
        public String buildUrl() {
            // The key is "open" plus the format, for example "open1" and "open2", so the two
            // adapters in a test get distinct map keys.
            return "open" + format;
        }

        @Override
        public void loadInterstitial(Activity activity) {
        }

        @Override
        public boolean isDestroyed() {
            return ready;
        }

        @Override
        public boolean isAdShown() {
            return ready;
        }

        @Override
        protected void onShowAd() {
            shows++;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        // The loaders map and the enabled and initialized flags are static and survive from test
        // to test, so they are reset here and the map is cleared again in tearDown.
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.enabled = false;   // the game set no priorities
        bytDemarshal.loadJson("");              // and handed in no config: every adapter takes part
        // Reset to 0 so that the later check "greater than 0" proves this test's show set the
        // time.
        AdLoader.lastAppOpenShowTime = 0;
    }

    @After
    public void tearDown() {
        symbolDatabaseBorder.loaders.clear();
    }

    private AppOpenAdapter add(int format, boolean ready) {
        AppOpenAdapter adapter = new AppOpenAdapter(activity, format);
        adapter.ready = ready;
        // Registered under its own buildUrl key, in the same map the handler reads.
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        return adapter;
    }

    @Test
    public void readyAdapterShowsOnReturn() {
        AppOpenAdapter idle = add(1, false);
        AppOpenAdapter ready = add(2, true);

        new TargetSelector(SessionGuard.getInstance()).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ready.shows);
        assertEquals(0, idle.shows);
        assertTrue(AdLoader.lastAppOpenShowTime > 0);
    }

    @Test
    public void secondShowWaitsOutTheInterval() {
        // Right after a pause is recorded, isReadyToRun must return false.
        AdLoader.recordPauseTime();
        assertFalse(SessionGuard.isReadyToRun());

        // Moving the last show back by 2000 ms is enough for isReadyToRun to return true.
        AdLoader.lastAppOpenShowTime = System.currentTimeMillis() - 2000;
        assertTrue(SessionGuard.isReadyToRun());
    }

    @Test
    public void nothingShowsBeforeTheRegistryIsInitialised() {
        // With the registry marked uninitialised, even an adapter whose ready flag is true must
        // get no show from startGuard.
        symbolDatabaseBorder.initialized = false;
        AppOpenAdapter ready = add(2, true);

        SessionGuard.startGuard();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ready.shows);
    }
}
