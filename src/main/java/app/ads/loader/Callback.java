package app.ads.loader;

// ── 回调接口 ──────────────────────────────────────────────────────────────
public interface Callback { void execute(); }
