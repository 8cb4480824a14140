package app.ads.banner;

/**
 * Banner events the adapters report; the banner API (opObjectMuta, OverlayInitTask) sets it on the adapter base.
 */
public interface AdListener {
    void onAdVisible();

    void onAdDismissed();

    void onAdReady();
}
