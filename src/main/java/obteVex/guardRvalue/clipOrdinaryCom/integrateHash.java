/*
 * Static entry points that drive one shared AdController. The delay and the mode come from cached
 * RemoteConfig values, with defaults from StringDecoder. Work on the activity from iteratorBi runs
 * directly when the caller is on the main looper; otherwise it is posted through runOnUiThread.
 * smartReReso schedules a StartupCheckTask after the configured delay, or at once when a forced
 * reload is flagged.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.clipOrdinaryCom.actions.AdController;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;

import app.codec.StringDecoder;

@SuppressLint({"NamingConventionWarning"})
public class integrateHash {
    // Every method here uses this one instance, so initialize, showAfterDelay and isAnyReady all
    // act on the same controller state.
    static AdController sessionHelper = new AdController();
    private static final String TAG = integrateHash.class.getName();

    public static long getDelayMillis() {
        float delay;
        try {
            // The config value is treated as seconds and converted to milliseconds below. For
            // example, "1.5" becomes 1500 ms.
            delay = Float.parseFloat(RemoteConfig.getCacheOrDefault(StringDecoder.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 109)));
        } catch (NumberFormatException e) {
            FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}));
            // Falls back to one second, which is 1000 ms, when the value does not parse as a
            // float.
            delay = 1.0F;
        }

        // The cast truncates toward zero. For example, 0.0015 s gives 1.5, which becomes 1 ms.
        return (long) (delay * 1000.0F);
    }

    public static void coHierarchy() {
        FileLogger.verbose(TAG, StringDecoder.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}));
    }

    public static void escapeContReso() {
        FileLogger.verbose(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 109, new byte[]{}));
        Activity activity = iteratorBi.getActivity();
        // Comparing loopers shows whether this is already the UI thread. If it is not, the same
        // call is posted as a SessionStartTask holding the same activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sessionHelper.showAfterDelay(activity);
        } else {
            activity.runOnUiThread(new SessionStartTask(activity));
        }

    }

    public static boolean funcSchedulerTarget() {
        boolean useImpl = Boolean.parseBoolean(RemoteConfig.getCacheOrDefault(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 109), StringDecoder.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{})));
        boolean result;
        // The config flag selects the source of the answer: the implementation from opeExReco, or
        // the shared controller's readiness. Only the controller branch logs its result.
        if (useImpl) {
            result = opeExReco.getImpl().hasAdFor(-1001, 2);
        } else {
            result = sessionHelper.isAnyReady();
            FileLogger.verbose(TAG, StringDecoder.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}) + result);
        }

        return result;
    }

    public static void placementHard() {
        FileLogger.verbose(TAG, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 109));
    }

    public static void rvalueModifier() {
        FileLogger.verbose(TAG, StringDecoder.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}));
        Activity activity = iteratorBi.getActivity();
        // Follows the same thread rule as escapeContReso. Off the main looper, initialization is
        // posted as an ActivityInitTask.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sessionHelper.initialize(activity);
        } else {
            activity.runOnUiThread(new ActivityInitTask(activity));
        }

    }

    public static void smartReReso() {
        FileLogger.verbose(TAG, StringDecoder.decodeWithSeedLead((byte) 109, new byte[]{}, new byte[]{}));
        long delay = getDelayMillis();
        // A flagged forced reload overrides the configured delay, so the check is scheduled with
        // no wait.
        if (symbolDatabaseBorder.forceReload) {
            delay = 0L;
        }

        symbolDatabaseBorder.runDelayed(new StartupCheckTask(), delay);
    }
}
