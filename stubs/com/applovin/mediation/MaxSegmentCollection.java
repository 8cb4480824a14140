// Stand-in for AppLovin MAX's com.applovin.mediation.MaxSegmentCollection (called members only: the Builder type).
package com.applovin.mediation;

public interface MaxSegmentCollection {
    interface Builder {}
}
