/*
 * Starts portPollScope's check for the test activity and switches the active network of the
 * shadowed ConnectivityManager between Wi-Fi and cellular. After the first idle the three flags
 * must reflect Wi-Fi. After a further 1100 ms of simulated time they must reflect cellular, so the
 * check has to run again by itself within that window.
 */
package obteVex.intChe.coInlineImmu.auFulSupport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import obteVex.intChe.coInlineImmu.programmerExport;

/** The network poll started with the activity follows Wi-Fi / cellular changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkPollTest {
    private Activity activity;
    private ConnectivityManager cm;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        cm = activity.getSystemService(ConnectivityManager.class);
    }

    /**
     * Builds fresh capabilities holding only the given transport and attaches them to the current
     * active network, replacing what was set before.
     */
    private void connectVia(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void pollFollowsWifiAndCellular() {
        connectVia(NetworkCapabilities.TRANSPORT_WIFI);
        portPollScope.scheduleCheck(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        // On Wi-Fi, locTemporaryFac and dotEqu must be true and loopDisp false.
        assertTrue(portPollScope.locTemporaryFac());
        assertTrue(portPollScope.dotEqu());
        assertFalse(portPollScope.loopDisp());

        connectVia(NetworkCapabilities.TRANSPORT_CELLULAR);
        // 1100 ms of simulated time must be enough for at least one more run of the check after
        // the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(portPollScope.locTemporaryFac());
        // On cellular only, locTemporaryFac must flip to false and loopDisp to true.
        assertTrue(portPollScope.loopDisp());
    }
}
