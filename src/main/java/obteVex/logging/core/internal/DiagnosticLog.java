package obteVex.logging.core.internal;

import android.util.Log;

/**
 * The engine's own complaints (a record it could not write), to Logcat.
 */
public final class DiagnosticLog {
    private static final DiagnosticLog INSTANCE = new DiagnosticLog();

    public static DiagnosticLog getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w(DiagnosticLog.class.getSimpleName(), message);
    }
}
