package app.ads.loader;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.events.AdImpressionData;
import obteVex.intChe.coInlineImmu.events.EventBus;
import obteVex.intChe.coInlineImmu.resoHead;

import app.codec.StringDecoders;

/**
 * AppLovin MAX adapter: one instance per ad format named for this class in the ads config; each loads
 * native ads for the ad unit id the config holds under its key (class name + format).
 */
public class MaxAdController extends AdLoader {
    static String logTag = MaxAdController.class.getSimpleName();
    /** Network name AdImpressionTracker forwards to Tenjin and Firebase (same hidden string it compares with). */
    private static final String network = StringDecoders.decodeString(new byte[]{}, (byte) 23, new byte[]{});
    public static boolean isInitialized = false;
    private MaxNativeAdLoader nativeAdLoader;
    private NativeAdHolder adHolder;
    private final NativeAdRenderer renderer = new NativeAdRenderer(this);
    private int clicks = 0;
    /** The banner's place in the banner API's layout; the loaded ad shows in it. */
    private FrameLayout bannerSlot;

    public MaxAdController(Activity activity, int format) {
        super(activity, format);
    }

    @Override
    public String buildUrl() {
        return getClass().getName() + format;
    }

    /** The ad unit id: the config value under this adapter's registry key. */
    String getAdUnitId() {
        return resoHead.getConfigString(buildUrl(), activity);
    }

    @Override
    protected void onAdapterStart() {
        if (isInitialized) {
            onSdkReady(activity);
        } else {
            AppLovinSdk.initializeSdk(activity, new SdkInitListener(this));
        }
    }

    void onSdkReady(Activity activity) {
        if (nativeAdLoader != null || isReleased()) {
            return;
        }
        nativeAdLoader = new MaxNativeAdLoader(getAdUnitId(), activity);
        nativeAdLoader.setNativeAdListener(new NativeAdListenerBase(this, format) {
            @Override
            public void notifyLoaded(int code, int slot, MaxAd maxAd) {
                adHolder = new NativeAdHolder(maxAd, slot, nativeAdLoader);
                adLoaded = true;
                setRetryLimit(0);
                fillBanner();
            }

            @Override
            public void notifyLoadFailed(MaxError error, int code, int slot) {
                LogManager.logWarn(logTag, buildUrl() + (error != null ? error.getMessage() : ""));
                adLoaded = false;
                recordFailure();
                if (getFailCount() < getMaxRetries()) {
                    scheduleRetry(reloadDelayMillis);
                }
            }

            @Override
            public void notifyClicked(int index, int slot, MaxAd maxAd) {
                LogManager.logInfo(logTag, buildUrl() + index);
            }
        });
        nativeAdLoader.setRevenueListener(new AdRevenueTracker(this, activity));
        loaderCreated = true;
        nativeAdLoader.loadAd();
    }

    int recordClick(int slot, MaxAd ad) {
        return ++clicks;
    }

    /** Revenue of a shown ad: handed on to the analytics trackers. */
    void showAd(Activity activity, MaxAd ad) {
        AdImpressionData data = new AdImpressionData();
        data.network = network;
        data.adObject = ad;
        data.revenue = ad.getRevenue();
        data.currency = "USD";
        data.adUnitId = ad.getAdUnitId();
        data.adFormat = ad.getFormat() != null ? ad.getFormat().getLabel() : null;
        EventBus.fireMessage(data);
    }

    @Override
    public void loadInterstitial(Activity activity) {
        if (nativeAdLoader != null && !adLoaded) {
            nativeAdLoader.loadAd();
        }
    }

    @Override
    protected void onLoadRequested() {
        loadInterstitial(activity);
    }

    @Override
    protected void onResume() {
        loadInterstitial(activity);
    }

    @Override
    protected void onPlace(RelativeLayout layout, RelativeLayout.LayoutParams params, int scene, int type) {
        renderer.place(layout, params);
    }

    /** The show manager shows this adapter's ad: the loaded native ad goes up with its overlay. */
    @Override
    protected void onShow(Activity activity, int scene, int type, String placement) {
        renderer.show(activity, scene, type, placement, adHolder != null ? adHolder.getAd() : null);
    }

    /** The game hid the ad: it goes down as at the end of the overlay's duration. */
    @Override
    protected void onHide(int scene, int type) {
        new PendingDismissTask(this).run();
    }

    /** The banner API puts this adapter's banner into its layout at the game's position and alignment. */
    @Override
    public void attachToContainer(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        if (!isBanner()) {
            return;
        }
        if (bannerSlot == null) {
            bannerSlot = new FrameLayout(activity);
        }
        removeFromParent(bannerSlot);
        layout.addView(bannerSlot, params);
        fillBanner();
    }

    /** The banner goes down; the next one loads while banners load again by themselves. */
    @Override
    public void resetAndLoad() {
        if (!isBanner()) {
            return;
        }
        if (bannerSlot != null) {
            bannerSlot.removeAllViews();
        }
        adLoaded = false;
        if (autoRefresh) {
            loadInterstitial(activity);
        }
    }

    private void fillBanner() {
        if (bannerSlot != null && bannerSlot.getParent() != null && adLoaded && bannerSlot.getChildCount() == 0) {
            bannerSlot.addView(new ImageView(activity));
        }
    }

    @Override
    protected void onDestroyView() {
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        loaderCreated = false;
    }
}
