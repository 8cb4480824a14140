/*
 * Receives the AppLovin SDK's initialization callback, logs it, and one second later marks
 * MaxAdController as initialized and calls onSdkReady with the controller's activity.
 */
package app.ads.loader;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import common.util.thread.ThreadUtils;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    final MaxAdController manager;

    SdkInitListener(MaxAdController controller) {
        this.manager = controller;
    }

    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {

        LogManager.logInfo(
                MaxAdController.logTag,
                StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 46)
        );
        // Because of this 1000 ms post, isInitialized stays false for about a second after the SDK
        // reports ready; it is set before onSdkReady, so code run from onSdkReady already sees it
        // as true.
        ThreadUtils.postDelayed(new Runnable() {
            public void run() {
                MaxAdController.isInitialized = true;
                SdkInitListener.this.manager.onSdkReady(SdkInitListener.this.manager.activity);
            }
        }, 1000);
    }
}
