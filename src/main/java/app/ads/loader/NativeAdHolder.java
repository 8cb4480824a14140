package app.ads.loader;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Wrapper for native ads from MAX
 */
public class NativeAdHolder {
    private MaxAd ad;               // The native ad content from MAX
    private int index;
    private MaxNativeAdLoader loader; // MAX native ad loader

    public NativeAdHolder(MaxAd ad, int index, MaxNativeAdLoader loader) {
        this.ad = ad;
        this.index = index;
        this.loader = loader;
    }

    // Getter and Setter
    public MaxNativeAdLoader getLoader() {
        return loader;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public MaxAd getAd() {
        return ad;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setLoader(MaxNativeAdLoader loader) {
        this.loader = loader;
    }

    public int getIndex() {
        return index;
    }
}
