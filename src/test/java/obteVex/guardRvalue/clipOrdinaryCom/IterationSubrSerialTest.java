/*
 * Checks that iterationSubrSerial.escapeContReso waits for symbolDatabaseBorder.initialized before
 * it calls scheduleNextLoad on each registered adapter, and that it does so once. CountingAdapter
 * counts those calls and does nothing on loadInterstitial. setUp and tearDown clear the static
 * registry, the initialized flag and escapePending, so the test inherits none of them.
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
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

/** The third cursor: after the app returns, its adapters load again once the registry is up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IterationSubrSerialTest {
    private Activity activity;

    /** An adapter as the registry makes it; counts the loads the cursor lets it start. */
    public static class CountingAdapter extends AdLoader {
        int nextLoads;

        public CountingAdapter(Activity activity, int format) {
            super(activity, format);
        }

        /**
         * Format 4 gives the key "third4".
         */
        @Override
        public String buildUrl() {
            return "third" + format;
        }

        /**
         * Left empty, so only scheduleNextLoad is counted.
         */
        @Override
        public void loadInterstitial(Activity activity) {
        }

        @Override
        public void scheduleNextLoad() {
            nextLoads++;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.initialized = false;
        iterationSubrSerial.escapePending = false;
    }

    @After
    public void tearDown() {
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.initialized = false;
        iterationSubrSerial.escapePending = false;
    }

    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void adaptersLoadAgainOnceTheRegistryIsUp() throws Exception {
        CountingAdapter adapter = new CountingAdapter(activity, 4);
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);

        iterationSubrSerial.escapeContReso();
        // One second with the registry down: no load, and the flag stays false.
        idleFor(1);
        assertEquals(0, adapter.nextLoads);
        assertFalse(iterationSubrSerial.escapePending);

        // Once the registry is up, the next second brings exactly one load and sets the flag.
        symbolDatabaseBorder.initialized = true;
        idleFor(1);
        assertEquals(1, adapter.nextLoads);
        assertTrue(iterationSubrSerial.escapePending);

        // Five more seconds add no load, so the resume does not repeat once it has run.
        idleFor(5);
        assertEquals(1, adapter.nextLoads);
    }
}
