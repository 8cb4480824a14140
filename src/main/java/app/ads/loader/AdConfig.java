/*
 * A plain holder of one ad unit's settings, with public fields and no checks.
 */
package app.ads.loader;

// ── 广告配置数据类 ─────────────────────────────────────────────────────────
public class AdConfig {
    public String adUnitId;
    public int    adType;
    public int    timeoutMs;
    public int    retryCount;
    public int    maxRetries;
    public String  placement;
}
