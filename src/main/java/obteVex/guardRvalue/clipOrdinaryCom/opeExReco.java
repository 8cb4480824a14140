/*
 * Static facade over one shared AdManager that lets callers on any thread place, check, show and
 * dismiss ads and start loading. Each action logs its arguments and fetches the current activity
 * from iteratorBi. It then either calls the manager directly when already on the main looper, or
 * wraps the same arguments in a task posted with runOnUiThread. On the direct path the two offset
 * arguments are lowered by one before they reach the manager, while the posted tasks receive them
 * unchanged. hasAd is the exception: it queries the manager on the calling thread.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.clipOrdinaryCom.actions.AdManager;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.util.Locale;

import app.codec.StringDecoders;

@SuppressLint("NamingConventionWarning")
public class opeExReco {
    private static final String logTag  = StringDecoders
            .decodeKeyMiddle(new byte[]{}, (byte) -90,
                    new byte[]{});

    /**
     * getCore and getImpl both return this same instance, so every entry point here drives one
     * manager.
     */
    static AdManager core = new AdManager();
    private static boolean ready = false;

    public static AdManager getCore() {
        return core;
    }

    public static AdManager getImpl() {
        return core;
    }

    public static void logInit() {
        LogManager.logInfo(
                logTag, StringDecoders
                        .decodeKeyLast(new byte[]{}, new byte[]{},
                                (byte) -90
                        )
        );
    }

    public static void placeAd(int appearScoreThreshold, int moveScoreThreshold, boolean allowShake, int offsetTopDp, int offsetBottomDp, int marginTopDp, int marginBottomDp) {

        // allowShake is passed on to the manager but is not among the logged values.
        LogManager.logInfo(
                logTag, String.format(StringDecoders
                        .decodeKeyMiddle(new byte[]{}, (byte) -90, new byte[]{}), appearScoreThreshold, moveScoreThreshold, offsetTopDp, offsetBottomDp, marginTopDp, marginBottomDp)
        );

        // Fetched before the thread check; on the main looper placeAd does not use it.
        Activity activity = iteratorBi.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Only the two offsets are lowered by one, so offsets 1 and 2 reach the manager as 0
            // and 1, while both margins pass through as given.
            core.placeAdIfReady(appearScoreThreshold, moveScoreThreshold, allowShake, offsetTopDp - 1, offsetBottomDp - 1, marginTopDp, marginBottomDp);

        } else {
            activity.runOnUiThread(new DeferredLayoutTask(appearScoreThreshold, moveScoreThreshold, allowShake, offsetTopDp, offsetBottomDp, marginTopDp, marginBottomDp));
        }
    }

    public static void notifyActivityStarted() {
        LogManager.logInfo(logTag, StringDecoders
                .decodeKeyFirst((byte) -90,
                        new byte[]{}, new byte[]{}
                ));

        Activity activity = iteratorBi.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            core.onActivityStarted(activity);
        } else {
            activity.runOnUiThread(new ActivityCallTask(activity));
        }
    }

    public static boolean hasAd(int offsetTop, int offsetBottom) {
        // Runs on the calling thread with no hand-off; example: hasAd(1, 1) asks the manager about
        // 0 and 0 and logs the boolean result after the decoded prefix.
        boolean hasAd = core.hasAdFor(offsetTop - 1, offsetBottom - 1);
        LogManager.logInfo(
                logTag, StringDecoders
                        .decodeKeyFirst((byte) -90,
                                new byte[]{},
                                new byte[]{}
                        )
                        + hasAd
        );
        return hasAd;
    }

    /**
     * Only logs a decoded message; it makes no call on the manager.
     */
    public static void logPlacement() {
        LogManager.logInfo(logTag, StringDecoders
                .decodeKeyFirst((byte) -90,
                        new byte[]{}, new byte[]{}
                ));


    }

    public static void dismissAds(int offsetTop, int offsetBottom) {

        LogManager.logInfo(
                logTag, String.format(Locale.CHINA, StringDecoders
                        .decodeKeyLast(new byte[]{},
                                new byte[]{},
                                (byte) -90), offsetTop, offsetBottom)
        );

        Activity activity = iteratorBi.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            core.dismissAds(activity, offsetTop - 1, offsetBottom - 1);
        } else {
            activity.runOnUiThread(new DismissAdsTask(activity, offsetTop, offsetBottom));
        }

    }

    public static void startLoading() {
        LogManager.logInfo(logTag, StringDecoders
                .decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -90
                ));

        Activity activity = iteratorBi.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            core.startAdLoading(activity);
        } else {
            activity.runOnUiThread(new ActivityHandoff(activity));
        }

    }

    public static void showAd(int offsetTop, int offsetBottom) {
        LogManager.logInfo(
                logTag, String.format(Locale.CHINA, StringDecoders
                        .decodeKeyFirst((byte) -90,
                                new byte[]{}, new byte[]{}), offsetTop, offsetBottom)
        );

        Activity activity = iteratorBi.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Passes an empty reward and false, so on this path showAd differs from
            // showAdWithReward only in the reward string.
            core.showAd(activity, offsetTop - 1, offsetBottom - 1, "", false);
        } else {
            activity.runOnUiThread(new DelayedTapTask(activity, offsetTop, offsetBottom));
        }
    }

    public static void showAdWithReward(int offsetTop, int offsetBottom, String reward) {
        LogManager.logInfo(
                logTag, String.format(Locale.CHINA, StringDecoders
                        .decodeKeyFirst((byte) -90,
                                new byte[]{},
                                new byte[]{}), offsetTop, offsetBottom, reward)
        );

        Activity activity = iteratorBi.getActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            core.showAd(activity, offsetTop - 1, offsetBottom - 1, reward, false);
        } else {
            activity.runOnUiThread(
                    new ShowDialogTask(
                            activity,
                            offsetTop,
                            offsetBottom,
                            reward
                    )
            );
        }
    }
}
