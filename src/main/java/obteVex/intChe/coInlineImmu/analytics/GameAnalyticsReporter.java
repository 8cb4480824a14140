/*
 * Forwards analytics calls to the GameAnalytics SDK. One eagerly built instance registers itself
 * with AnalyticsDispatcher when the class loads. Every track method logs, then passes its event on
 * only through the shared isTrackable gate, which stays closed until init finds both configured
 * credentials. The methods differ in how they shape the event: numeric value, identifier alone,
 * value appended as text, or truncated and sanitized parts.
 */
package obteVex.intChe.coInlineImmu.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;
import app.core.services.AppConfig;

import codec.StringDecryptor;

public class GameAnalyticsReporter extends AnalyticsTracker {
    private static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{});
    public static final String VALUE_SEPARATOR = StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{});
    public static final String BUILD_SEPARATOR = StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3);

    public static final String LABEL_SEPARATOR = StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{});
    public static final String EVENT_PREFIX = StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{});
    public static final String NAME_PREFIX = StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{});
    public static final String EVENT_SUFFIX = StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{});

    public static final String ALLOWED_CHARS = StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3);
    public static final String DEFAULT_VALUE = StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{});
    public static final String FALLBACK_NAME = StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3);

    /**
     * Built when the class initializes, so the constructor's registration runs once, on first use
     * such as getInstance.
     */
    private static final GameAnalyticsReporter INSTANCE = new GameAnalyticsReporter();
    /**
     * Set only by init, after key and secret are both non-empty; nothing resets it.
     */
    private boolean initialized = false;

    private GameAnalyticsReporter() {
        AnalyticsDispatcher.addListener(StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}), this);
    }

    public static GameAnalyticsReporter getInstance() {
        return INSTANCE;
    }

    /** Replaces every character that is not in the allowed set with '_'. */
    public static String sanitizeName(String name) {
        // Null or empty names log an error and yield "".
        if (TextUtils.isEmpty(name)) {
            FileLogger.error(LOG_TAG, StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}));
            return "";
        } else {
            String allowedChars = StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3);
            String sanitized = name;

            // Each character of the original name missing from the set is replaced in the result
            // everywhere, so later copies change nothing; if '!' were not allowed, "go!!" becomes
            // "go__".
            for (int i = 0; i < name.length(); i++) {
                String eventChar = String.valueOf(name.charAt(i));
                if (!allowedChars.contains(eventChar)) {
                    FileLogger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}) + eventChar);
                    sanitized = sanitized.replace(name.charAt(i), Character.valueOf('_'));
                }
            }

            FileLogger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}) + sanitized);
            return sanitized;
        }
    }

    @Override
    public void trackDesignValue(String identifier, int value) {
        FileLogger.debug(LOG_TAG, StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3));
        if (this.isTrackable(identifier)) {
            // The value goes to the SDK as the event's numeric value.
            GameAnalytics.addDesignEvent(identifier, value);
        }

    }

    @Override
    public void trackDesignEvent(String identifier, String value) {
        FileLogger.debug(LOG_TAG, StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}));
        if (this.isTrackable(identifier)) {
            // Only the identifier is sent; the string value never reaches the SDK.
            GameAnalytics.addDesignEvent(identifier);
        }

    }

    public boolean isTrackable(String eventName) {
        // Needs accepted credentials and a name AnalyticsHub does not report as a debug key;
        // callers check the raw, unsanitized identifier.
        return this.initialized && !AnalyticsHub.isDebugKeyAllowed(eventName);
    }

    @Override
    public void init(Activity activity) {
        FileLogger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}));

        try {
            String key = AppConfig.getConfiguredString(StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}));
            String secret = AppConfig.getConfiguredString(StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3));
            // A missing credential returns early, leaving initialized false and the SDK untouched.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
                return;
            }

            this.initialized = true;

            String appVersion = AppConfig.getConfiguredString(StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3));
            int appBuild = AppConfig.getConfiguredInt();
            // The build is appended only when positive: with appBuild 7 this is appVersion,
            // joiner, "7"; with 0 or less, appVersion alone.
            String unityProjectVersion = appBuild > 0 ? appVersion + StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3) + appBuild : appVersion;
            // The package's versionName leads the configured build string; an unknown package
            // throws NameNotFoundException, caught below.
            String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -3) + unityProjectVersion;
            GameAnalytics.configureBuild(version);
            GameAnalytics.initialize(activity, key, secret);
            FileLogger.info(LOG_TAG, StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}) + key);
            FileLogger.info(LOG_TAG, StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Any failure, from package lookup or the SDK, is logged at info level by message only
            // and not rethrown.
            FileLogger.info(LOG_TAG, e.getMessage());
        }

    }

    @Override
    public void logInfo(String s) {
        // The argument is ignored; only a fixed text is logged.
        FileLogger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}));
    }

    @Override
    public void trackEvent(String identifier, String value) {
        FileLogger.debug(LOG_TAG, StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}));
        if (this.isTrackable(identifier)) {
            // As in trackDesignEvent, the value is dropped.
            GameAnalytics.addDesignEvent(identifier);
        }

    }

    @Override
    public void trackNamedEvent(String identifier, String value) {
        FileLogger.debug(LOG_TAG, StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}));
        if (this.isTrackable(identifier)) {
            String v = value;
            // Values over 32 characters keep their first 31: a 40-character value is cut to 31,
            // one of exactly 32 stays whole. Null values skip this and sanitize to "".
            if (!TextUtils.isEmpty(value) && value.length() > 32) {
                v = value.substring(0, 31);
            }

            v = sanitizeName(v);
            FileLogger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}) + v);
            // Sanitizing happens after the trackability check.
            identifier = sanitizeName(identifier);
            // An empty value leaves the identifier alone; otherwise identifier, joiner and value
            // form one event ID, rebuilt identically for the log below.
            GameAnalytics.addDesignEvent(TextUtils.isEmpty(v) ? identifier : identifier + StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}) + v);
            FileLogger.info(LOG_TAG, StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}) + (TextUtils.isEmpty(v) ? identifier : identifier + StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}) + v));
        }

    }

    @Override
    public void trackLongEvent(String identifier, long value) {
        FileLogger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -3, new byte[]{}));
        if (this.isTrackable(identifier)) {
            // The long is appended as text, so no numeric value is sent, and nothing is truncated
            // or sanitized here.
            GameAnalytics.addDesignEvent(identifier + StringDecryptor.decode((byte) -3, new byte[]{}, new byte[]{}) + value);
        }

    }
}
