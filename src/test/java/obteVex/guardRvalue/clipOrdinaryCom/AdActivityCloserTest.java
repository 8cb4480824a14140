/*
 * Robolectric tests of the closer that finishes a network's ad activity after a full-screen ad is
 * dismissed. setUp prepares the stores, registers the ActivityWatcher singleton for lifecycle
 * callbacks, makes a built activity current, runs posted work inline, turns the show settings on
 * and lists NetworkAdActivity as the target. A FullScreen adapter marked filled is put into
 * symbolDatabaseBorder.loaders, and opeExReco's show and dismiss calls drive it. The first test
 * checks the timing and the adapter's show then pause. The second checks that after the dismiss a
 * later scheduleFinish does nothing. tearDown unregisters the watcher and clears the shared
 * registry and config.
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.loader.AdLoader;
import obteVex.guardRvalue.clipOrdinaryCom.lifecycle.ActivityWatcher;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.ShadowGameNatives;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The ad-activity closer: a full-screen ad the game dismisses has its listed ad activity finished after 100 ms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowGameNatives.class,
        instrumentedPackages = {"obteVex.intChe.coInlineImmu"})
public class AdActivityCloserTest {
    private Activity activity;
    private Application app;

    /** The activity a network shows its full-screen ad in. */
    public static class NetworkAdActivity extends Activity {
    }

    /** A full-screen network adapter holding a filled ad; it records the pause the closer hands it. */
    public static class FullScreen extends AdLoader {
        /**
         * Records the order in which the closer drives the adapter.
         */
        final List<String> calls = new ArrayList<>();

        public FullScreen(Activity activity, int format) {
            super(activity, format);
        }

        @Override
        public String buildUrl() {
            // Gives "full2" for the format used here; that is the registry key.
            return "full" + format;
        }

        @Override
        public void loadInterstitial(Activity activity) {
        }

        @Override
        protected void onShow(Activity activity, int scene, int type, String placement) {
            calls.add("show");
        }

        @Override
        protected void onPause() {
            calls.add("pause");
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        // as ApplicationBase.onCreate does
        app.registerActivityLifecycleCallbacks(ActivityWatcher.getInstance());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        // Runnable::run executes handed-over work at once on the calling thread, so it has
        // finished when the call returns.
        programmerExport.setExecutor(Runnable::run);
        // every setting name is a hidden string, read as "": this one value turns the show settings on
        bytDemarshal.namespacePri("{\"\":\"true\"}");
        // The registry and the impression counters are static and survive earlier tests, so they
        // are reset before each one.
        symbolDatabaseBorder.loaders.clear();
        AdLoader.impressionCount = 0;
        AdLoader.lastCheckTime = 0;
        // the list the program ships is empty; the test lists its network's ad activity
        Field list = ActivityWatcher.class.getDeclaredField("targetActivities");
        list.setAccessible(true);
        // The watcher is a singleton, so its private target list is replaced by reflection,
        // letting it recognise the network's ad activity.
        list.set(ActivityWatcher.getInstance(), new String[]{NetworkAdActivity.class.getName()});
    }

    @After
    public void tearDown() {
        // Without this, the singleton watcher would go on seeing activities created in later
        // tests.
        app.unregisterActivityLifecycleCallbacks(ActivityWatcher.getInstance());
        symbolDatabaseBorder.loaders.clear();
        bytDemarshal.loadJson("");
    }

    private FullScreen registerFilled() throws Exception {
        FullScreen adapter = new FullScreen(activity, 2);
        // Setting adLoaded and an eCPM of 1.0 makes the adapter count as a filled ad that showAd
        // can pick.
        adapter.adLoaded = true;
        adapter.setEcpm(1.0);
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        return adapter;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void dismissedFullScreenAdHasItsAdActivityFinishedAfterItsDelay() throws Exception {
        FullScreen adapter = registerFilled();

        opeExReco.showAd(1, 3);
        // The ad activity is built after the show, as a network would open it, so the registered
        // watcher sees it being created.
        Activity adActivity = Robolectric.buildActivity(NetworkAdActivity.class).setup().get();
        idle(10);
        opeExReco.dismissAds(1, 3);
        // 50 ms after the dismiss the activity is still open; after a further 100 ms, 150 ms in
        // all, it must be finishing, which brackets the 100 ms delay.
        idle(50);
        assertFalse(adActivity.isFinishing());
        idle(100);

        assertTrue(adActivity.isFinishing());
        // Exactly one show and then one pause, with nothing repeated.
        assertEquals(List.of("show", "pause"), adapter.calls);
    }

    @Test
    public void afterTheDismissTheCloserIsOffAndLeavesTheNextAdActivityAlone() throws Exception {
        FullScreen adapter = registerFilled();
        opeExReco.showAd(1, 3);
        Robolectric.buildActivity(NetworkAdActivity.class).setup();
        idle(10);
        opeExReco.dismissAds(1, 3);
        // 200 ms lets the first closer run its course before the second ad activity appears.
        idle(200);
        adapter.calls.clear();
        Activity nextAdActivity = Robolectric.buildActivity(NetworkAdActivity.class).setup().get();

        // Called directly, outside any show; the asserts require that neither the new ad activity
        // nor the adapter is touched.
        ActivityWatcher.getInstance().scheduleFinish(adapter, true);
        idle(200);

        assertFalse(nextAdActivity.isFinishing());
        assertTrue(adapter.calls.isEmpty());
    }
}
