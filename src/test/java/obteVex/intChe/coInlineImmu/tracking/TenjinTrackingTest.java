/*
 * Builds the application, a started Activity and TenjinTracker, then sends game events and
 * AdImpressionData records through defCheStatement and EventBus and checks what the Tenjin and
 * Firebase analytics objects recorded. setUp clears their recorded lists and the revenue
 * preferences, because both objects come from getSdk or getInstance and keep whatever earlier
 * tests logged. The revenue tests follow a running total kept in SharedPreferences. Each record
 * adds its revenue, and once the total reaches one cent an extra Firebase event is sent and the
 * stored total returns to zero.
 */
package obteVex.intChe.coInlineImmu.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.codec.StringDecoders;
import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.intChe.coInlineImmu.events.AdImpressionData;
import obteVex.intChe.coInlineImmu.events.EventBus;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

/** The game's events and the ad-revenue records, through the event bus, to the Tenjin and Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TenjinTrackingTest {
    private Application app;
    private TenjinSDK tenjin;
    private FirebaseAnalytics firebase;
    private SharedPreferences revenuePrefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resoHead.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        TenjinTracker.init(app, true);
        // getSdk is expected to return the same instance on every call, so clearing its lists here
        // starts each test with nothing recorded.
        tenjin = TenjinTracker.getSdk();
        tenjin.events.clear();
        tenjin.transactions.clear();
        tenjin.appLovinImpressions.clear();
        firebase = FirebaseAnalytics.getInstance(app);
        firebase.events.clear();
        // the file and key AdImpressionTracker keeps the running ad-revenue total under
        revenuePrefs = app.getSharedPreferences(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), 0);
        // commit writes synchronously, so the cleared file is in place before any test reads the
        // total back.
        revenuePrefs.edit().clear().commit();
    }

    private AdImpressionData appLovinImpression(double revenue) {
        AdImpressionData data = new AdImpressionData();
        // The network takes the decoded value that routes the record to appLovinImpressions, as
        // adRevenueRecordReachesTenjinAndFirebase checks.
        data.network = StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{});
        // A fresh Object gives a unique identity for assertSame to match later.
        data.adObject = new Object();
        data.revenue = revenue;
        data.currency = "USD";
        data.adUnitId = "unit-1";
        data.adFormat = "INTER";
        return data;
    }

    @Test
    public void gameEventReachesTenjin() {
        defCheStatement.logEvent("level_complete", 3);

        assertTrue(tenjin.events.contains("level_complete"));
    }

    @Test
    public void adRevenueRecordReachesTenjinAndFirebase() {
        AdImpressionData data = appLovinImpression(0.02);

        EventBus.fireMessage(data);

        assertEquals(1, tenjin.appLovinImpressions.size());
        // assertSame checks that the tracker passes on the ad object itself.
        assertSame(data.adObject, tenjin.appLovinImpressions.get(0));
        // the impression event and, as 0.02 reaches a cent, the accumulated-revenue event
        assertEquals(2, firebase.events.size());
        // 0.02 is at least one cent, so the total was flushed and stored as 0; the -1 fallback
        // would show up only if the key had never been written.
        assertEquals(0f, revenuePrefs.getFloat(StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{}), -1f), 0f);
    }

    @Test
    public void revenueBelowOneCentIsKeptUntilTheTotalReachesIt() {
        String totalKey = StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{});

        // 0.004 is below one cent, so only the impression event is sent and 0.004 is kept as the
        // total.
        EventBus.fireMessage(appLovinImpression(0.004));
        assertEquals(1, firebase.events.size());
        assertEquals(0.004f, revenuePrefs.getFloat(totalKey, -1f), 1e-6f);

        // 0.004 + 0.008 = 0.012 reaches one cent. This impression event plus the
        // accumulated-revenue event bring the count to 3, and the total resets to 0.
        EventBus.fireMessage(appLovinImpression(0.008));
        assertEquals(3, firebase.events.size());
        assertEquals(0f, revenuePrefs.getFloat(totalKey, -1f), 0f);
    }
}
