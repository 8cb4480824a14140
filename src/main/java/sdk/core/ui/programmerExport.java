/*
 * Builds and removes a startup overlay inside a FrameLayout, and forwards platform actions for an
 * Android host through static methods. The host registers the Activity with setActivity or
 * onActivityCreated and then calls showOverlay. showOverlay uses values from
 * resoHead.getConfigString to pick a text overlay, an image overlay or a spinner, creates the
 * views those builders expect, and keeps the layout and callback in static fields. setDelayedShow,
 * updateFadeDelay and hideWithDelay later use those fields to fade the overlay out or remove it.
 * Most other methods post a task object with runOnUiThread, or queue logging work on the
 * TaskPoster given to setTaskRunner.
 */
package sdk.core.ui;

import obteVex.intChe.coInlineImmu.resoHead;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import obteVex.guardRvalue.gt0ewv.report.AdLayoutUtil;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.gt0ewv.report.TextUtil;
import obteVex.intChe.coInlineImmu.auFulSupport.portPollScope;
import obteVex.intChe.coInlineImmu.hooks.ActivityHooks;
import obteVex.intChe.coInlineImmu.intPseCheck.defiArRefe;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;
import obteVex.intChe.coInlineImmu.monitor.MemoryLogger;
import obteVex.intChe.coInlineImmu.res.ResourceIds;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecoders;

