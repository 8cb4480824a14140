/*
 * Feeds JSON strings to bytDemarshal.namespacePri and checks what the two RemoteConfig classes
 * return afterwards, and the order in which the load callback and the value listener fire into
 * events. setUp resets the stored JSON with loadJson before attaching the callback and listener.
 * tearDown detaches them before resetting again, because bytDemarshal is reached statically and
 * would otherwise carry config and listeners into the next test.
 */
package obteVex.intChe.coInlineImmu.saveSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

/** Remote-config JSON handed in by the game, as the RemoteConfig accessors then read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigLoadTest {
    private final List<String> events = new ArrayList<>();
    /**
     * One listener instance is kept in a field so that tearDown removes the exact object setUp
     * added.
     */
    private final ValueListener listener = value -> events.add("changed");

    @Before
    public void setUp() {
        // Resetting before the callback and listener are attached keeps the reset itself out of
        // events.
        bytDemarshal.loadJson("");
        bytDemarshal.setCallback(() -> events.add("loaded"));
        bytDemarshal.getListeners().addListener(listener);
    }

    @After
    public void tearDown() {
        bytDemarshal.setCallback(null);
        bytDemarshal.getListeners().removeListener(listener);
        bytDemarshal.loadJson("");
    }

    @Test
    public void configFromTheGameChangesTheAccessorsAndAnAbsentKeyFallsBackToTheLocalValueThenTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        // With no remote JSON loaded, the accessor returns the given default, 3.
        assertEquals(3, RemoteConfig.getInt("max_count", 3));

        // ads_off is the quoted string "true", so getBoolean is expected to parse a string value
        // as well as a JSON boolean.
        bytDemarshal.namespacePri("{\"max_count\":9,\"ads_off\":\"true\",\"app_name\":\"Remote\"}");

        assertEquals(9, RemoteConfig.getInt("max_count", 3));
        assertTrue(RemoteConfig.getBoolean("ads_off", false));
        assertEquals("Remote", RemoteConfig.getStringWithContext("app_name", app));
        assertEquals("Remote", obteVex.intChe.coInlineImmu.config.RemoteConfig.getRawSetting("app_name", app, "none"));
        // One valid load records exactly one callback and then one listener notification, in that
        // order.
        assertEquals(Arrays.asList("loaded", "changed"), events);

        // Dropping app_name from the JSON makes the accessors fall back, first to a string
        // resource of that name and then to the caller's default.
        bytDemarshal.namespacePri("{\"max_count\":9}");

        // app_name is a string resource of the app: the local value
        assertEquals("Showdown", RemoteConfig.getStringWithContext("app_name", app));
        assertEquals("Showdown", obteVex.intChe.coInlineImmu.config.RemoteConfig.getRawSetting("app_name", app, "none"));
        // exit_reason is absent from the JSON and, by the "none" result, has no matching resource
        // either, so the passed default comes back.
        assertEquals("none", obteVex.intChe.coInlineImmu.config.RemoteConfig.getRawSetting("exit_reason", app, "none"));
        assertEquals(7, RemoteConfig.getIntWithContext("retry_count", 7, app));
    }

    @Test
    public void malformedConfigIsDroppedWithoutFiringTheListeners() {
        bytDemarshal.namespacePri("{\"max_count\":9}");
        events.clear();

        // A truncated object fails to parse; the test expects the earlier config to be dropped,
        // getJson to return null, reads to fall back to defaults and no event to fire.
        bytDemarshal.namespacePri("{\"max_count\":");

        assertNull(bytDemarshal.getJson());
        assertEquals(3, RemoteConfig.getInt("max_count", 3));
        assertTrue(events.isEmpty());
    }

    @Test
    public void unparsableValueGivesTheDefault() {
        // A string where an int is read is expected to give the default 3 rather than throw.
        bytDemarshal.namespacePri("{\"max_count\":\"many\"}");
        assertEquals(3, RemoteConfig.getInt("max_count", 3));
    }
}
