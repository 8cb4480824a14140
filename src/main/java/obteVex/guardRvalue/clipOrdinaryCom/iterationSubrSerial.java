package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

/**
 * Third ad cursor, next to specOperandCursor and the banner API opObjectMuta: linMeComm starts and resets it with
 * the other two; the other cursors hand it the key of each adapter they showed.
 */
public class iterationSubrSerial {
    private static final long millisPerSecond = 1000;
    private static final String logTag = iterationSubrSerial.class.getSimpleName();
    public static boolean modifierActive = false;
    public static boolean escapePending = false;

    static String getLogTag() {
        return logTag;
    }

    /** Logs the key of an adapter a cursor showed. */
    public static void logMessage(String key) {
        LogManager.logInfo(logTag, key);
    }

    /** After a second, the adapters load again once the registry is up (ReleaseAllRunnable). */
    @SuppressLint("NamingConventionWarning")
    public static void escapeContReso() {
        symbolDatabaseBorder.runDelayed(new ReleaseAllRunnable(), millisPerSecond);
    }

    /** Start (linMeComm.initialize): what was asked for before a restart is asked for again. */
    public static void applyPending() {
        if (escapePending) escapeContReso();
    }

    /** Restart (linMeComm.startAll): the requests are forgotten where the config says so. */
    @SuppressLint("NamingConventionWarning")
    public static void reRobust() {
        if (RemoteConfig.shouldResetOnRestart()) {
            modifierActive = false;
            escapePending = false;
        }
    }
}