public class programmerExport {
    /**
     * Log tag passed to most LogManager calls in this class.
     */
    private static final String TAG = StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{});

    /**
     * Empty until onActivityCreated sets it to File.separator followed by
     * resoHead.getPackageName().
     */
    @SuppressLint("NamingConventionWarning")
    public static String storageSuffix = "";

    /**
     * Vibration lengths in milliseconds, read only by vibrate.
     */
    private static final int SHORT_DELAY_MS = 200;
    private static final int MIN_DELAY_MS = 15;


    /**
     * Worker used by postTask; while it is null, postTask drops every runnable, so all logInfo
     * overloads do nothing until setTaskRunner has been called.
     */
    private static TaskPoster taskRunner;

    private static RelativeLayout rootLayout;
    /**
     * Recorded by setDelayedShow when it does not post the hide at once; updateFadeDelay measures
     * the elapsed time from here.
     */
    private static long startTime;
    private static long lastShownTime;

    /**
     * Set to true by showSpinner and never set back to false in this class, so after one spinner
     * every setDelayedShow posts the hide directly.
     */
    private static boolean useDelayedShow = false;
    private static boolean overlayFlag = false;
    /**
     * Gates the fades in hideWithDelay and makes setDelayedShow post the hide immediately; this
     * class never assigns it, so it stays false unless set from elsewhere in the package.
     */
    static boolean autoHide;
    private static boolean enabled = true;
    static boolean isReady;
    /**
     * showSpinner sets this to true and clears it once the spinner image is attached.
     */
    protected static boolean pendingShow;
    /**
     * Set by showOverlay and cleared by the image or text builder when it builds its views; a
     * builder called again without a new showOverlay takes its fallback branch and runs the
     * callback instead.
     */
    protected static boolean firstShow;
    static Handler handler;
    static Runnable hideRunnable;
    static long lastHideTime;
    static boolean hidePending;

     /**
      * Kept for other classes through getListener and setListener; not read anywhere else in this
      * class.
      */
     static  AnimationStartCallback listener;



    /**
     * Created by showTextOverlay only when the icon setting is not blank; placed above the message
     * with a fixed height.
     */
    protected static ImageView iconView;
    static LinearLayout textContainer;
    /**
     * The view whose animation onActivityPaused cancels and onActivityResumed restarts:
     * messageView, frameView or spinnerView depending on the mode showOverlay picked.
     */
    public static View currentView;
    /**
     * Frame image background
     */
    protected static ImageView backgroundView = null;

    /**
     * Image shown in image mode
     */
    protected static ImageView frameView = null;

    /**
     * Auxiliary layer (spinning load)
     */
    protected static ImageView spinnerView = null;


    /**
     * Text prompt main content
     */
    protected static TextView messageView = null;

    /**
     * Callback passed to showOverlay.
     */
    static Action callback;

    /**
     * Layout container
     */
    static FrameLayout overlayLayout = null;


    /**
     * Set to null by reset.
     */
    static ArrayList pendingItems;

    /**
     * Default passed to readDelayConfig for the length of the first alpha animation in the image
     * and text builders; replaced by setFadeDurations.
     */
    private static int fadeInDuration = 3000;
    /**
     * Length of the fade-out in startFade; updateFadeDelay overwrites it with the remaining delay.
     */
    private static int fadeOutDuration = 500;
    private static int fadeInDelay = 1500;
    /**
     * Hide delay stored by setDelayedShow. It is also the fallback for readIntConfig and is
     * changed in place by updateFadeDelay, so a shortened value becomes the default for later
     * reads.
     */
    private static int delayMs=500;
    /**
     * Starts as the internal files directory and becomes the save directory when initStoragePaths
     * can create it.
     */
    private static String filesPath = "";

    public static volatile boolean running = false;
    private static boolean debugMode = false;
    private static Activity activity = null;
    private static boolean delayedShowPending = false;
    /**
     * -1 means no repetition and 0 means repeating; written by setVibratorPattern and
     * scheduleRefresh, where -1 lets an overdue refresh run with zero delay.
     */
    static int scheduleState = -1;

    /**
     * Reference point and period for the next-boundary calculation in scheduleRefresh; this class
     * never assigns either one, so with a period of 0 the computed delay stays 0.
     */
    static long lastScheduleTime = 0;
    static long schedulePeriod = 0;

    /**
     * Does nothing unless a spinner exists. The background is only removed together with the
     * spinner. Clearing both references afterwards makes a second call a no-op.
     */
    public static void removeLoadingView(FrameLayout layout) {
        try {
            if (layout != null && spinnerView != null) {
                LogManager.logDebug(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}), StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
                // The animation is cancelled before the view is detached so the infinite rotation
                // from showSpinner does not keep running.
                Animation animation = spinnerView.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }

                layout.removeView(spinnerView);

                if (backgroundView != null) {
                    layout.removeView(backgroundView);
                }
                layout.invalidate();
                spinnerView = null;
                backgroundView = null;
            }
        } catch (Exception e) {
            // A failure while removing views is logged and swallowed, so callers never see an
            // exception from here.
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65), e.getMessage());
        }
    }


    /**
     * Stores the callback and layout in static fields so the builders can run the callback when
     * they have nothing to show, and so hideWithDelay knows which layout to change later.
     * firstShow is set so the next builder runs its build branch.
     */
    public static void showOverlay(FrameLayout layout, Action callback) {
        // Without a registered Activity nothing is built, nothing is stored and the callback is
        // never run.
        if (activity == null) {
            return;
        }

        programmerExport.callback = callback;
        firstShow = true;

        overlayLayout = layout;
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65) + resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65)) + StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})));

        // When this setting equals the fixed string, ignoring case, both mode tests are skipped
        // and control goes straight to showSpinner.
        String adModuleType = resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
        // this mode is always handled by showSpinner
        if (!StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}).equalsIgnoreCase(adModuleType)) {
            if (isEnabled() && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})))) {
                // The text builder assumes these three views already exist; they are created fresh
                // here so no views from an earlier show are reused.
                messageView = new TextView(activity);
                backgroundView = new ImageView(activity);
                textContainer = new LinearLayout(activity);
                currentView = messageView;

                showTextOverlay(layout);
                return;

            }
            // Image mode is tried only when text mode did not match; the image builder needs
            // frameView and backgroundView created first.
            if (isEnabled() && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65)))) {

                frameView = new ImageView(activity);
                backgroundView = new ImageView(activity);
                showImageOverlay(layout);
                // When showImageOverlay finds no image it sets frameView to null, so currentView
                // also ends up null here.
                currentView = frameView;
                return;
            }
        }
        // Used both for the spinner setting and as the fallback when neither enabled text mode nor
        // enabled image mode matches.
        showSpinner(layout);
    }

    public static boolean isOverlayFlagSet() {
        return overlayFlag;
    }

    /**
     * A TextView fades from alpha 0.5 to 0.1; any other view fades from 0.3 to 0.0. Both use
     * fadeOutDuration. fillAfter keeps the final alpha until the end-of-animation listener, which
     * receives the view, runs.
     */
    public static void startFade(FrameLayout layout, View view) {
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
        // A null layout or view returns after the first log line and before any animation is made.
        if (layout == null || view == null) return;
        try {
            LogManager.logDebug(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
            Animation animation;

            if (view instanceof TextView) {
                LogManager.logDebug(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
                animation = new AlphaAnimation(0.5f, 0.1F);
                animation.setFillAfter(true);
                animation.setDuration(fadeOutDuration);
                animation.setAnimationListener(new RemoveViewsListener(view));
            } else {
                LogManager.logDebug(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
                animation = new AlphaAnimation(0.3F, 0.0f);
                animation.setDuration(fadeOutDuration);
                animation.setFillAfter(true);
                animation.setAnimationListener(new RemoveViewOnAnimationEnd(view));
            }
            view.startAnimation(animation);
            // Invalidating makes the layout redraw so the fade starts on the next frame.
            layout.invalidate();
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
    }

    /**
     * Fades only when setDelayedShow stored a pending flag. Example: a configured delay of 500
     * with startTime 200 ms ago sets delayMs and fadeOutDuration to 300. If 500 ms or more have
     * passed, delayMs keeps its value. If the clock is at or before startTime, the fade takes 0
     * ms.
     */
    static void updateFadeDelay(FrameLayout layout, View view) {
        LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
        long currentTime = System.currentTimeMillis();
        lastShownTime = currentTime;

        if (delayedShowPending) {
            if (currentTime > startTime) {
                long delay = currentTime - startTime;
                if (delay < readIntConfig(delayMs)) {
                    // readIntConfig is called again here and gets the same result as in the test
                    // above, because delayMs has not changed yet.
                    delayMs = (int) (readIntConfig(delayMs) - delay);
                }
            } else {
                delayMs = 0;
            }
            fadeOutDuration = delayMs;
            startFade(layout, view);
        }
    }

    /**
     * Uses the same two setting comparisons as showOverlay to find the mode that was built. Text
     * and image modes fade only when autoHide is set; every other case removes the spinner at
     * once.
     */
    static void hideWithDelay() {
        if (isEnabled() && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})))) {
            if (autoHide) {
                LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
                startFade(overlayLayout, messageView);
            }
        } else if (isEnabled() && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65)))) {
            if (autoHide) {
                LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));

                startFade(overlayLayout, frameView);
            }
        } else {
            removeLoadingView(overlayLayout);
        }
    }

    public static void setOverlayFlag(boolean newFlag) {
        overlayFlag = newFlag;
    }

    /**
     * Posts ShutdownTask on the main looper after readIntConfig(delayMs) milliseconds. It reads
     * activity without a null check, so callers must have checked it first, as setDelayedShow
     * does.
     */
    private static void postHide() {
        Handler mainThreadHandler = new Handler(activity.getMainLooper());
        mainThreadHandler.postDelayed(new ShutdownTask(), programmerExport.readIntConfig(delayMs));
    }

    /**
     * Returns true when any part of the view's global visible rectangle overlaps the screen.
     * Example: a view at (0,1800)-(1080,2000) on a 1080x1920 screen overlaps in the strip from
     * 1800 to 1920 and returns true. context is cast to Activity, so any other Context throws
     * ClassCastException.
     */
    public static boolean isViewOnScreen(Context context, View view) {
        if (view == null) {
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
            return false;
        }

        if (!view.isShown()) {
            LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
            return false;
        }

        Rect currentViewRect = new Rect();
        view.getGlobalVisibleRect(currentViewRect);

        Activity mainActivity = (Activity) context;

        return currentViewRect.intersect(new Rect(0, 0, AdLayoutUtil.getScreenWidth(mainActivity), AdLayoutUtil.getScreenHeight(mainActivity)));
    }

    /**
     * Records the hide delay. Posts the hide right away if the spinner is shown or auto hide
     * is set, otherwise remembers the start time.
     */
    public static void setDelayedShow(boolean delayedShowPend, int delayMs) {

        // Without an Activity neither the delay nor the flag is stored.
        if (activity == null) {
            LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
            return;
        }
        // Stored before either branch so postHide and updateFadeDelay both see this call's delay.
        programmerExport.delayMs = delayMs;
        delayedShowPending = delayedShowPend;
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + useDelayedShow);

        // After showSpinner has run, the hide is posted right away instead of waiting for
        // updateFadeDelay.
        if (useDelayedShow) {
            postHide();
            return;
        }
        if (autoHide) {
            postHide();
            return;
        }
        // Otherwise only the start time is kept; updateFadeDelay later subtracts it to shorten the
        // fade.
        startTime = System.currentTimeMillis();
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}) + autoHide);
    }


    /**
     * Shows the loading image with a rotation or frame animation.
     */

    public static void showSpinner(FrameLayout layout) {
        // Returns before anything is created, so the callback does not run when no Activity is
        // registered.
        if (activity == null) return;
        spinnerView = new ImageView(activity);
        // Both flags are set before any work: pendingShow makes the later check depend only on the
        // resource id, and useDelayedShow changes how setDelayedShow behaves.
        pendingShow = true;
        useDelayedShow = true;
        try {
            currentView = spinnerView;
            Resources resources = activity.getResources();
            String packageName = activity.getPackageName();

            backgroundView = new ImageView(activity);

            // 0 is the "no drawable" value; getIdentifier also returns 0 when a name does not
            // resolve, which sends control to the callback branch.
            int imageIndex = 0;

            String adModuleType = resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
            // With the setting matched, only the first name in the separated list decides whether
            // anything is shown; the full list is used later for the frames.
            if (StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}).equalsIgnoreCase(adModuleType)) {
                LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));

                String imageName = resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
                LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65) + imageName);

                if (imageName != null && !"".equals(imageName)) {
                    String[] image = imageName.split(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
                    if (image.length > 0) {
                        String imgName = image[0];
                        imageIndex = resources.getIdentifier(imgName, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65), activity.getPackageName());
                    }
                }

            } else {
                LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
                // In the other case the value returned by ImageStub.getCount() is used directly as
                // the drawable resource id.
                imageIndex = ImageStub.getCount();
            }

            LogManager.logDebug(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + imageIndex + StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + pendingShow);
            if (imageIndex != 0 && pendingShow) {
                pendingShow = false;
                LogManager.logDebug(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65) + imageIndex);
                Animation rotateAnimation;
                // Animation.RESTART has the same value, 1, as Animation.RELATIVE_TO_SELF, so the
                // pivot is the view centre. The 0-to-0 rotation leaves the frame images still but
                // still runs the animation and its start listener; the other mode turns a full 360
                // degrees each second.
                if (StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}).equalsIgnoreCase(adModuleType)) {
                    rotateAnimation = new RotateAnimation(0, 0, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f); //动画配置
                } else {
                    rotateAnimation = new RotateAnimation(0, 360, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f); //动画配置
                }

                Drawable drawable = ContextCompat.getDrawable(activity, imageIndex);

                if (drawable != null) {
                    spinnerView.setImageDrawable(drawable);
                }
                // The background colour always comes from ResourceIds.resourceId here, unlike the
                // other builders, which read a colour setting first.
                backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.resourceId));

                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setAnimationListener(new AnimationStartListener());

                spinnerView.setAdjustViewBounds(true);

                spinnerView.setAnimation(rotateAnimation);

                // In rotation mode the background is added behind the centred image. In frame mode
                // no background is added and the image is stretched with FIT_XY.
                if (!StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}).equalsIgnoreCase(adModuleType)) {
                    layout.addView(backgroundView);
                    spinnerView.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    spinnerView.setScaleType(ImageView.ScaleType.FIT_XY);

                    AnimationDrawable animationDrawable = new AnimationDrawable();

                    // Per-frame duration; it stays 0 when the setting is missing, empty or not an
                    // integer, and the parse failure is only logged.
                    int duration = 0;
                    String durationString = resoHead.getConfigString(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
                    if (durationString != null) {
                        try {
                            if (!"".equals(durationString)) {
                                duration = Integer.parseInt(durationString);
                            }
                        } catch (Exception ignore) {
                            LogManager.logWarn(TAG, ignore.getMessage());
                        }
                    }

                    // Frame ids are collected in the order of the configured list; each name is
                    // resolved with getIdentifier in this app's package.
                    List<Integer> imageIndexList = new ArrayList();
                    String imageIndexString = resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
                    if (imageIndexString != null && !"".equals(imageIndexString)) {
                        String[] imageName = imageIndexString.split(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
                        for (String imgName : imageName) {
                            int index = resources.getIdentifier(imgName, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65), activity.getPackageName());
                            imageIndexList.add(index);
                        }
                    }

                    for (int i = 0; i < imageIndexList.size(); i++) {
                        Drawable frame = activity.getResources().getDrawable(imageIndexList.get(i), null);
                        // Each frame's bounds are set to the spinner's current width and height.
                        frame.setBounds(0, 0, spinnerView.getWidth(), spinnerView.getHeight());
                        animationDrawable.addFrame(frame, duration);
                    }

                    LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + imageIndexList.size());

                    spinnerView.setImageDrawable(animationDrawable);
                    ViewTreeObserver vto = spinnerView.getViewTreeObserver();
                    // The animation drawable is passed to an AnimationLoopStarter registered on
                    // the view tree, which is called after layout passes.
                    vto.addOnGlobalLayoutListener(new AnimationLoopStarter(animationDrawable));

                }
                // Added last so the spinner draws above the background.
                layout.addView(spinnerView);

            } else {
                LogManager.logDebug(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
                // With no image the spinner is dropped and the callback stored by showOverlay
                // runs, so calling showSpinner directly requires that callback to be set first.
                spinnerView = null;
                callback.execute();
            }

        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65), e.getMessage());
        }


    }

    /**
     * Returns the integer setting, or defaultValue when it is missing, empty or not a number.
     * Example: "800" gives 800; "abc" logs a warning and returns defaultValue.
     */
    public static int readDelayConfig(int defaultValue) {
        String delay = resoHead.getConfigString(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));

        int fixDelayMsNumber = defaultValue;
        try {
            if (!TextUtils.isEmpty(delay)) {
                fixDelayMsNumber = Integer.valueOf(delay);
            }
        } catch (Exception ignore) {
            LogManager.logWarn(TAG, ignore.getMessage());
        }
        LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}) + fixDelayMsNumber);
        return fixDelayMsNumber;
    }

    public static boolean isDelayedShowPending() {
        return delayedShowPending;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setActivity(Activity a) {
        activity = a;
    }


    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * true only means the save task was posted to the UI thread, not that an image was written.
     */
    public static boolean saveImage(String base64) {
        Activity activity = programmerExport.getActivity();
        if (activity == null) {
            return false;
        }
        activity.runOnUiThread(new SaveImageTask(activity, base64));
        return true;
    }


    /**
     * As with saveImage, the return value only says whether an Activity was available to post the
     * task.
     */
    public static boolean copyToClipboard(String text) {
        Activity activity = programmerExport.getActivity();
        if (activity == null) {
            return false;
        }
        activity.runOnUiThread(new CopyToClipboardTask(activity, text));
        return true;
    }

    @SuppressLint("NamingConventionWarning")
    public static void cancelVibrator() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new VibratorCancelTask(activity));
    }



    /**
     * Undoes two steps of onActivityCreated: stops MemoryLogger and turns disk logging off.
     */
    public static void onDestroyCleanup(Activity activity){
        MemoryLogger.stop();
        resoHead.setDiskLogging(false);

    }



    /**
     * Vibrates for 15 ms when type is 0, otherwise for 200 ms.
     *
     * @param type 0 for the short vibration
     */
    @SuppressLint("NamingConventionWarning")
    public static void vibrate(int type) {
        Activity activity1 = getActivity();
        if (activity1 == null) {
            return;
        }
        long time = type == 0 ? MIN_DELAY_MS : SHORT_DELAY_MS;
        activity1.runOnUiThread(new VibrateTask(activity1, time));
    }



    /**
     * Returns false only when no Activity is registered; otherwise RefreshUiTask is queued on the
     * UI thread.
     */
    public static boolean refreshUi() {
        Activity activity1 = programmerExport.getActivity();
        if (activity1 == null) {
            return false;
        }
        activity1.runOnUiThread(new RefreshUiTask(activity1));
        return true;
    }

    public static void onActivityResultForward(int requestCode, int resultCode, Intent intent) {
        defiArRefe.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Overwrites filesPath with the internal files directory first. It then picks a save
     * directory: on API 29 (Q) or lower, external storage when LogManager reports permission and
     * internal storage otherwise; above Q, the app-specific external files directory. Each path is
     * followed by a separator string and the package name.
     */
    public static void initStoragePaths(Activity activity) {
        filesPath = activity.getFilesDir().getAbsolutePath();
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + filesPath);

        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + filesPath);
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String saveImagePath;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (LogManager.hasStoragePermission()) {
                LogManager.logInfo(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
                saveImagePath = Environment.getExternalStorageDirectory().getPath() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65) + appInfo.packageName;
                LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + saveImagePath);
            } else {
                LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
                saveImagePath = activity.getFilesDir().getPath() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65) + appInfo.packageName;
                LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + saveImagePath);
            }
        } else {
            saveImagePath = activity.getExternalFilesDir(null).getAbsolutePath() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65) + appInfo.packageName;
        }
        File ssd = new File(saveImagePath);
        // If the directory is missing and cannot be created, the method returns with filesPath
        // still at the internal files directory and no scan.
        if ((!ssd.exists() && !ssd.mkdirs())) {
            return;
        }
        filesPath = saveImagePath;
        defiArRefe.createAndScanFile(activity, saveImagePath);
    }

    /**
     * The Activity is stored before the helpers run, so code that calls getActivity from inside
     * them finds it. The signature hash is computed only so it gets logged; its return value is
     * discarded.
     */
    public static void onActivityCreated(Activity act, Bundle bundl) {
        LogManager.logDebug(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
        programmerExport.activity = act;
        storageSuffix = File.separator + resoHead.getPackageName();
        LogManager.logDebug(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + programmerExport.activity);

        LogManager.init(act, resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})));
        ActivityHooks.onCreate(act, bundl);
        enumBorderReflection.initOrientation(act, bundl);
        getSignatureHash(act);
        resoHead.setDiskLogging(true);
        portPollScope.schedulePoll(act, bundl);
        MemoryLogger.startMonitoring(act, bundl);
    }


    /**
     * Starts a share chooser with the given extras.
     */

    public static void shareFiles(final String[] paths, final String title, final String msg) {
        // Builds an intent with an action, a MIME type, the path array and the title and message
        // extras, then shows a chooser; startActivity is not wrapped in a try, so its exceptions
        // reach the caller.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
        intent.setType(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
        intent.putExtra(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}), paths);
        intent.putExtra(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}), msg);
        activity.startActivity(Intent.createChooser(intent, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65)));
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }


    /**
     * Same parse-or-default rule as readDelayConfig; it supplies the hide delay for postHide and
     * updateFadeDelay, with delayMs passed in as the default.
     */
    public static int readIntConfig(int defaultValue) {
        String delay = resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));

        int fixDelayMsNumber = defaultValue;
        try {
            if (!TextUtils.isEmpty(delay)) {
                fixDelayMsNumber = Integer.valueOf(delay);
            }
        } catch (Exception ignore) {
            LogManager.logWarn(TAG, ignore.getMessage());
        }
        LogManager.logInfo(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + fixDelayMsNumber);
        return fixDelayMsNumber;
    }

    public static void setTaskRunner(TaskPoster f)
    {
        taskRunner = f;
    }


    /**
     * Runs nothing when no TaskPoster has been set; the runnable is silently dropped.
     */
    public static void postTask(Runnable runnable) {
        TaskPoster f = programmerExport.taskRunner;
        if(f!= null)
            f.runOnWorker(runnable);
    }

    public static void runShowText(String path, String text) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ComponentLaunchTask(path, text));
    }

    public static void onActivityResumed(Activity act) {
        enumBorderReflection.onResume(act);
        ActivityHooks.onResume(act);
        // Restarts the current view's animation only when both settings equal the fixed string;
        // onActivityPaused cancels it under the same test.
        if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65))) && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})))) {
            if(currentView != null && currentView.getAnimation() != null) {
                currentView.getAnimation().start();
            }
        }
    }


    /**
     * ActionRunnable is posted for every action. The return value is true only when the action
     * equals one of six fixed strings, and it says nothing about what the runnable did.
     */
    public static boolean dispatchAction(String action) {
        Activity activity = programmerExport.getActivity();
        if (activity == null) {
            return false;
        }
        activity.runOnUiThread(new ActionRunnable(action));
        return StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}).equals(action) || StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(action)
                || StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}).equals(action) || StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}).equals(action)
                || StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(action) || StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}).equals(action);
    }


    /**
     * fadeInDuration becomes the default for the first alpha animation of later overlays;
     * fadeInDelay is only stored.
     */
    public static void setFadeDurations(int inDuration, int inDelay) {
        fadeInDuration = inDuration;
        fadeInDelay = inDelay;
    }



    @SuppressLint("NamingConventionWarning")
    public static void setVibratorPattern(boolean isContinue) {
        // scheduleState is updated before the Activity check, so it changes even when no task is
        // posted.
        scheduleState = isContinue ? 0 : -1;
        Activity activity = programmerExport.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new VibratorPatternTask(activity, isContinue));
    }



    public static boolean isDebugMode() {
        return debugMode;
    }





    /**
     * Hashes each signing certificate with a new MessageDigest and Base64-encodes the digest with
     * flag 0 (DEFAULT), whose output ends with a newline. With several signers only the last hash
     * is returned. Every failure is logged and gives null.
     */
    public static String getSignatureHash(Activity act) {
        String hashKey = null;
        try {
            String context = act.getApplicationContext().getPackageName();
            PackageInfo info = act.getPackageManager().getPackageInfo(context, PackageManager.GET_SIGNATURES);
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}), act.getApplicationContext().getPackageName());
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
                md.update(signature.toByteArray());
                hashKey = new String(Base64.encode(md.digest(), 0));
                LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}), hashKey);
            }
        } catch (PackageManager.NameNotFoundException exception) {
            LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}), exception.toString());
        } catch (NoSuchAlgorithmException exception) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65), exception.toString());
        } catch (Exception exception) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65), exception.toString());
        }
        return hashKey;
    }

    public static void noOp() {
    }

    public static void setListener(AnimationStartCallback listener) {
        programmerExport.listener = listener;
    }

    /**
     * Logs a warning on each call while no Activity is registered; callers still have to handle
     * null.
     */
    public static Activity getActivity() {
        if (activity == null) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));
        }
        return activity;
    }

    public static AnimationStartCallback getListener() {
        return listener;
    }

    /**
     * true only when startActivity did not throw; for example, an ActivityNotFoundException when
     * nothing handles the URI is caught, logged and returns false.
     */
    public static boolean openUri(String uri) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        boolean ret = false;
        try {
            Intent intent = new Intent(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(uri));
            activity.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            LogManager.logWarn(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}) + e.getMessage());
        }
        return ret;
    }

    @SuppressLint("NamingConventionWarning")
    public static String listFiles(String path) {
        String files = "";// Concatenated file names
        if (TextUtils.isEmpty(path)) {
            return files;
        }
        try {
            // One trailing character is removed when it equals the fixed string, so a path with or
            // without a final separator lists the same entries.
            String pathSubSide = path.trim().substring(path.length() - 1, path.length());
            if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(pathSubSide)) {
                path = path.substring(0, path.length() - 1);
            }
            // Paths containing the marker are read from the APK assets through AssetManager
            // instead of the file system.
            if (path.contains(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}))) {
                Activity mainActivity = programmerExport.getActivity();
                Resources resources = mainActivity.getResources();
                AssetManager assetManager = resources.getAssets();
                // replaceAll treats its first argument as a regular expression, so the marker
                // string is matched as a pattern.
                String subPath = path.replaceAll(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}), "");
                // A remainder equal to the fixed string lists the asset root; any other remainder
                // is listed as a subfolder of the assets.
                if (StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}).equals(subPath)) {
                    String[] fileList = assetManager.list("");
                    for (int i = 0; i < fileList.length; i++) {
                        files += fileList[i];
                        if (i != fileList.length - 1) {
                            files += StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{});
                        }
                    }
                } else {
                    String[] fileList = assetManager.list(subPath);
                    for (int i = 0; i < fileList.length; i++) {
                        files += fileList[i];
                        if (i != fileList.length - 1) {
                            files += StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{});
                        }
                    }
                }
            } else {
                File file = new File(path);
                if (file.exists()) {
                    String[] fileList = file.list();
                    for (int i = 0; i < fileList.length; i++) {
                        files += fileList[i];
                        if (i != fileList.length - 1) {
                            files += StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{});
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
        return files;
    }

    public static void onActivityPaused(Activity act) {
        enumBorderReflection.onPause(act);

        ActivityHooks.onPause(act);
        if (StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65))) && StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65).equals(resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})))) {

            if(currentView != null && currentView.getAnimation() != null) {
                currentView.getAnimation().cancel();
            }
        }
    }

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static void setRootLayout(RelativeLayout rootLayout) {
        programmerExport.rootLayout = rootLayout;
    }



    /**
     * Shows the configured image over a background and fades it; runs the callback when there
     * is no image to show.
     */

    public static void showImageOverlay(FrameLayout layout) {
        if (activity == null) {
            return;
        }
        try {
            LogManager.logDebug(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
            Resources resources = activity.getResources();
            String packageName = activity.getPackageName();

            int imageIndex = ImageStub.getStatus(activity);

            if (imageIndex != 0 && firstShow) {
                firstShow = false;

                LogManager.logDebug(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}) + imageIndex);

                Animation animation = new AlphaAnimation(1.0F, 0.3F);
                animation.setDuration(programmerExport.readDelayConfig(fadeInDuration));
                animation.setFillAfter(true);
                animation.setAnimationListener(new AnimationEndListener(layout));


                String backgroundColor = resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));

                // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB. An unknown value
                // throws, which the outer catch logs; then no view is added and the callback does
                // not run.
                if (!backgroundColor.isEmpty()) {
                    Integer color = Color.parseColor(backgroundColor);
                    backgroundView.setBackgroundColor(color);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.resourceId));
                }

                Drawable drawable = ContextCompat.getDrawable(activity, imageIndex);

                if (drawable != null) {
                    frameView.setImageDrawable(drawable);
                }

                frameView.setAdjustViewBounds(true);

                frameView.setScaleType(ImageView.ScaleType.CENTER);

                frameView.setAnimation(animation);

                // The background is added before the image so the image draws on top.
                layout.addView(backgroundView);
                layout.addView(frameView);


            } else {
                LogManager.logDebug(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
                // Both views are dropped before the callback so hideWithDelay and the lifecycle
                // methods find nothing to animate.
                frameView = null;
                backgroundView = null;
                callback.execute();
            }
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65), e.getMessage());
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void scheduleRefresh(boolean repeat) {
        long now = System.currentTimeMillis();
        long duration = now - lastScheduleTime;
        long period = 0;
        if (schedulePeriod > 0) {
            long cycles = duration / schedulePeriod + 1;
            long pastTime = cycles * schedulePeriod;
            // The current time is read again here, so the delay can differ by a few milliseconds
            // from one computed from now.
            period = lastScheduleTime + pastTime - System.currentTimeMillis();
        }
        if (scheduleState == -1 && duration > schedulePeriod) {
            period = 0;
        }
        // The new repeat state is stored before the Activity check, matching setVibratorPattern.
        scheduleState = repeat ? 0 : -1;
        Activity mainActivity = programmerExport.getActivity();
        if (mainActivity == null) {
            return;
        }
        mainActivity.runOnUiThread(new DelayedTask(mainActivity, repeat, period));
    }

    public static String getFilesPath() {
        return filesPath;
    }

    /**
     *Text update display
     */

    @SuppressLint("StringFormatInvalid")
    public static void showTextOverlay(FrameLayout layout) {
        if (activity == null) {
            return;
        }
        try {
            LogManager.logDebug(TAG, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
            if (firstShow) {

                firstShow = false;

                LogManager.logDebug(TAG, StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}));

                // The message fades from full opacity to half over readDelayConfig(fadeInDuration)
                // ms, and FrameAnimationListener receives the layout when the animation ends.
                Animation animation = new AlphaAnimation(1.0F, 0.5F);
                animation.setDuration(programmerExport.readDelayConfig(fadeInDuration));
                animation.setFillAfter(true);
                animation.setAnimationListener(new FrameAnimationListener(layout));


                String backgroundColor = resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));

                if (!backgroundColor.isEmpty()) {
                    Integer color = Color.parseColor(backgroundColor);
                    backgroundView.setBackgroundColor(color);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.resourceId));
                }

                // Title, description and image address are read with the Activity as a second
                // argument; the address gets a fixed prefix only when it is not empty.
                String title = resoHead.getConfigString(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}), activity);
                String desc = resoHead.getConfigString(StringDecoders.decodeString(new byte[]{}, (byte) 65, new byte[]{}), activity);
                String imgUrl = resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}), activity);

                if (!TextUtils.isEmpty(imgUrl)) {
                    imgUrl = StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}) + imgUrl;
                }
                String iconUri = resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));

                // The optional icon is loaded through ImageStub.showImage only when its setting is
                // not blank.
                boolean iconBlank = TextUtil.isBlank(iconUri);
                if (!iconBlank) {
                    iconView = new ImageView(activity);
                    iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageStub.showImage(iconUri, iconView);
                }

                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                messageView.setTextColor(Color.WHITE);
                messageView.setGravity(Gravity.CENTER);
                messageView.setAnimation(animation);

                LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                textContainer.setGravity(Gravity.CENTER);
                textContainer.setOrientation(LinearLayout.VERTICAL);

                int orientation = activity.getResources().getConfiguration().orientation;
                // The format string fills in title, description and image address in that order;
                // only the icon height depends on orientation, 60 dp in landscape and 80 dp in
                // portrait.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                    String ase = String.format(resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})), title, desc, imgUrl);
                    messageView.setText(ase);
                    if (iconView != null) {
                        menuParams.height = AdLayoutUtil.dpToPx(activity, 60);
                    }
                } else { // portrait screen
                    String ase = String.format(resoHead.getConfigString(StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{})), title, desc, imgUrl);
                    messageView.setText(ase);
                    if (iconView != null) {

                        menuParams.height = AdLayoutUtil.dpToPx(activity, 80);
                    }
                }
                if (iconView != null) {
                    textContainer.addView(iconView, menuParams);
                }
                textContainer.addView(messageView);

                // The background goes in first so the text container, which fills the layout,
                // draws above it.
                layout.addView(backgroundView);
                layout.addView(textContainer, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


            } else {
                LogManager.logDebug(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
                messageView = null;
                backgroundView = null;
                callback.execute();
            }
        } catch (Exception e) {
            LogManager.logWarn(TAG, e.getMessage());
        }
    }


    /**
     * Determine whether the application is installed
     *
     * @param ctx the context used to query the package manager
     * @return return false when the application is not installed
     */
    public static boolean isPackageInstalled(Context ctx, String packageName) {
        PackageManager packageManager = ctx.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        if (pinfo == null) {
            return false;
        }

        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals(packageName)) {
                return true;
            }
        }

        return false;
    }







    /**
     * These methods have no Java body; calling one before its native library is loaded throws
     * UnsatisfiedLinkError.
     */
    static native void binaScheduler(String name, int delayMs);

    static native void streamPlatformOver(String tag, String message);

    static native void preExpressionDelegation(String tag, String message, int level);

    public static native void staCreatePara(String key, String value, boolean flag, String extra);

    public static native String headAss(String key);

    public static native byte[] contRou(String key);

    @SuppressLint("NamingConventionWarning")
    static native void argumentServOrdinary(String tag);

    /**
     * Delegates with a delay of 0. All logInfo overloads only queue a task through postTask and
     * drop it when no TaskPoster is set.
     */
    public static void logInfo(String message) {
        logInfo(message, 0);
    }



    /**
     * Overload resolution matters: logInfo("x", "y") reaches this method, while logInfo("x", 5)
     * reaches the SchedulerTask overload.
     */
    public static void logInfo(String tag, String message) {
        postTask(new PlatformStreamTask(tag, message));
    }

    public static void logInfo(String message, int delayMs) {
        postTask(new SchedulerTask(message, delayMs));
    }

    public static void logInfo(String tag, String message, int delayMs) {
        postTask(new PreExpressionTask(tag, message, delayMs));
    }
    /**
     * Clears the pending list and hide state, then cancels vibration, which does nothing when no
     * Activity is registered.
     */
    @SuppressLint("NamingConventionWarning")
    public static void reset() {
        pendingItems = null;
        lastHideTime = 0;
        hidePending = false;
        cancelVibrator();
    }

    @SuppressLint("NamingConventionWarning")
    public static void recordTimestamps(int i, int j) {
        Activity mainActivity = getActivity();
        if (mainActivity == null) {
            return;
        }
        mainActivity.runOnUiThread(new RecordTimestampTask(i, j));
    }
}
