/*
 * Exercises opObjectMuta's banner calls, each posted to the main looper and taking effect only
 * after idle(). After each call the test reads the overlay layout from AdLoader and the
 * RelativeLayout rules and margins on each slot view. BannerAdapter stands in for a network
 * adapter whose load fills its FrameLayout at once. register, resetBannerState and idle are
 * package-level helpers that BannerCooldownTest uses as well. resetBannerState clears the static
 * fields the tests change on symbolDatabaseBorder, opObjectMuta, CooldownTimer and AdLoader, and
 * empties the native loader list, so no test depends on the order they run in.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.ads.loader.AdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The banner API the game calls (opObjectMuta): the banner goes where the game puts it and comes down again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerPlacementTest {
    private Activity activity;

    /** A banner network adapter as the registry makes it: a slot view that holds the ad; its network fills at once. */
    public static class BannerAdapter extends AdLoader {
        /**
         * The slot view is made in the constructor, so it can be attached before any load; loads
         * counts loadInterstitial calls and shows counts onShowAd calls.
         */
        FrameLayout banner;
        int loads;
        int shows;

        public BannerAdapter(Activity activity, int format) {
            super(activity, format);
            banner = new FrameLayout(activity);
        }

        /**
         * The registry key: format 0 gives "banner0" and format 1 "banner1", so two adapters of
         * different formats do not overwrite each other in the loaders map.
         */
        @Override
        public String buildUrl() {
            return "banner" + format;
        }

        @Override
        public void loadInterstitial(Activity activity) {
            // Each load adds one child view for the ad and sets adLoaded, so a test reads the
            // slot's child count as whether it holds an ad.
            loads++;
            banner.addView(new View(activity));
            adLoaded = true;
        }

        @Override
        public void attachToContainer(RelativeLayout layout, RelativeLayout.LayoutParams params) {
            // A view can have only one parent and addView on an attached view throws
            // IllegalStateException, so a second attach only swaps the layout params, which moves
            // the slot.
            if (banner.getParent() == null) {
                layout.addView(banner, params);
            } else {
                banner.setLayoutParams(params);
            }
        }

        @Override
        public void resetAndLoad() {
            // The ad comes down every time, but a new one loads only while the static
            // AdLoader.autoRefresh is set; resetBannerState clears it.
            banner.removeAllViews();
            adLoaded = false;
            if (autoRefresh) {
                loadInterstitial(activity);
            }
        }

        @Override
        protected void onShowAd() {
            shows++;
        }
    }

    /**
     * Uses the same (Activity, int) constructor and key the registry uses; registering the same
     * format twice replaces the first adapter.
     */
    static BannerAdapter register(Activity activity, int format) throws Exception {
        BannerAdapter adapter = new BannerAdapter(activity, format);
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        return adapter;
    }

    static void resetBannerState() {
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.enabled = false;   // the game set no priorities
        // An empty config turns no remote setting on, which BannerCooldownTest's second test
        // relies on.
        bytDemarshal.loadJson("");
        // Drops work opObjectMuta has queued, so a reload scheduled in one test cannot fire in the
        // next.
        opObjectMuta.cancelScheduled();
        opObjectMuta.layoutParams = null;
        opObjectMuta.alignTop = false;
        opObjectMuta.visible = false;
        opObjectMuta.overlayInitialized = false;
        opObjectMuta.escapeRequested = false;
        CooldownTimer.lastTriggerTime = 0;
        CooldownTimer.initialized = false;
        CooldownTimer.sessionActive = false;
        // autoRefresh is static and outlives every adapter; MaxNativeAdLoader collects each loader
        // it creates, and clearing the list keeps get(0) pointing at this test's loader.
        AdLoader.autoRefresh = false;
        MaxNativeAdLoader.getCreated().clear();
    }

    /**
     * Runs the tasks already queued on the main looper without moving its clock; posted banner
     * calls take effect only then.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        symbolDatabaseBorder.currentActivity = activity;
        symbolDatabaseBorder.initLayouts(activity);
        resetBannerState();
    }

    @After
    public void tearDown() {
        resetBannerState();
    }

    /**
     * The slot sits in a RelativeLayout, so its params are RelativeLayout.LayoutParams, and
     * getRules() holds 0 for every rule that is not set.
     */
    private static RelativeLayout.LayoutParams params(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void maxBannerGoesWhereTheGamePutsItAndComesDownAgain() throws Exception {
        // ShowAdTest.startMax starts the MAX path for format 0, the first created native loader is
        // taken, and fill makes it deliver an ad.
        ShowAdTest.startMax(activity, 0);
        MaxNativeAdLoader loader = MaxNativeAdLoader.getCreated().get(0);
        ShowAdTest.fill(loader);

        // The asserts below show the mapping: 12 becomes leftMargin, 34 becomes topMargin, and
        // true sets ALIGN_PARENT_TOP and leaves ALIGN_PARENT_BOTTOM unset.
        opObjectMuta.postOverlayPosition(12, 34, true);
        opObjectMuta.postSmartMode(false);   // banners load again by themselves
        idle();

        FrameLayout slot = (FrameLayout) AdLoader.getOverlayLayout().getChildAt(0);
        assertEquals(1, slot.getChildCount());   // the ad
        RelativeLayout.LayoutParams lp = params(slot);
        // A nonzero entry means the rule is set; the slot keeps CENTER_HORIZONTAL alongside the
        // margins.
        assertNotEquals(0, lp.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertNotEquals(0, lp.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(12, lp.leftMargin);
        assertEquals(34, lp.topMargin);

        opObjectMuta.postVisibility(true);   // down, and the next one loads
        idle();
        assertEquals(0, slot.getChildCount());
        // Two load requests: the first from startMax and the second made when the visibility call
        // took the ad down; filling again puts one child back.
        assertEquals(2, loader.getLoadRequests());
        ShowAdTest.fill(loader);
        assertEquals(1, slot.getChildCount());

        opObjectMuta.postHidden();   // the game hides the banners: down, none loads
        idle();
        assertEquals(0, slot.getChildCount());
        // Still two requests: hiding takes the ad down without asking for another.
        assertEquals(2, loader.getLoadRequests());
    }

    @Test
    public void entrySwitchedOnLaterJoinsTheBannerAtTheGivenSide() throws Exception {
        BannerAdapter first = register(activity, 0);
        opObjectMuta.postOverlayPosition(0, 0, true);
        idle();
        // The second adapter is registered and switched on only after the position call, to check
        // that a late entry still gets the placement given earlier.
        BannerAdapter later = register(activity, 1);
        later.setSwitchedOn(true);

        opObjectMuta.rvalueModifier(later);
        idle();

        assertSame(AdLoader.getOverlayLayout(), later.banner.getParent());
        assertNotEquals(0, params(later.banner).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        // Joining adds to the overlay: the first adapter stays attached next to the later one.
        assertSame(AdLoader.getOverlayLayout(), first.banner.getParent());
    }

    @Test
    public void bannerSetupPutsSwitchedOnEntriesAtTheBottomAndStartsTheCooldown() throws Exception {
        BannerAdapter on = register(activity, 0);
        BannerAdapter off = register(activity, 1);
        // Priority 1 switches on, priority 0 leaves off.
        AdRegistryLifecycleTest.gameSetsPriorities(Map.of(on.buildUrl(), 1, off.buildUrl(), 0));

        opObjectMuta.clearEscape();
        idle();

        assertSame(AdLoader.getOverlayLayout(), on.banner.getParent());
        assertNotEquals(0, params(on.banner).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertNull(off.banner.getParent());
        assertTrue(opObjectMuta.overlayInitialized);
        // resetBannerState left lastTriggerTime at 0, so any positive value shows that the setup
        // started the cooldown.
        assertTrue(CooldownTimer.lastTriggerTime > 0);
    }

    @Test
    public void entryNotSwitchedOnStaysOut() throws Exception {
        BannerAdapter adapter = register(activity, 0);
        AdRegistryLifecycleTest.gameSetsPriorities(Map.of(adapter.buildUrl(), 0));

        opObjectMuta.rvalueModifier(adapter);
        idle();

        assertNull(adapter.banner.getParent());
        // Priority 0 keeps the adapter off, so it is neither attached nor loaded.
        assertEquals(0, adapter.loads);
    }

    @Test
    public void adTheGamePlacesAtTheTopKeepsItsTopMargin() throws Exception {
        java.util.List<RelativeLayout.LayoutParams> placed = new java.util.ArrayList<>();
        // Overriding onPlace records the params it is handed instead of attaching the slot, so the
        // test reads them without a layout pass.
        BannerAdapter adapter = new BannerAdapter(activity, 0) {
            @Override
            protected void onPlace(RelativeLayout layout, RelativeLayout.LayoutParams params, int scene, int type) {
                placed.add(params);
            }
        };
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);

        // Called on the test thread with no idle afterwards, so placeAd must reach onPlace
        // synchronously; 12, 34 and true are read back the same way as in postOverlayPosition.
        opeExReco.placeAd(12, 34, true, 1, 1, 50, 60);

        assertEquals(1, placed.size());
        assertEquals(0, placed.get(0).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Exactly one placement, with no bottom rule and topMargin 34, kept from the game's call.
        assertEquals(34, placed.get(0).topMargin);
    }
}
