// Stand-in for AppLovin MAX com.applovin.mediation.MaxAd (called members only).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();
}
