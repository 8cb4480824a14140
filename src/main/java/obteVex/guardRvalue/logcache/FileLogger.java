/*
 * Static logging facade that sets up console output and a session-keyed file writer once, then
 * passes pid-prefixed messages to Logger. init resolves the level name and loads or creates a
 * session key in a PreferenceStore. It then builds the storage path and assembles a file writer
 * with size-based backups and age-based cleanup. Both appenders reach Logger.init only when
 * DeviceChecks.isIntegrityValid passes. Every logging method reads the volatile initialized flag
 * first: until init succeeds, all calls return silently, and exceptions raised while logging are
 * swallowed so they never reach callers.
 */
package obteVex.guardRvalue.logcache;

import backup.SizeBackupPolicy;

import cleanup.AgeCleanupPolicy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import obteVex.logging.core.Logger;
import obteVex.logging.core.LogConfigBuilder;
import obteVex.logging.core.printer.file.naming.SessionNameStrategy;
import obteVex.logging.core.printer.ConsoleAppender;
import obteVex.logging.core.format.LineFormatter;
import obteVex.logging.core.LogConfig;
import obteVex.guardRvalue.gt0ewv.report.DeviceChecks;
import obteVex.guardRvalue.gt0ewv.report.FileEventLogger;
import obteVex.guardRvalue.gt0ewv.report.LoggerBuilder;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.storage.prefs.ConfigStore;

import java.security.SecureRandom;
import java.util.Random;

import codec.StringDecryptor;

@SuppressLint("SimpleDateFormat")
public final class FileLogger {
    private FileLogger() {
    }

    private static boolean enabled = true;
    private static final boolean VERBOSE = false;
    private static String logLevel = StringDecryptor
            .decodeWithSeedLead((byte) 88, new byte[]{}, new byte[]{});
    /**
     * Session key shared between init and the file naming strategy; it stays empty until init
     * runs.
     */
    private static String sessionKey = "";
    /**
     * Counts init attempts for the retry loop in init's catch block; it is reset only when the
     * limit is passed, not after a success.
     */
    private static int retryCount = 0;

    /**
     * Volatile so that a logging call on another thread sees the outcome of init; it becomes true
     * only after Logger.init returns.
     */
    private static volatile boolean initialized = false;

    /**
     * Fallback answer for hasStoragePermission while no context has been supplied yet.
     */
    private static boolean storageAllowed = false;

    /**
     * Size limit handed to SizeBackupPolicy: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long MAX_CACHE_BYTES = 10 * 1024 * 1024; // 10MB
    private static final int MAX_CACHE_FILES = 10;
    /**
     * After exceptions, init makes at most MAX_RETRIES + 1 = 4 attempts before giving up.
     */
    private static final int MAX_RETRIES = 3;

    public static void setStorageAllowed(boolean allowed) {
        storageAllowed = allowed;
    }

    /**
     * Replaced on every init call, even after initialization, so hasStoragePermission always uses
     * the most recent context.
     */
    public static Context appContext = null;

    public static Context getContext() {
        return appContext;
    }

