/*
 * Starts analytics by touching the reporter singleton, whose construction registers it with the
 * dispatcher.
 */
package obteVex.intChe.coInlineImmu.analytics;

import codec.StringDecryptor;

public class AnalyticsBootstrap {
    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, (byte) 119, new byte[]{});

    public static void start() {
        GameAnalyticsReporter.getInstance();
    }
}
