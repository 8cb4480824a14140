/*
 * Robolectric tests that show a loaded MaxAdController ad inside a RelativeLayout and follow what
 * goes up with it: the ad frame plus an overlay frame whose first child is a pulsing corner icon.
 * setUp resets static adapter state and installs the layout as the content view; loadedAdapter
 * starts the adapter, waits for the SDK and fires a load callback; show attaches the ad with
 * placement rules and reports the outcome; idleUntil steps the virtual clock until a condition
 * holds. Cases cover the timed take-down, a dismiss from the game, and a corner placement where no
 * icon is added.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import obteVex.guardRvalue.clipOrdinaryCom.opeExReco;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

/**
 * The MAX adapter's native ad as the show manager shows it (attachToLayout, then reportOutcome): the ad
 * goes up with the overlay's pulsing corner icon and is taken down after the overlay's duration, or when the game
 * dismisses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdOverlayTest {
    /**
     * Ad type 3, passed to the constructor, attachToLayout and reportOutcome; the dismiss test
     * calls with TYPE + 1.
     */
    private static final int TYPE = 3;
    private Activity activity;
    private RelativeLayout layout;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        MaxAdController.isInitialized = false;
        MaxNativeAdLoader.getCreated().clear();
        layout = new RelativeLayout(activity);
        activity.setContentView(layout);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The adapter as the registry makes it, started, with a native ad the MAX stand-in is told to fill. */
    private AdLoader loadedAdapter() throws Exception {
        AdLoader adapter = new MaxAdController(activity, TYPE);
        adapter.onStart();
        idle(1100);
        MaxNativeAdLoader loader = MaxNativeAdLoader.getCreated().get(0);
        loader.getNativeAdListener().onNativeAdLoaded(null, MaxAdControllerTest.ad(0));
        return adapter;
    }

    /** Shows the ad the way the show manager does, at the given place in the layout. */
    private void show(AdLoader adapter, int... rules) {
        // 200 by 100 params; each rule given places the ad, such as bottom, or top and end in the
        // corner test.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 100);
        for (int rule : rules) {
            params.addRule(rule);
        }
        // attachToLayout comes before reportOutcome, the order the show manager uses; idle(50)
        // then runs posted view work before the assertions.
        adapter.attachToLayout(layout, params, 0, TYPE);
        adapter.reportOutcome(activity, 0, TYPE, "level_end");
        idle(50);
    }

    private static ImageView cornerIcon(View overlayFrame) {
        // The overlay frame's first child is the icon; the casts fail if the overlay's view layout
        // changes.
        return (ImageView) ((FrameLayout) overlayFrame).getChildAt(0);
    }

    /** Runs the main looper in steps of 100 ms until the condition holds (at most 10 s); returns the time it took. */
    private long idleUntil(java.util.function.BooleanSupplier condition) {
        long start = SystemClock.uptimeMillis();
        // Stops once the condition holds or 10000 ms of uptime have passed; the assert below then
        // fails a timed-out wait, and the returned time grows in 100 ms steps.
        while (!condition.getAsBoolean() && SystemClock.uptimeMillis() - start < 10000) {
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
        return SystemClock.uptimeMillis() - start;
    }

    @Test
    public void overlayAppearsWithTheShownAdAndGoesAfterItsDelay() throws Exception {
        AdLoader adapter = loadedAdapter();
        // Taken before show, so the 2500 ms check measures from before the ad was attached.
        long shownAt = SystemClock.uptimeMillis();

        show(adapter, RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Two children: the ad frame at index 0 and the overlay frame at index 1.
        assertEquals(2, layout.getChildCount());
        View adFrame = layout.getChildAt(0);
        ImageView icon = cornerIcon(layout.getChildAt(1));
        assertNotNull(icon.getAnimation());   // the pulse
        assertEquals(View.VISIBLE, adFrame.getVisibility());
        assertTrue(adapter.isDisplayed());
        assertSame(adFrame, adapter.currentAd.getAnchorView());

        // Hiding makes the ad frame INVISIBLE without removing it; the layout keeps both children
        // until the later removal.
        idleUntil(() -> adFrame.getVisibility() != View.VISIBLE);
        assertTrue(SystemClock.uptimeMillis() - shownAt >= 2500);   // the overlay's duration
        assertEquals(View.INVISIBLE, adFrame.getVisibility());
        assertFalse(adapter.isDisplayed());
        assertNull(adapter.currentAd);
        // Once hidden, the type's task queue holds nothing.
        assertTrue(adapter.getQueue(TYPE).allTasks.isEmpty());
        assertEquals(2, layout.getChildCount());

        long removedAfter = idleUntil(() -> layout.getChildCount() == 0);   // then taken out of the layout
        // Counted from the moment the ad went invisible, so removal from the layout comes at least
        // 2900 ms after hiding.
        assertTrue(removedAfter >= 2900);
    }

    @Test
    public void gamesDismissTakesTheAdDownBeforeItsTime() throws Exception {
        AdLoader adapter = loadedAdapter();
        // Registers the adapter under its buildUrl key so dismissAds can reach it; cleared
        // afterwards so later tests start empty.
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        show(adapter, RelativeLayout.ALIGN_PARENT_BOTTOM);
        View adFrame = adapter.currentAd.getAnchorView();

        // Called with 1 and TYPE + 1; the ad must be hidden and cleared after 50 ms.
        opeExReco.dismissAds(1, TYPE + 1);
        idle(50);
        symbolDatabaseBorder.loaders.clear();

        assertEquals(View.INVISIBLE, adFrame.getVisibility());
        assertFalse(adapter.isDisplayed());
        assertNull(adapter.currentAd);
    }

    @Test
    public void cornerIconIsTakenAwayWhereTheAdLiesUnderIt() throws Exception {
        AdLoader adapter = loadedAdapter();

        show(adapter, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_END);

        // With top and end rules the ad lies where the icon would sit, so only the ad frame is in
        // the layout.
        assertEquals(1, layout.getChildCount());
        assertSame(adapter.currentAd.getAnchorView(), layout.getChildAt(0));
    }
}
