/*
 * Robolectric tests that drive MaxAdController through the MaxNativeAdLoader on the test
 * classpath, which records each loader created and the load requests it gets. setUp resets static
 * adapter and loader state, startAndWaitForSdk starts the adapter and advances the main looper
 * until the SDK callback has made a loader, and each test then fires listener callbacks on that
 * loader and idles the looper so scheduled retries can run. Cases cover the retry limit, a retry
 * that falls due after destroy, a loaded ad clearing failures, and revenue reaching Tenjin and
 * Firebase.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.tracking.TenjinTracker;

/**
 * The MAX adapter as the registry makes it ((Activity, int) by reflection): its load failures and retries, and the
 * revenue of its ads. How the registry's lifecycle reaches it: AdRegistryLifecycleTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaxAdControllerTest {
    private Activity activity;

    /**
     * A MaxError with code -1 and the given message, all the failure listener is handed.
     */
    private static MaxError error(String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return -1;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // resoHead.init is given the application before any adapter is built.
        resoHead.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        // isInitialized and the created-loader list are static, so they are reset before each test
        // to keep earlier tests' adapters out of the counts asserted below.
        MaxAdController.isInitialized = false;
        MaxNativeAdLoader.getCreated().clear();
    }

    private void idle(long millis) {
        // Advances Robolectric's virtual clock on the main looper, running every task that falls
        // due in that time, which is how posted retries and the SDK callback fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the adapter and waits for the SDK callback that makes its native-ad loader. */
    private MaxNativeAdLoader startAndWaitForSdk(AdLoader adapter) {
        adapter.onStart();
        // 1100 ms of virtual time lets the SDK callback run; exactly one loader must exist
        // afterwards.
        idle(1100);
        assertEquals(1, MaxNativeAdLoader.getCreated().size());
        return MaxNativeAdLoader.getCreated().get(0);
    }

    @Test
    public void loadFailureIsRetriedUntilTheMaximumThenNoMore() throws Exception {
        AdLoader adapter = new MaxAdController(activity, 3);
        MaxNativeAdLoader loader = startAndWaitForSdk(adapter);
        // Taken before the failures so the lastFailTime check shows it was set during this test.
        long before = System.currentTimeMillis();

        // Each pass fires one failure and idles just past reloadDelayMillis so a scheduled retry
        // can run; after pass n the fail count must be n.
        for (int failure = 1; failure <= adapter.getMaxRetries(); failure++) {
            loader.getNativeAdListener().onNativeAdLoadFailed(loader.getAdUnitId(), error("no fill"));
            idle(AdLoader.reloadDelayMillis + 10);
            assertEquals(failure, adapter.getFailCount());
        }

        // one request at start, one retry after each failure below the maximum
        assertEquals(adapter.getMaxRetries(), loader.getLoadRequests());
        // lastFailTime is static on AdLoader, so it is shared by every adapter.
        assertTrue(AdLoader.lastFailTime >= before);
    }

    @Test
    public void retryDueAfterDestroyDoesNotLoad() throws Exception {
        AdLoader adapter = new MaxAdController(activity, 3);
        MaxNativeAdLoader loader = startAndWaitForSdk(adapter);

        loader.getNativeAdListener().onNativeAdLoadFailed(loader.getAdUnitId(), error("timeout"));
        // destroy comes after the failure but before the retry delay ends, so a retry is already
        // pending; only the start-up request may be counted.
        adapter.destroy();
        idle(AdLoader.reloadDelayMillis + 10);

        assertEquals(1, loader.getLoadRequests());
    }

    @Test
    public void loadedAdClearsTheFailures() throws Exception {
        AdLoader adapter = new MaxAdController(activity, 3);
        MaxNativeAdLoader loader = startAndWaitForSdk(adapter);
        loader.getNativeAdListener().onNativeAdLoadFailed(loader.getAdUnitId(), error("no fill"));
        idle(AdLoader.reloadDelayMillis + 10);

        // The view argument is null; the assertions only look at the fail count and the adLoaded
        // flag.
        loader.getNativeAdListener().onNativeAdLoaded(null, ad(0.0));

        assertEquals(0, adapter.getFailCount());
        assertTrue(adapter.adLoaded);
        // Two requests so far, the start-up one and one retry; refresh on a loaded adapter must
        // leave that count at 2.
        adapter.refresh();
        idle(10);
        assertEquals(2, loader.getLoadRequests());   // loaded: resume asks for no other ad
    }

    /** A native ad as the MAX stand-in is told to fill it. */
    public static MaxAd ad(double revenue) {
        // Fixed to unit-3, the NATIVE format and a network name; only the revenue varies, 0.02 in
        // the revenue test.
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return "unit-3";
            }

            @Override
            public MaxAdFormat getFormat() {
                return MaxAdFormat.NATIVE;
            }

            @Override
            public String getNetworkName() {
                return "network";
            }

            @Override
            public double getRevenue() {
                return revenue;
            }
        };
    }

    @Test
    public void revenueCallbackReachesTenjinAndFirebase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Tenjin is set up and its recorded impressions and the Firebase events are cleared before
        // the adapter starts, so the counts below only see this test's callback.
        TenjinTracker.init(app, true);
        TenjinSDK tenjin = TenjinTracker.getSdk();
        tenjin.appLovinImpressions.clear();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        firebase.events.clear();
        AdLoader adapter = new MaxAdController(activity, 3);
        MaxNativeAdLoader loader = startAndWaitForSdk(adapter);
        MaxAd paid = ad(0.02);

        // Revenue is fired straight on the loader's revenue listener; no ad load comes first.
        loader.getRevenueListener().onAdRevenuePaid(paid);

        assertEquals(1, tenjin.appLovinImpressions.size());
        // assertSame: the very MaxAd passed to the listener is the one Tenjin recorded.
        assertSame(paid, tenjin.appLovinImpressions.get(0));
        assertFalse(firebase.events.isEmpty());
    }
}
