// Stand-in for AppLovin MAX com.applovin.mediation.nativeAds.MaxNativeAdLoader (called members only).
// It keeps what it is given and fills no ad: loadAd() only counts the request.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAdRevenueListener;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAdLoader {
    private static final List<MaxNativeAdLoader> created = new ArrayList<>();
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;
    private int loadRequests;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        created.add(this);
    }

    /** The loaders made so far, in order. */
    public static List<MaxNativeAdLoader> getCreated() {
        return created;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Only counts the request here, while the library loads an ad and answers through the native
     * ad listener with onNativeAdLoaded or onNativeAdLoadFailed.
     */
    public void loadAd() {
        loadRequests++;
    }

    public void destroy() {
        destroyed = true;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxNativeAdListener getNativeAdListener() {
        return nativeAdListener;
    }

    public MaxAdRevenueListener getRevenueListener() {
        return revenueListener;
    }

    public int getLoadRequests() {
        return loadRequests;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
