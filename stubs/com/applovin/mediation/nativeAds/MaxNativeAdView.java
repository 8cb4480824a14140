// Stand-in for AppLovin MAX com.applovin.mediation.nativeAds.MaxNativeAdView (type only).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
