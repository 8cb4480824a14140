package obteVex.intChe.coInlineImmu.flashMouse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import obteVex.guardRvalue.appcontrol.AppManager;
import obteVex.intChe.coInlineImmu.resoHead;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationOnCreateRunsItsInitialisation() {
        ApplicationBase app = (ApplicationBase) RuntimeEnvironment.getApplication();

        assertTrue(app.isMainProcess);
        assertSame(app, resoHead.getContext());
        // the start marker is not set, so onCreate initialised at once instead of leaving it to the splash
        assertFalse(app.isInitialized());
        // the activity-lifecycle callbacks are registered: a created activity is tracked
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertSame(activity, AppManager.getInstance().getTopActivity());
    }
}
