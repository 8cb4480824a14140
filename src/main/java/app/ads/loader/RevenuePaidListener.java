/*
 * Bridges AppLovin MAX revenue callbacks to a MaxAdController: each paid-revenue event forwards
 * the reporting ad, with the activity fixed at construction, to showAd.
 */
package app.ads.loader;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class RevenuePaidListener implements MaxAdRevenueListener {
    private final MaxAdController revenueTracker;
    private final Activity        activity;
    RevenuePaidListener(MaxAdController revenueTracker, Activity activity) {
        this.revenueTracker = revenueTracker;
        this.activity       = activity;
    }
    @Override public void onAdRevenuePaid(MaxAd ad) { revenueTracker.showAd(activity, ad); }
}
