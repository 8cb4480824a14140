package obteVex.guardRvalue.clipOrdinaryCom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.loader.AdLoader;
import app.ads.loader.MaxAdController;
import app.ads.loader.MaxAdControllerTest;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.ShadowGameNatives;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.saveSlot.bytDemarshal;

/** The game's show call (opeExReco, scene and type 1-based) through the show manager to the adapters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowGameNatives.class,
        instrumentedPackages = {"obteVex.intChe.coInlineImmu"})
public class ShowAdTest {
    private Activity activity;

    /** A network adapter that holds an ad of its format once its network filled it, at the given eCPM. */
    public static class NetworkA extends AdLoader {
        final List<String> shows = new ArrayList<>();

        public NetworkA(Activity activity, int format) {
            super(activity, format);
        }

        @Override
        public String buildUrl() {
            return getClass().getSimpleName() + format;
        }

        @Override
        public void loadInterstitial(Activity activity) {
        }

        void filled(double ecpm) {
            adLoaded = true;
            setEcpm(ecpm);
        }

        @Override
        protected void onShow(Activity activity, int scene, int type, String placement) {
            shows.add(scene + "/" + type);
        }
    }

    public static class NetworkB extends NetworkA {
        public NetworkB(Activity activity, int format) {
            super(activity, format);
        }
    }

    /** An adapter whose loaded ad the cursor (specOperandCursor) may also release. */
    public static class CursorNetwork extends NetworkA {
        public CursorNetwork(Activity activity, int format) {
            super(activity, format);
        }

        @Override
        public boolean isAutoClosed() {
            return adLoaded;
        }

        @Override
        protected void onShowAd() {
            shows.add("cursor");
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        // the game runs the messages it is sent
        programmerExport.setExecutor(Runnable::run);
        ShadowGameNatives.sent.clear();
        bytDemarshal.loadJson("");
        symbolDatabaseBorder.loaders.clear();
        symbolDatabaseBorder.enabled = false;   // the game set no priorities
        AdLoader.impressionCount = 0;
        MaxNativeAdLoader.getCreated().clear();
    }

    @After
    public void tearDown() {
        symbolDatabaseBorder.loaders.clear();
        bytDemarshal.loadJson("");
    }

    /** Made as the registry makes adapters (by reflection, (Activity, int)) and registered under its key. */
    private <T extends AdLoader> T register(Class<T> type, int format) throws Exception {
        T adapter = type.getConstructor(Activity.class, int.class).newInstance(activity, format);
        symbolDatabaseBorder.loaders.put(adapter.buildUrl(), adapter);
        return adapter;
    }

    private List<String> sentToGame() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowGameNatives.sent;
    }

    @Test
    public void showFromTheGameThreadShowsTheBestScoredReadyAdAndReportsItsKey() throws Exception {
        // every setting name is a hidden string, read as "": this one value turns the settings on, scoring among them
        bytDemarshal.namespacePri("{\"\":\"true\"}");
        NetworkA low = register(NetworkA.class, 2);
        NetworkB high = register(NetworkB.class, 2);
        low.filled(0.5);
        high.filled(2.0);

        Thread game = new Thread(() -> opeExReco.showAd(1, 3));
        game.start();
        game.join();

        assertEquals(List.of("streamPlatformOver::" + high.buildUrl()), sentToGame());
        assertEquals(List.of("0/2"), high.shows);
        assertTrue(low.shows.isEmpty());
    }

    @Test
    public void nothingReadyReportsTheFallbackJson() throws Exception {
        register(NetworkA.class, 2);   // registered, not filled

        opeExReco.showAd(1, 3);

        // the JSON names are hidden strings (""), so of {name: "", type + 1, scene + 1} the last value stands
        assertEquals(List.of("streamPlatformOver::{\"\":-1000}"), sentToGame());
    }

    @Test
    public void fullScreenShowInCursorModeIsHandedToTheCursor() throws Exception {
        CursorNetwork network = register(CursorNetwork.class, 2);
        // the game set priorities: the cursor takes the best-ranked switched-on adapter
        AdRegistryLifecycleTest.gameSetsPriorities(Map.of(network.buildUrl(), 1));
        // the show mode setting (hidden name, read as "") set to 1: full-screen shows go to the cursor first
        bytDemarshal.namespacePri("{\"\":\"1\"}");
        network.filled(2.0);

        opeExReco.showAd(1, 3);

        assertTrue(sentToGame().isEmpty());
        assertEquals(List.of("cursor"), network.shows);
    }

    /** The MAX adapter, registered and started as the registry does it (linMeComm.initialize). */
    static MaxAdController startMax(Activity activity, int format) throws Exception {
        MaxAdController max = new MaxAdController(activity, format);
        symbolDatabaseBorder.loaders.put(max.buildUrl(), max);
        max.onStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return max;
    }

    /** The MAX stand-in fills the given loader with a native ad. */
    static void fill(MaxNativeAdLoader loader) {
        loader.getNativeAdListener().onNativeAdLoaded(null, MaxAdControllerTest.ad(0));
    }

    @Test
    public void secondInterstitialWithinTheCooldownIsRefused() throws Exception {
        MaxAdController max = startMax(activity, 0);
        fill(MaxNativeAdLoader.getCreated().get(0));

        opeExReco.showAd(1, 1);
        opeExReco.showAd(1, 1);

        assertEquals(List.of("streamPlatformOver::" + max.buildUrl()), sentToGame());
        assertTrue(max.isDisplayed());
    }

    @Test
    public void bannerRequestIsNotAnsweredByTheFullScreenAdOnScreen() throws Exception {
        startMax(activity, 0);   // a banner adapter whose network has not filled
        MaxAdController fullScreen = startMax(activity, 2);
        fill(MaxNativeAdLoader.getCreated().get(1));
        opeExReco.showAd(1, 3);
        assertTrue(fullScreen.isDisplayed());

        opeExReco.showAd(1, 1);

        assertEquals(List.of("streamPlatformOver::" + fullScreen.buildUrl()), sentToGame());
    }
}
