package obteVex.guardRvalue.gt0ewv.report;

import backup.SizeBackupPolicy;

import cleanup.AgeCleanupPolicy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.codec.StringDecoders;
import obteVex.logging.core.LogConfig;
import obteVex.logging.core.LogConfigBuilder;
import obteVex.logging.core.Logger;
import obteVex.logging.core.format.LineFormatter;
import obteVex.logging.core.printer.ConsoleAppender;
import obteVex.logging.core.printer.file.naming.SessionNameStrategy;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;

import java.util.Random;

/**
 * 日志管理器。
 */
@SuppressLint("SimpleDateFormat")
public final class LogManager {
    private static boolean enabledByDefault = true;//默认情况下启用
    private static final int maxRetries = 3;//最大尝试次数
    private static final boolean verbose = false;
    private static final long cacheSizeBytes = 10 * 1024 * 1024;//10M
    private static final int maxFileCount = 10;//最大文件数量
    private static String logLevel = StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{});
    private static String sessionId = ""; //会话 ID
    private static int retryCount = 0;
    private static volatile boolean initialized = false;//是否初始化
    private static boolean externalStorageAllowed = false;
    /** 全局 Context，供各处使用 */
    public static Context appContext = null;

    private LogManager() {
        // 防止外部实例化
    }

    /**
     * 设置是否允许使用外部存储。
     */
    public static void setExternalStorageAllowed(boolean allowed) {
        externalStorageAllowed = allowed;
    }

    /**
     * 记录调试信息
     */
    public static void logDebug(String message) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(message));
        } catch (Exception e) {
        }
    }


    private static String buildMessage(String message) {
       return StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{})
                + android.os.Process.myPid()
                + StringDecoders.decodeReordered((byte) -29, new byte[]{}, new byte[]{})
                + message;
    }

    /**
     * 记录异常
     */
    public static void logError(Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(getCallerClassName(), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 获取日志目录路径。
     */
    public static String getLogDirectory(Context context) {
        String baseDir = resolveLogDirectory(context);
        String subDir = StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{});
        return baseDir + subDir;
    }

    private static String buildPrefix() {
        return StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{})
                + android.os.Process.myPid()
                + StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{});
    }

    /**
     * Android 11 起日志写入应用的外部文件目录；Android 10 及以下在有权限时写入外部存储，否则写到应用私有目录。
     * @param context Context
     * @return 日志根目录路径
     */
    private static String resolveLogDirectory(Context context) {
        String base;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Android 11+ 
            base = context.getExternalFilesDir(null).getAbsolutePath()
                    + StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{})
                    + context.getPackageName();
        } else {
            // Android 10 及以下
            if (hasStoragePermission()) {
                base = Environment.getExternalStorageDirectory().getPath()
                        + StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{})
                        + context.getPackageName();
            } else {
                base = context.getFilesDir().getPath();
            }
        }
        return base;
    }

    /**
     * 记录警告信息
     */
    public static void logWarn(String message) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(message));
        } catch (Exception e) {
        }
    }

    /**
     * 记录信息
     */
    public static void logInfo(String message) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(message));
        } catch (Exception e) {
        }
    }

    /**
     * 初始化日志记录，失败时重试。
     */
    public static void init(Context context, String logLevelName) {
        appContext = context;

        if (initialized) {
            return;
        }

        retryCount++;

        // 设置日志级别
        if (!logLevelName.isEmpty()) {
            logLevelName = logLevelName.toUpperCase();
            logLevel = logLevelName;
        }

        if (logLevelName.equals(StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{}))) {
            logLevel = StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{});
        }
        if (logLevelName.equals(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -29))) {
            logLevel = StringDecoders.decodeReordered((byte) -29, new byte[]{}, new byte[]{});
        }

        try {
            LogConfig logConfig = new LogConfigBuilder().build();

            // 读取已保存的偏好配置
            PreferenceStore pref = ConfigStore.getConfig(StringDecoders.decodeReordered((byte) -29, new byte[]{}, new byte[]{}));

            String existingSessionId = null;
            if (pref != null) {
                existingSessionId = pref.getString(StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{}), null);
            }

            // 如果没有条目，生成一个新的会话 ID 并存储它
            if (TextUtils.isEmpty(existingSessionId)) {
                int randLength = new Random().nextInt(13) + 3; // 3 到 15 位随机长度
                sessionId = generateSessionId(randLength);
                if (pref != null) {
                    pref.putString(StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{}), sessionId);
                }
            } else {
                sessionId = existingSessionId;
            }

            String logDirPath = getLogDirectory(context);

            // 输出appender
            final ConsoleAppender appender = new ConsoleAppender(true);
            final FileEventLogger logger = new LoggerBuilder(logDirPath)
                    .withStrategy(new SessionNameStrategy(sessionId))
                    .withDirectory(context.getPackageName())
                    .withAppender(new SizeBackupPolicy(cacheSizeBytes, maxFileCount) {
                                @Override
                                public String backupName(String name, int hash) {
                                    return name + StringDecoders.decodeReordered((byte) 119, new byte[]{}, new byte[]{}) + hash;
                                }
                            })
                    .withHandler(new AgeCleanupPolicy(72L * 60 * 60 * 1000))
                    .withFormatter(new LineFormatter())
                    .build();

            if (DeviceChecks.isIntegrityValid(context)) {
                Logger.init(logConfig, appender, logger);
                initialized = true;
            } else {
                initialized = false;
            }
            return;

        } catch (Exception ex) {
            if (retryCount > maxRetries) {
                retryCount = 0;
                return;
            }
            initialized = false;
            init(context, logLevelName);
        }
    }

    /**
     * 记录详细信息
     */
    public static void logVerbose(String message) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(message));
        } catch (Exception e) {
        }
    }

    /**
     * 生成会话 ID。
     */
    public static String generateSessionId(int length) {
        String charset = StringDecoders.decodeReordered((byte) -29, new byte[]{}, new byte[]{});
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int range = random.nextInt(62);
            sb.append(charset.charAt(range));
        }
        return sb.toString();
    }

    /** Logs a (tag, message) pair at info level. */
    public static void log(String tag, String message) {
        logInfo(message, tag);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 调用方法的类名。
     */
    private static String getCallerClassName() {
        StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
        return stElements[4].getClassName();
    }


    /**
     * 检查是否具有访问外部存储所需的权限。
     *
     * @return 有 Context 时返回权限检查结果，否则返回外部设置的标志
     */
    public static boolean hasStoragePermission() {
        if (appContext != null) {
            return ContextCompat.checkSelfPermission(appContext,
                    StringDecoders.decodeReordered((byte) -29, new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED;
        }
        // 无 Context 时使用外部设置的标志
        return externalStorageAllowed;
    }

    /**
     * 记录调试信息和异常。
     */
    public static void logDebug(String message, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(message), tr);
        } catch (Exception e) {
        }
    }

    private static String buildMessage(String message, String clsName) {
        return StringDecoders.decodeString(new byte[]{}, (byte) -29, new byte[]{})
                + android.os.Process.myPid()
                + StringDecoders.decodeReordered((byte) -29, new byte[]{}, new byte[]{})
                + message + "  " + clsName;
    }

    /**
     * 记录错误信息
     */
    public static void logError(String message) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(buildMessage(message));
        } catch (Exception e) {
        }
    }

    /**
     * 记录警告信息
     */
    public static void logWarn(String message, String clsName) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(message, clsName));
        } catch (Exception e) {
        }
    }

    /**
     * 记录信息
     */
    public static void logInfo(String message, String clsName) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(message, clsName));
        } catch (Exception e) {
        }
    }

    /**
     * 记录详细信息和异常
     */
    public static void logVerbose(String message, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(message), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录调试信息
     */
    public static void logDebug(String message, String clsName) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(message, clsName));
        } catch (Exception e) {
        }
    }

    /**
     * 记录错误信息
     */
    public static void logError(String message, String clsName) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(buildMessage(message, clsName));
        } catch (Exception e) {
        }
    }

    /**
     * 记录警告信息
     */
    public static void logWarn(String message, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(message), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录信息和异常
     */
    public static void logInfo(String message, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(message), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录详细信息
     */
    public static void logVerbose(String message, String clsName) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(message, clsName));
        } catch (Exception e) {
        }
    }

    /**
     * 记录调试信息和异常，来自特定类
     */
    public static void logDebug(String message, String clsName, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.debug(buildMessage(message, clsName), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录错误信息和异常
     */
    public static void logError(String message, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(buildMessage(message), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录警告信息和异常，来自指定类
     */
    public static void logWarn(String message, String clsName, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.warn(buildMessage(message, clsName), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录来自特定类的信息和异常
     */
    public static void logInfo(String message, String clsName, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.info(buildMessage(message, clsName), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录来自特定类的详细信息和异常。
     */
    public static void logVerbose(String message, String clsName, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.verbose(buildMessage(message, clsName), tr);
        } catch (Exception e) {
        }
    }

    /**
     * 记录来自特定类的错误信息和异常
     */
    public static void logError(String message, String clsName, Throwable tr) {
        try {
            if (!initialized) {
                return;
            }
            Logger.error(buildMessage(message, clsName), tr);
        } catch (Exception e) {
        }
    }
}
