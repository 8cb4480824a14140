/*
 * Adapts an AdMetadata response to AppLovin's MaxAd interface so it can be handed to code that
 * expects a MAX ad. Most getters read straight through to the held response each time they are
 * called, so the values follow that object rather than a snapshot. getFormat maps the response's
 * format label onto a MaxAdFormat and logs the label under the manager's cache key. toString
 * reuses getFormat, so printing a wrapper also writes that debug line. Ad values, the native ad
 * and the waterfall are not taken from the response.
 */
package app.ads.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class AdInfoWrapper implements MaxAd {
    /**
     * Source of every per-ad value below; it is held by reference and read on each call.
     */
    final AdMetadata response;
    /**
     * Used here only to supply the cache key that prefixes the format log line.
     */
    final MaxAdManager manager;

    AdInfoWrapper(MaxAdManager manager, AdMetadata response) {
        this.manager = manager;
        this.response = response;
    }

    @Override // com.applovin.mediation.MaxAd
    public String getAdUnitId() {
        return this.response.getAdUnitId();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getPlacement() {
        return this.response.getPlacement();
    }

    // Maps the response's format label to a MaxAdFormat; unmatched labels fall back to NATIVE.
    @Override // com.applovin.mediation.MaxAd
    public MaxAdFormat getFormat() {
        // Logs the raw label before mapping, so the log shows it even when the mapping falls
        // through to NATIVE.
        FileLogger.debug(MaxAdManager.logTag4, this.manager.getCacheKey() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 49) + this.response.getAdFormat());
        String adFormat = this.response.getAdFormat();
        // 65535 is the char sentinel for "no label matched"; any value outside 0 to 6 reaches the
        // default branch below.
        char c = 65535;
        // Switches on the hash first and then confirms with equals, so two labels that share a
        // hash cannot be mistaken for each other; a null label throws NullPointerException here.
        switch (adFormat.hashCode()) {
            case -2053424887:
                if (adFormat.equals(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 49))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -1999289321:
                if (adFormat.equals(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 49))) {
                    // A match in this case breaks with c still at 65535, so this label also ends
                    // in the default NATIVE branch.
                    break;
                }
                c = 65535;
                break;
            case -75156533:
                if (adFormat.equals(StringDecoder.decodeKeyFirst((byte) 49, new byte[]{}, new byte[]{}))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 2374915:
                if (adFormat.equals(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 49, new byte[]{}))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 69823676:
                if (adFormat.equals(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 49, new byte[]{}))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 543046670:
                if (adFormat.equals(StringDecoder.decodeKeyFirst((byte) 49, new byte[]{}, new byte[]{}))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 1654540619:
                if (adFormat.equals(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 49, new byte[]{}))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 1951953708:
                if (adFormat.equals(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 49, new byte[]{}))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
        }
        // Example: a label that matches the 2374915 case sets c to 1 and returns MREC, while a
        // label that matches no case keeps 65535 and returns NATIVE.
        switch (c) {
            case 0:
                return MaxAdFormat.BANNER;
            case 1:
                return MaxAdFormat.MREC;
            case 2:
                return MaxAdFormat.LEADER;
            case 3:
                return MaxAdFormat.INTERSTITIAL;
            case 4:
                return MaxAdFormat.APP_OPEN;
            case 5:
                return MaxAdFormat.REWARDED;
            case 6:
                return MaxAdFormat.REWARDED_INTERSTITIAL;
            default:
                return MaxAdFormat.NATIVE;
        }
    }

    @Override // com.applovin.mediation.MaxAd
    public String getNetworkName() {
        return this.response.getNetworkName();
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getDspName() {
        return this.response.getDspName();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getNetworkPlacement() {
        return this.response.getNetworkPlacement();
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getCreativeId() {
        return this.response.getCreativeId();
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getDspId() {
        return this.response.getDspId();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getAdValue(String str) {
        return "";
    }

    @Override // com.applovin.mediation.MaxAd
    public String getAdValue(String str, String str2) {
        return "";
    }

    @Override // com.applovin.mediation.MaxAd
    public double getRevenue() {
        return this.response.getRevenue();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getRevenuePrecision() {
        return this.response.getRevenuePrecision();
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public MaxNativeAd getNativeAd() {
        // Returns null on every call, so callers must not expect native assets from this wrapper.
        return null;
    }

    @Override // com.applovin.mediation.MaxAd
    public long getRequestLatencyMillis() {
        return this.response.getRequestLatencyMillis();
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getAdReviewCreativeId() {
        return this.response.getReviewCreativeId();
    }

    @Override // com.applovin.mediation.MaxAd
    public AppLovinSdkUtils.Size getSize() {
        // Builds a new Size on each call from the response's current width and height.
        return new AppLovinSdkUtils.Size(this.response.getWidth(), this.response.getHeight());
    }

    @Override // com.applovin.mediation.MaxAd
    public MaxAdWaterfallInfo getWaterfall() {
        // No waterfall data is carried, so callers must check for null.
        return null;
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        // Joins the network placement, ad unit id, format label and network name with fixed
        // separators; because it calls getFormat, each call also logs.
        return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 49) + getNetworkPlacement() + StringDecoder.decodeKeyFirst((byte) 49, new byte[]{}, new byte[]{}) + getAdUnitId() + StringDecoder.decodeKeyFirst((byte) 49, new byte[]{}, new byte[]{}) + getFormat().getLabel() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 49, new byte[]{}) + getNetworkName() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 49);
    }
}
