package obteVex.guardRvalue.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.android.billingclient.api.PaidBillingShadow;

import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import obteVex.guardRvalue.designCover.forwardCaDestroy;
import obteVex.intChe.coInlineImmu.programmerExport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The billing bridge as the game drives it: the game calls forwardCaDestroy's static entries and
 * hears back through its static natives (recorded by {@link GameNativesShadow}). The billing
 * stand-in answers unpaid unless a test adds {@link PaidBillingShadow}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = GameNativesShadow.class,
        instrumentedPackages = {"obteVex.guardRvalue.designCover", "com.android.billingclient.api"})
public class BillingBridgeTest {

    /**
     * Bare stand-in for the game activity (MainActivity) while that does not build. The game's GL
     * thread, where post() hands work, is not there under Robolectric: the main thread plays it.
     */
    public static class GameActivity extends coSpeDelegation {
        @Override
        public void post(Runnable runnable) {
            runOnUiThread(runnable);
        }
    }

    private coSpeDelegation activity;

    @Before
    public void startGameAndBilling() {
        GameNativesShadow.reset();
        PaidBillingShadow.purchaseState = 0;
        PaidBillingShadow.token = "token-1";
        // the host's part: the game activity is the current one (coSpeDelegation.onCreate does this)
        activity = Robolectric.buildActivity(GameActivity.class).get();
        programmerExport.setActivity(activity);
        assertTrue(forwardCaDestroy.checkPlayServices(activity));
        forwardCaDestroy.arrayManipulatorEnd();
        settle();
    }

    @After
    public void releaseBilling() {
        forwardCaDestroy.release();
    }

    /** Runs the main looper and gives the game thread (GL queue) and the billing waiter time to answer. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void billingConnectsAndReportsReady() {
        assertEquals(1, GameNativesShadow.calls("cliRobustness").size());
    }

    @Test
    public void registeredProductsAreQueriedAndNoneServedReachesTheGame() {
        forwardCaDestroy.iconOperand("coins_100");
        forwardCaDestroy.suProPrinter();
        settle();

        assertTrue(GameNativesShadow.calls("compilerModule").isEmpty());
        assertEquals(GameNativesShadow.calls.toString(), 1, GameNativesShadow.calls("forCons").size());
    }

    @Test
    public void purchaseEndsUnpaidAndNothingIsGranted() {
        forwardCaDestroy.iconOperand("coins_100");
        assertTrue(forwardCaDestroy.overloadedMod("coins_100", ""));
        settle();

        assertTrue(GameNativesShadow.calls("itemProject").isEmpty());
    }

    @Test
    public void restoreFindsNothing() {
        forwardCaDestroy.rePrioritySupport();
        settle();

        assertTrue(GameNativesShadow.calls("itemProject").isEmpty());
        assertEquals(GameNativesShadow.calls.toString(), 1, GameNativesShadow.calls("iteCuFir").size());
    }

    @Test
    @Config(shadows = PaidBillingShadow.class)
    public void paidPurchaseIsGrantedOnce() {
        forwardCaDestroy.iconOperand("coins_100");
        assertTrue(forwardCaDestroy.overloadedMod("coins_100", ""));
        settle();

        assertEquals(GameNativesShadow.calls.toString(), 1, GameNativesShadow.calls("itemProject").size());
        assertTrue(GameNativesShadow.calls("itemProject").get(0).contains("coins_100"));
    }

    @Test
    @Config(shadows = PaidBillingShadow.class)
    public void pendingPurchaseIsReportedAndNotGranted() {
        PaidBillingShadow.purchaseState = 4;
        forwardCaDestroy.iconOperand("coins_100");
        assertTrue(forwardCaDestroy.overloadedMod("coins_100", ""));
        settle();

        assertTrue(GameNativesShadow.calls("itemProject").isEmpty());
        assertEquals(GameNativesShadow.calls.toString(), 1, GameNativesShadow.calls("handPrFor:2").size());
    }

    @Test
    @Config(shadows = PaidBillingShadow.class)
    public void subscriptionIsNotBoughtWithoutVerificationCredentials() {
        // checkRvalue registers a subscription; buying one first needs a verification token, and no
        // credentials are shipped here, so the token fetch fails and the game hears of it
        forwardCaDestroy.checkRvalue("vip_month");
        assertTrue(forwardCaDestroy.overloadedMod("vip_month", ""));
        for (int i = 0; i < 10 && GameNativesShadow.calls("handPrFor").isEmpty(); i++) {
            settle();
        }

        assertEquals(GameNativesShadow.calls.toString(), 1, GameNativesShadow.calls("handPrFor:-2").size());
        assertTrue(GameNativesShadow.calls("itemProject").isEmpty());
    }

    @Test
    public void purchaseHandedBackByTheGameIsNotGrantedWithoutVerification() throws Exception {
        forwardCaDestroy.iconOperand("coins_100");
        forwardCaDestroy.frCursSyn("{\"orderId\":\"GPA.2\",\"productId\":\"coins_100\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-2\"}", "signature");
        settle();

        assertTrue(GameNativesShadow.calls.toString(), GameNativesShadow.calls("commandPaCheck").isEmpty());
        assertTrue(GameNativesShadow.calls("loInv").isEmpty());
        assertTrue(GameNativesShadow.calls("itemProject").isEmpty());
    }

    @Test
    public void afterReleaseProductRegistrationIsRefused() {
        forwardCaDestroy.release();
        forwardCaDestroy.iconOperand("coins_100");
        settle();

        assertEquals(GameNativesShadow.calls.toString(), 1, GameNativesShadow.calls("parEq:-1").size());
    }
}
