/*
 * Creates AppLovin segment-collection builders, returning a fresh BuilderImpl on each call, typed
 * as the public MaxSegmentCollection.Builder interface.
 */
package segments;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public final class SegmentBuilders {

    public static MaxSegmentCollection.Builder newBuilder() {
        return new MaxSegmentCollectionImpl.BuilderImpl();
    }
}
