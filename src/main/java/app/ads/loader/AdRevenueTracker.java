package app.ads.loader;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueTracker implements MaxAdRevenueListener {

    final MaxAdController owner;
    final Activity activity;

    AdRevenueTracker(MaxAdController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        owner.showAd(activity, ad);
    }
}
