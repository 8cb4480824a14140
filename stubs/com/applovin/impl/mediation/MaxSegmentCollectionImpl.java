// Stand-in for AppLovin MAX's com.applovin.impl.mediation.MaxSegmentCollectionImpl (called members only: BuilderImpl).
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

public class MaxSegmentCollectionImpl {
    public static class BuilderImpl implements MaxSegmentCollection.Builder {}
}