    public static boolean hasStoragePermission() {
        Context context = appContext;
        if (context != null) {
            // Asks the platform about the permission named by the StringDecryptor string; once a
            // context is set it takes precedence over the storageAllowed flag.
            return ContextCompat.checkSelfPermission(context,
                    StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 88)) == PackageManager.PERMISSION_GRANTED;
        }
        return storageAllowed;
    }

    /**
     * Must run before any logging method does anything; calling it again after a success only
     * refreshes appContext. logLevelName must not be null, because isEmpty is called on it.
     */
    public static void init(Context context, String logLevelName) {
        appContext = context;
        if (initialized) {
            return;
        }
        retryCount++;

        // An empty name leaves logLevel at its default. Otherwise the upper-cased name is stored
        // and then compared against two StringDecryptor names, either of which can replace it.
        if (!logLevelName.isEmpty()) {
            logLevelName = logLevelName.toUpperCase();
            logLevel = logLevelName;
        }
        if (logLevelName.equals(StringDecryptor
                .decodeWithSeedLead((byte) 88, new byte[]{}, new byte[]{}))) {
            logLevel = StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 88, new byte[]{});
        }
        if (logLevelName.equals(StringDecryptor.decodeWithSeedLast(new byte[]{},
                new byte[]{}, (byte) 88))) {
            logLevel = StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{}, (byte) 88);
        }
        try {
            final LogConfigBuilder configBuilder = new LogConfigBuilder();
            LogConfig appConfig = configBuilder.build();

            PreferenceStore encryptedSharedPreference = ConfigStore.getConfig(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 88, new byte[]{}));
            // A missing store yields a null key, which takes the same path as an empty stored key.
            String keyStringFromMem = encryptedSharedPreference != null ? encryptedSharedPreference.getString(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 88, new byte[]{}), null) : null;

            if (TextUtils.isEmpty(keyStringFromMem)) {
                // nextInt(13) gives 0..12, so the key is 3 to 15 characters long; a draw of 7, for
                // example, gives a 10-character key. Without a store the new key is not saved, so
                // the next init in a new process generates a different one.
                sessionKey = generateRandomKey(new Random().nextInt(13) + 3);
                if (encryptedSharedPreference != null) {
                    encryptedSharedPreference.putString(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 88, new byte[]{}), sessionKey);
                }
            } else {
                sessionKey = keyStringFromMem;
            }
            String logPath = buildCacheDirectory(context);

            ConsoleAppender consoleAppender = new ConsoleAppender(true);
            FileEventLogger logFileWriter = new LoggerBuilder(logPath)
                    .withStrategy(new SessionNameStrategy(sessionKey))
                    .withDirectory(context.getPackageName())
                    .withAppender(new SizeBackupPolicy(MAX_CACHE_BYTES, MAX_CACHE_FILES) {
                        @Override
                        public String backupName(String filePath, int maxFiles) {
                            // A backup file is named from the current path, then a StringDecryptor
                            // separator, then the maxFiles count the policy passes in.
                            return filePath + StringDecryptor
                                    .decodeWithSeedLead((byte) -106, new byte[]{}, new byte[]{}) + maxFiles;
                        }
                    })
                    .withHandler(new AgeCleanupPolicy(3 * 24 * 60 * 60 * 1000L)) // Keep logs for 3 days max
                    .withFormatter(new LineFormatter())
                    .build();

            // When the check fails, the writer built above is discarded and Logger stays
            // uninitialized, so every later log call is dropped until some later init passes the
            // check.
            if (DeviceChecks.isIntegrityValid(context)) {
                Logger.init(appConfig, consoleAppender, logFileWriter);
                initialized = true;
            } else {
                initialized = false;
            }

        } catch (Exception e) {
            // Trace for a first call that keeps failing: the recursive calls raise retryCount to
            // 1, 2, 3 and 4. At 4 this test passes, the counter goes back to 0 and init returns
            // with initialized still false. retryCount is not reset after a success or a failed
            // integrity check, so earlier calls count toward this limit.
            if (retryCount > MAX_RETRIES) {
                retryCount = 0;
                return;
            }
            initialized = false;
            // Recurses with the already upper-cased level name; each recursion reads the session
            // key again or generates a new one.
            init(context, logLevelName);
        }
    }

    public static String buildCacheDirectory(Context context) {
        String base = getStorageDirectory(context);
        StringBuilder builder = new StringBuilder();
        // The result is the root handed to LoggerBuilder: the storage directory followed by a
        // StringDecryptor string, since the StringBuilder is empty.
        return base + StringDecryptor.decodeWithSeedLast(new byte[]{},
                new byte[]{}, (byte) 88) + builder.toString();
    }

    private static String getStorageDirectory(Context context) {
        // Up to and including API level Q, the shared external root is used only with storage
        // permission, and internal files storage is the fallback; the package name is appended
        // only on the external branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return hasStoragePermission() ? Environment.getExternalStorageDirectory().getPath()
                    + StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{}, (byte) 88) + context.getPackageName()
                    : context.getFilesDir().getPath();
        } else {
            // getExternalFilesDir(null) returns null when shared storage is unavailable, and
            // calling getAbsolutePath on it then throws NullPointerException; inside init that
            // exception leads to the retry path.
            return context.getExternalFilesDir(null).getAbsolutePath()
                    + StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{}, (byte) 88) + context.getPackageName();

        }
    }

    private static String buildLogFileName() {
        return StringDecryptor
                .decodeWithSeedLead((byte) 88, new byte[]{}, new byte[]{})
                + android.os.Process.myPid()
                + StringDecryptor
                .decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 88);
    }

    // Prefixes the message with the process id.
    private static String buildMessage(String tag, String msg) {
        // The pid sits between two StringDecryptor strings, and the tag is separated from the
        // message by two spaces.
        return StringDecryptor.decodeWithSeedLead((byte) 88, new byte[]{}, new byte[]{})
                + android.os.Process.myPid()
                + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 88, new byte[]{})
                + tag + "  " + msg;
    }

    private static String buildMessage(String msg) {
        return StringDecryptor.decodeWithSeedLead((byte) 88, new byte[]{}, new byte[]{})
                + android.os.Process.myPid()
                + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 88, new byte[]{})
                + msg;
    }

    private static String getCallerClassName() {
        // Reads a fixed depth of the current thread's stack, so the class reported depends on how
        // many frames lie between the caller and this method; adding a wrapper around
        // error(Throwable) changes the result.
        return Thread.currentThread().getStackTrace()[4].getClassName();
    }

    /** Logs a (tag, message) pair at debug level. */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Each level method from here on follows the same pattern: drop the call while uninitialized,
     * build the pid-prefixed text, forward it to the matching Logger level and swallow any
     * exception.
     */
    public static void verbose(String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(msg));
        } catch (Exception e) {

        }
    }

    public static void debug(String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(msg));
        } catch (Exception e) {

        }
    }

    public static void info(String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(msg));
        } catch (Exception e) {

        }
    }

    public static void warn(String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(msg));
        } catch (Exception e) {

        }
    }

    public static void error(String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(buildMessage(msg));
        } catch (Exception e) {

        }
    }

    public static void verbose(String tag, String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(tag, msg));
        } catch (Exception e) {

        }
    }

    public static void debug(String tag, String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(tag, msg));
        } catch (Exception e) {

        }
    }

    public static void info(String tag, String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(tag, msg));
        } catch (Exception e) {

        }
    }

    public static void warn(String tag, String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(tag, msg));
        } catch (Exception e) {

        }
    }

    public static void error(String tag, String msg) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(buildMessage(tag, msg));
        } catch (Exception e) {

        }
    }

    public static void verbose(String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(msg), e);
        } catch (Exception ex) {

        }
    }

    public static void debug(String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(msg), e);
        } catch (Exception ex) {

        }
    }

    public static void info(String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(msg), e);
        } catch (Exception ex) {

        }
    }

    public static void warn(String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(msg), e);
        } catch (Exception ex) {

        }
    }

    public static void error(Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            // The message is the class name found on the stack rather than a pid-prefixed text.
            Logger.error(getCallerClassName(), e);
        } catch (Exception ex) {

        }
    }

    public static void verbose(String tag, String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(tag, msg), e);
        } catch (Exception ex) {

        }
    }

    public static void debug(String tag, String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(tag, msg), e);
        } catch (Exception ex) {

        }
    }

    public static void info(String tag, String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(tag, msg), e);
        } catch (Exception ex) {

        }
    }

    public static void warn(String tag, String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(tag, msg), e);
        } catch (Exception ex) {

        }
    }

    public static void error(String tag, String msg, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(buildMessage(tag, msg), e);
        } catch (Exception ex) {

        }
    }

    public static void error(String tag, Throwable e) {
        try {
            if (!initialized) {
                return;
            }
            // The tag goes through the single-argument buildMessage, so it is logged as the
            // message text with no separate tag part.
            Logger.error(buildMessage(tag), e);
        } catch (Exception ex) {

        }
    }

    /**
     * Each of the length characters is drawn with SecureRandom from indexes 0..61 of a
     * StringDecryptor alphabet, so the alphabet needs at least 62 characters or charAt throws. A
     * length of 0 or less returns an empty string.
     */
    public static String generateRandomKey(int length) {
        String str = StringDecryptor.decodeWithSeedLead((byte) 88,
                new byte[]{},
                new byte[]{});
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

}
