/*
 * Loading the singleton tracker here makes its constructor register it with AnalyticsDispatcher.
 */
package app.core.sdk.analytics;

import app.codec.StringDecoders;

public class AnalyticsBootstrap {
    private static final String bootstrapTag = StringDecoders.decodeKeyFirst((byte) -19, new byte[]{}, new byte[]{});

    public static void init() {
        AnalyticsTracker.getInstance();
    }
}
