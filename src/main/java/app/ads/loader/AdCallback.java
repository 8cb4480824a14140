/*
 * Three notifications a listener receives when an ad loads, fails or closes.
 */
package app.ads.loader;

// ── 简单回调接口 ──────────────────────────────────────────────────────────
public interface AdCallback {
    void onAdLoaded();
    void onAdFailed();
    void onAdClosed();
}
