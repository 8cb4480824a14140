// Stand-in for Play services' com.google.android.gms.common.GooglePlayServicesUtil (called members only).
// Answers 0 (ConnectionResult.SUCCESS) so the billing stand-in can be reached; it serves nothing paid.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
