/*
 * Checks, on Robolectric's paused main looper, what CooldownTimer does to banner loads posted
 * through opObjectMuta. In one case the remote switch is on, and a posted load waits until about
 * 30 seconds after the cooldown starts. In the other it is off, and the load runs on the first
 * idle. Each test registers a BannerAdapter from BannerPlacementTest and shares its reset of
 * static banner state before and after. Time moves only through idleFor.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import static org.junit.Assert.assertEquals;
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
import java.util.Map;

import obteVex.guardRvalue.clipOrdinaryCom.BannerPlacementTest.BannerAdapter;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The banner cooldown: while it runs, a banner load the game asks for waits, and one reload is set for its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerCooldownTest {
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        symbolDatabaseBorder.currentActivity = activity;
        symbolDatabaseBorder.initLayouts(activity);
        // The reset runs after the activity is wired into programmerExport and
        // symbolDatabaseBorder, so each test starts with an empty registry and cleared cooldown
        // fields whatever the previous test left; tearDown repeats it for the next class.
        BannerPlacementTest.resetBannerState();
    }

    @After
    public void tearDown() {
        BannerPlacementTest.resetBannerState();
    }

    /**
     * Moves the main looper's clock forward by the given seconds and runs every task due by then;
     * idleFor(0) runs only tasks already due.
     */
    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Every hidden config key reads as "": this config switches the remote cooldown on; its length stays 30 s. */
    private static void cooldownConfigured() {
        bytDemarshal.loadJson("{\"\":\"true\"}");
    }

    @Test
    public void loadWaitsForTheCooldownAndOneReloadIsSetForItsEnd() throws Exception {
        BannerAdapter adapter = BannerPlacementTest.register(activity, 0);
        // Priority 1 switches this adapter on once the game's priorities are in force, so the
        // cooldown, not a missing priority, is what holds the load back.
        AdRegistryLifecycleTest.gameSetsPriorities(Map.of(adapter.buildUrl(), 1));
        cooldownConfigured();
        CooldownTimer.startCooldown();

        // Two posts inside the cooldown: neither loads at once, and the shows count at 31 s
        // expects them to end in a single show, not two.
        opObjectMuta.postSmartMode(false);
        opObjectMuta.postSmartMode(false);
        idleFor(0);
        assertEquals(0, adapter.loads);

        // 29 s is still inside the 30 s cooldown, so nothing has shown; two more seconds put the
        // clock at 31 s, past its end, and exactly one show has run.
        idleFor(29);
        assertEquals(0, adapter.shows);
        idleFor(2);
        assertEquals(1, adapter.shows);

        // Moving the start back 31 000 ms leaves the cooldown 1 s past its 30 s length, so this
        // post is not held and loads on the next idle.
        CooldownTimer.lastTriggerTime = System.currentTimeMillis() - 31000;
        opObjectMuta.postSmartMode(false);
        idleFor(0);
        assertEquals(1, adapter.loads);
    }

    @Test
    public void withoutRemoteCooldownTheLoadGoesOnAtOnce() throws Exception {
        BannerAdapter adapter = BannerPlacementTest.register(activity, 0);
        CooldownTimer.startCooldown();

        // resetBannerState loaded an empty config, so no remote cooldown is on and startCooldown
        // does not hold this post.
        opObjectMuta.postSmartMode(false);
        idleFor(0);

        assertEquals(1, adapter.loads);
    }
}
