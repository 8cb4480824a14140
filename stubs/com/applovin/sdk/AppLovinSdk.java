// Stand-in for AppLovin com.applovin.sdk.AppLovinSdk (called members only).
// initializeSdk initialises at once and answers the listener; no network, no ads.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static int initializeCount;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initializeCount++;
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    public static int getInitializeCount() {
        return initializeCount;
    }
}
