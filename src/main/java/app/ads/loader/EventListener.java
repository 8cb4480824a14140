package app.ads.loader;

// ── 事件监听器接口 ─────────────────────────────────────────────────────────
public interface EventListener { void onEvent(); }
