/*
 * A Robolectric test of the usage counters. It prepares resoHead, makes a built activity the
 * current one, runs UsageStartup for it and subscribes two collecting listeners on EventBus under
 * the key "usage-test". Two onAction calls and one onClick on the UsageTracker singleton must
 * reach those listeners as running counts.
 */
package obteVex.flashConsole.screenIntBrac;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obteVex.flashConsole.implementationSofRe.UsageStartup;
import obteVex.intChe.coInlineImmu.events.EventBus;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

/** The console's usage counters, started for the main activity, count and report each step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageTrackerTest {
    @Test
    public void actionsAndClicksAreCountedAndReported() {
        // resoHead is initialized and the activity made current before UsageStartup runs, which is
        // the order this test relies on.
        resoHead.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        UsageStartup.initialize(activity);
        List<Integer> actions = new ArrayList<>();
        List<Integer> clicks = new ArrayList<>();
        // onLevel listeners receive the action counts and onSize listeners the click counts, going
        // by the asserts below.
        EventBus.onLevel("usage-test", actions::add);
        EventBus.onSize("usage-test", clicks::add);

        UsageTracker tracker = UsageTracker.getInstance();
        tracker.onAction();
        tracker.onAction();
        tracker.onClick();

        // The listener gets the running total after each call, not a delta: two onAction calls
        // give 1 then 2.
        assertEquals(Arrays.asList(1, 2), actions);
        assertEquals(Arrays.asList(1), clicks);
    }
}
