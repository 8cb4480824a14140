/*
 * Adapts the AppLovin MAX native ad listener to one numbered slot: each SDK callback is forwarded
 * to an abstract notify method together with that slot index, so subclasses handle outcomes
 * without tracking which slot they serve. A click first goes through the controller's recordClick,
 * and the int it returns becomes the first argument of notifyClicked.
 */
package app.ads.loader;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

abstract class NativeAdListenerBase extends MaxNativeAdListener {
    final MaxAdController manager;

    /**
     * Fixed at construction, so every callback from this listener reports the same slot.
     */
    private final int slot;

    public NativeAdListenerBase(MaxAdController controller, int index) {

        super();
        this.manager = controller;
        this.slot = index;

    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        notifyClicked(this.manager.recordClick(this.slot, ad), this.slot, ad);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        // The code argument is always 0 on this path, and the ad unit id is not passed on.
        notifyLoadFailed(maxError, 0, this.slot);
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // Subclasses are notified first; the info log after that appends the name of the network
        // that served the ad to the slot number.
        notifyLoaded(0, this.slot, maxAd);

        LogManager.logInfo(MaxAdController.logTag,
                slot + StringDecoders.decodeReordered(
                        (byte) -61, new byte[]{}, new byte[]{}
                )+ maxAd.getNetworkName());
    }

    public abstract void notifyLoadFailed(MaxError error, int code, int slot);

    public abstract void notifyClicked(int index, int slot, MaxAd maxAd);

    public abstract void notifyLoaded(int code, int slot, MaxAd maxAd);

}
