/*
 * Compile-time build settings; Java inlines them into the code that reads them, so changes require
 * recompiling those readers.
 */
package app.config;

public final class BuildConstants {
    public static final String APP_PACKAGE = "com.example.game";
    public static final String VERSION_NAME = "1.2.9";
    public static final boolean DEBUG = false;
    public static final String CHANNEL = "google";
    public static final int VERSION_CODE = 10;
    public static final String BUILD_TYPE = "release";
}
