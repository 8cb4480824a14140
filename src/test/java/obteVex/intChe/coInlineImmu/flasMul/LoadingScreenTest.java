/*
 * Lays out a host with the game view underneath and a full-size RelativeLayout on top, then gives
 * the activity and that layout to programmerExport. Against this host it calls overrideLink's show
 * and finish entry points. The tests require that constraintBes adds one white, full-width screen
 * to the top layout and keeps a poll running, and that immediateInterpreter removes the screen and
 * leaves nothing scheduled. A second show call must add no duplicate. tearDown clears the static
 * splashView and programmerExport's references so each test starts with no screen.
 */
package obteVex.intChe.coInlineImmu.flasMul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import obteVex.intChe.coInlineImmu.programmerExport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game's loading-screen calls (overrideLink.constraintBes / immediateInterpreter) on a host laid out as
 * coSpeDelegation lays it out: the game view, then the layout handed to programmerExport.setRootLayout on top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingScreenTest {

    private Activity activity;
    private UnityPlayer gameView;
    private RelativeLayout bottomLayout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        // The game view only fills the lower slot of the content view.
        gameView = new UnityPlayer(activity, null);
        bottomLayout = new RelativeLayout(activity);
        content.addView(gameView);
        // Added second, so it is drawn over the game view; MATCH_PARENT makes it cover the whole
        // content area.
        content.addView(bottomLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(content);
        programmerExport.setActivity(activity);
        // The loading screen must be attached to the layout given here, as the child-count checks
        // below require.
        programmerExport.setRootLayout(bottomLayout);
    }

    @After
    public void tearDown() {
        // splashView is static and outlives the test instance; clearing it keeps one test's screen
        // out of the next.
        overrideLink.splashView = null;
        programmerExport.setActivity(null);
        programmerExport.setRootLayout(null);
    }

    @Test
    public void showCallPutsLoadingScreenOverTheGameView() {
        overrideLink.constraintBes();
        // Idling runs any work constraintBes posted to the main looper before the view tree is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(overrideLink.splashView.isRunning());
        assertEquals(1, bottomLayout.getChildCount());
        RelativeLayout screen = (RelativeLayout) bottomLayout.getChildAt(0);
        assertSame(overrideLink.splashView.getRootLayout(), screen);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.getLayoutParams().width);
        assertEquals(Color.WHITE, ((ColorDrawable) screen.getBackground()).getColor());
        // the game view stays underneath
        ViewGroup content = (ViewGroup) bottomLayout.getParent();
        // A lower child index is drawn first, so the game view must sit below the overlay layout
        // in their shared parent.
        assertTrue(content.indexOfChild(gameView) < content.indexOfChild(bottomLayout));
    }

    @Test
    public void progressIsPolledUntilTheFinishCallRemovesTheScreen() {
        overrideLink.constraintBes();
        shadowOf(Looper.getMainLooper()).idle();

        // the poll task runs every 250 ms and posts itself again while the screen is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(overrideLink.splashView.isRunning());
        // A task still scheduled after the current time shows the poll reposted itself rather than
        // stopping during the second of idling.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());

        overrideLink.immediateInterpreter();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(overrideLink.splashView.isRunning());
        // After finishing, getNextScheduledTaskTime must return Duration.ZERO, which means the
        // main looper queue is empty.
        assertEquals(0, bottomLayout.getChildCount());
        // nothing is polled any more
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void secondShowCallWhileShowingAddsNoSecondScreen() {
        overrideLink.constraintBes();
        shadowOf(Looper.getMainLooper()).idle();
        overrideLink.constraintBes();
        shadowOf(Looper.getMainLooper()).idle();

        // One child after two show calls: the second call must find a screen running and add none.
        assertEquals(1, bottomLayout.getChildCount());
    }
}
