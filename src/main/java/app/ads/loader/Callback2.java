package app.ads.loader;

// ── 回调接口 ──────────────────────────────────────────────────────────────
public interface Callback2 { void execute(); }
