package app.ads.loader;

/** Told when a full-screen ad of an adapter went up and when it went down. */
public interface AdVisibilityCallback {
    void onShow();

    void onHide();
}
