/*
 * A Robolectric test that AppManager's exit, with its keep-process flag set, finishes every
 * activity it tracks and then tracks none.
 */
package obteVex.guardRvalue.appcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {

    @Test
    public void exitKeepingTheProcessFinishesEveryTrackedActivity() {
        AppManager manager = AppManager.getInstance();
        // create() is enough here; the activities only need to exist and be tracked, not be
        // resumed.
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        manager.pushActivity(first);
        manager.pushActivity(second);

        // The second argument is true, so the process is kept and the test JVM goes on.
        manager.exitApp(null, true);

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // The singleton is shared with any later test in the same JVM; after the exit it must hold
        // no activities.
        assertEquals(0, manager.getActivityCount());
    }
}
