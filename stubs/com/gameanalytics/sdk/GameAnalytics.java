// Stand-in for com.gameanalytics.sdk.GameAnalytics: called members only. It sends nothing;
// it keeps the build, the keys and the design events it is given.
package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class GameAnalytics {
    public static String build;
    public static String gameKey;
    public static String secretKey;
    /** Design events: {eventId} or {eventId, value}. */
    public static final List<Object[]> designEvents = new ArrayList<>();

    public static void configureBuild(String newBuild) {
        build = newBuild;
    }

    public static void initialize(Activity activity, String newGameKey, String newSecretKey) {
        gameKey = newGameKey;
        secretKey = newSecretKey;
    }

    public static void addDesignEvent(String eventId) {
        designEvents.add(new Object[]{eventId});
    }

    public static void addDesignEvent(String eventId, double value) {
        designEvents.add(new Object[]{eventId, value});
    }
}
