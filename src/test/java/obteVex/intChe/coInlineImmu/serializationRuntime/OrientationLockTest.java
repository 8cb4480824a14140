/*
 * Registers a plain Activity in the shadow package manager with a chosen manifest
 * screenOrientation, hands it to programmerExport and clears enumBorderReflection's two
 * orientation flags. Each test then checks the orientation requested after
 * enumBorderReflection.onActivityCreate. The last test calls exitFull(true) and idles the main
 * looper, because the forced change is expected to be posted rather than applied inline.
 */
package obteVex.intChe.coInlineImmu.serializationRuntime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import obteVex.intChe.coInlineImmu.programmerExport;

/** The orientation lock set when the activity is created follows what the manifest declares for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrientationLockTest {

    private Activity activityDeclaredAs(int screenOrientation) {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ActivityInfo info = new ActivityInfo();
        // The ActivityInfo carries the activity's own class and package names, so that a
        // package-manager lookup for this component finds this entry and its screenOrientation.
        info.name = activity.getComponentName().getClassName();
        info.packageName = activity.getPackageName();
        info.screenOrientation = screenOrientation;
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(info);
        programmerExport.setActivity(activity);
        // The flags are reset for each test because enumBorderReflection is reached statically and
        // a previous test may have set them.
        enumBorderReflection.setOrientationState(false, false);
        return activity;
    }

    @Test
    public void landscapeManifestLocksLandscape() {
        // A SENSOR_LANDSCAPE manifest entry is expected to lock to plain LANDSCAPE, not to the
        // sensor variant.
        Activity activity = activityDeclaredAs(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        enumBorderReflection.onActivityCreate(activity, null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void portraitManifestLocksPortrait() {
        Activity activity = activityDeclaredAs(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        enumBorderReflection.onActivityCreate(activity, null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void gameForcingLandscapeOverridesPortraitManifest() {
        Activity activity = activityDeclaredAs(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        enumBorderReflection.onActivityCreate(activity, null);
        // No exit is marked pending before exitFull is called.
        enumBorderReflection.setExitPending(false);
        enumBorderReflection.exitFull(true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // After the forced landscape, isManifestLandscape reports true even though the manifest
        // declared portrait.
        assertEquals(true, enumBorderReflection.isManifestLandscape());
    }
}
