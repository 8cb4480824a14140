/*
 * Holds fixed build settings as compile-time constants: build type, debug flag, version name and
 * code, package name and store.
 */
package app.codec;

/**
 * 应用构建配置
 */
public final class AppConfig {

    // === 构建变体 ===
    public static final String buildType = "release";
    public static final boolean debugEnabled = false;
    public static final String versionName = "1.0.3";
    public static final String packageName = "com.example.showdown";

    public static final String store = "google";

    public static final int versionCode = 4;
}
