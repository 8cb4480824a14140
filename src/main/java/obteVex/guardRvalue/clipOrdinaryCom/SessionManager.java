/*
 * Static session hooks plus a hash-guarded stored counter. onResume runs DelayedLifetimeTask after
 * five seconds, onForeground and onCreate schedule tasks with no delay argument, and the other
 * lifecycle methods do nothing. checkAndResume and startSession keep an int under the key path
 * and, under the key contents, an MD5 of that int wrapped in two fixed strings.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;

import base.app.activity.ActivityUtils;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import sdk.core.common.CoreBridge;
import sdk.core.common.HashUtils;

import app.codec.StringDecoders;

public class SessionManager extends ClassNameHolder {
    
    private static boolean initialized = false;

    /**
     * Delay in milliseconds (5 seconds) before DelayedLifetimeTask runs after onResume.
     */
    private static final int DELAY_MS = 5000;

    private static String logTag = "obteVex.guardRvalue.clipOrdinaryCom.lifetimeHanPar";

    @SuppressLint("NamingConventionWarning")
    public static boolean hasReturnedFromPause() {
        return false;
    }


    

    private static void clearState() {

    }

    @SuppressLint("NamingConventionWarning")
    public static void onResume() {
        AdRegistry.schedule(new DelayedLifetimeTask(), DELAY_MS);
    }

    static void resetState() {
        clearState();
    }

    @SuppressLint("NamingConventionWarning")
    public static void onPause() {

        
    }

    @SuppressLint("NamingConventionWarning")
    public static void onForeground() {
        AdRegistry.schedule(new ScheduledTask());

    }

    private static void cleanup() {

    }

    @SuppressLint("NamingConventionWarning")
    public static void onCreate() {
        LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -93));
        AdRegistry.schedule(new InitScheduledTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void onStop() {

    }

    @SuppressLint("NamingConventionWarning")
    public static void onDestroy() {

    }

    /**
     * A flag of 0 starts a new session. Any exception from storage or hashing is caught, and only
     * its message is logged.
     */
    public static void checkAndResume(int count, int time, int flag, String contents, String path, String string) {
        try {
            if (flag == 0) {
                startSession(count, time, contents, path, string);
            } else {
                // A missing entry reads as "", which never equals a 32-character MD5 hex digest,
                // so nothing is deducted.
                String storedHash = ActivityUtils.getString(contents, "");
                // 仅当保存的校验值与 flag 对应且剩余时间足够时才扣减
                if (storedHash.equals(HashUtils.md5Hex(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -93) + flag + StringDecoders.decodeReordered((byte) -93, new byte[]{}, new byte[]{})))) {
                    // Deducts only when enough remains. With time 10 and flag 3, 10 and the hash
                    // of 10 are stored, then 7 is passed to ConfigStore and logged. With time 2
                    // and flag 3, nothing changes.
                    if (time >= flag) {
                        ActivityUtils.putInt(path, time);
                        String newHash = HashUtils.md5Hex(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -93) + time + StringDecoders.decodeReordered((byte) -93, new byte[]{}, new byte[]{}));
                        ActivityUtils.putString(contents, newHash);
                        time = time - flag;
                        ConfigStore.matchesString(StringDecoders.decodeReordered((byte) -93, new byte[]{}, new byte[]{}), time + "");
                        CoreBridge.logInfo(StringDecoders.decodeReordered((byte) -93, new byte[]{}, new byte[]{}), string, time);
                    }
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * Stores the hash of time under contents and time under path, the same pairing checkAndResume
     * verifies; lastTime is logged only when positive.
     */
    public static void startSession(int lastTime, int time, String contents, String path, String string) {
        String sessionHash = HashUtils.md5Hex(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -93) + time + StringDecoders.decodeReordered((byte) -93, new byte[]{}, new byte[]{}));
        ActivityUtils.putString(contents, sessionHash);
        ActivityUtils.putInt(path, time);
        if (lastTime > 0) {
            CoreBridge.logInfo(StringDecoders.decodeReordered((byte) -93, new byte[]{}, new byte[]{}), string, lastTime);
        }
    }
}
