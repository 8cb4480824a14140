/*
 * Runs a static bridge around one host Activity: it stores the Activity, forwards its lifecycle
 * calls to hook classes, and shows and removes a startup overlay inside a caller's FrameLayout.
 * The overlay is a rotating or frame-animated image, a fading image, or a text panel with an
 * optional icon, chosen by config strings read through resoHead. Other calls are posted to the UI
 * thread: vibration, clipboard, image saving, dialogs and action routing. Messages go through an
 * optional executor. All state is static, and most methods do nothing until setActivity or
 * onCreate has stored an Activity. showLoading stores the callback and picks the overlay;
 * scheduleLoading, updateFade and refreshOverlay later fade it out or clear it. When no image
 * resource is found, the show methods call callback.onLoaded at once.
 */
package obteVex.intChe.coInlineImmu;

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

import obteVex.guardRvalue.logcache.DisplayUtil;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;
import obteVex.intChe.coInlineImmu.auFulSupport.portPollScope;
import obteVex.intChe.coInlineImmu.hooks.ActivityHooks;
import obteVex.intChe.coInlineImmu.intPseCheck.defiArRefe;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;
import obteVex.intChe.coInlineImmu.memory.MemoryLogger;
import obteVex.intChe.coInlineImmu.res.ResourceIds;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

public class programmerExport {
    /**
     * Vibration length in milliseconds that vibrate uses for mode 0; every other mode uses
     * shortDelay.
     */
    private static final int tinyDelay = 15;
    /**
     * The overlay view whose animation onResume restarts and onPause cancels; showLoading and
     * showSpinner set it, and it can end up null when the fade overlay finds no image.
     */
    public static View currentView = null;
    /**
     * Set true at the start of showSpinner and cleared once the spinner has been built, so the
     * build step inside one call runs only while it is still true.
     */
    protected static boolean needsLoad = false;
    static boolean retryEnabled = false;
    static ShutdownListener listener = null;
    static LinearLayout contentLayout = null;
    protected static ImageView iconView = null;
    static boolean enabled = false;
    /**
     * Stored by showLoading; each show method calls its onLoaded when it builds no overlay, so
     * showLoading must run before any show method is called directly.
     */
    static LoadingCallback callback = null;
    /**
     * Only ever reset to null here, by resetAll.
     */
    static ArrayList messageQueue = null;
    /**
     * Set by showLoading and consumed by showFadeOverlay and showTextOverlay, so only the first of
     * those calls after a showLoading builds an overlay; later calls take the onLoaded path.
     */
    protected static boolean firstShow = false;
    private static final String logTag = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90);
    private static String filesPath = "";
    private static boolean paused = false;
    @SuppressLint({"NamingConventionWarning"})
    public static String pathSuffix = "";
    /**
     * Gates the text and fade overlays in showLoading and refreshOverlay; when false, both fall
     * through to the spinner or to clearLoading.
     */
    private static boolean active = true;
    /**
     * Set by showSpinner; once true, scheduleLoading schedules the fade right away and does not
     * wait for enabled.
     */
    private static boolean imageLoading = false;
    protected static ImageView backgroundView = null;
    protected static ImageView fadeImage = null;
    protected static ImageView animatedImage = null;
    protected static TextView messageView = null;
    static FrameLayout overlayLayout = null;
    /**
     * Default length of the overlay's opening alpha animation; resolveDuration replaces it with a
     * config value when one parses as an integer.
     */
    private static int showDuration = 3000;
    /**
     * Length of the fade-out in fadeOutView; updateFade overwrites it with remainingDelay before
     * it fades.
     */
    private static int animDuration = 500;
    private static int hideDelay = 1500;
    /**
     * Delay, in milliseconds, before the overlay fades. scheduleLoading sets it, and updateFade
     * shrinks it by the time already waited.
     */
    private static int remainingDelay = 500;
    public static volatile boolean running = false;
    private static final int shortDelay = 200;
    private static boolean initialized = false;
    private static Activity activity = null;
    private static boolean timerRunning = false;
    /**
     * Wall-clock time of the most recent updateFade call.
     */
    private static long lastTickMillis;
    private static MessageExecutor executor = null;
    /**
     * Time at which scheduleLoading was called while nothing was ready; updateFade subtracts it to
     * find how long the caller has already waited.
     */
    private static long pendingStartMillis = 0;
    private static RelativeLayout rootLayout = null;
    /**
     * -1 means the last vibration start was not repeating and 0 means it was;
     * startVibrationDelayed reads it to decide whether to align to the period.
     */
    static int scheduleState = -1;
    /**
     * Start time and period that startVibrationDelayed uses to find the next period boundary;
     * neither is written in this class.
     */
    static long scheduleStartMillis = 0L;
    static long schedulePeriod = 0L;
    static Handler scheduleHandler = null;
    static Runnable scheduleRunnable = null;
    static long startMillis = 0L;
    static boolean scheduled = false;

    /**
     * Removes the spinner and its background from the layout. The animation is cancelled and
     * detached first, so its listener cannot keep running against a removed view. The spinner is
     * taken out of whatever parent actually holds it, which may differ from fl. Both fields are
     * then nulled, so a second call does nothing. When fl or animatedImage is null nothing
     * happens, and backgroundView is left as it is.
     */
    public static void clearLoading(FrameLayout fl) {
        try {
            if (fl != null && animatedImage != null) {
                FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
                if (animatedImage.getAnimation() != null) {
                    animatedImage.getAnimation().cancel();
                }
                animatedImage.clearAnimation();
                animatedImage.setAnimation(null);
                animatedImage.setImageDrawable(null);
                // The spinner may have been added to a parent other than fl, so it is removed from
                // its real parent when there is one.
                if (animatedImage.getParent() instanceof ViewGroup) {
                    ((ViewGroup) animatedImage.getParent()).removeView(animatedImage);
                } else {
                    fl.removeView(animatedImage);
                }
                ImageView imageView = backgroundView;
                if (imageView != null) {
                    fl.removeView(imageView);
                }
                animatedImage = null;
                backgroundView = null;
                fl.invalidate();
            }
        } catch (Exception e) {
            // Any failure is only logged; the overlay may then stay partly attached.
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Picks and builds one overlay. A first config value selects the frame-animated spinner ahead
     * of every other check. Otherwise, while active is true, a second config value selects the
     * text overlay or the fade overlay. Any other value falls back to the rotating spinner. The
     * views each overlay needs are created here before its show method runs, because those methods
     * assume they are not null. Without an Activity it returns before storing the callback.
     */
    public static void showLoading(FrameLayout fl, LoadingCallback callback2) {
        if (activity == null) {
            return;
        }
        callback = callback2;
        firstShow = true;
        // Kept so refreshOverlay can later fade or clear the same layout without being passed it.
        overlayLayout = fl;
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90) + resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{})) + StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90)));
        String showOverlay = resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
        if (StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equalsIgnoreCase(showOverlay)) {
            showSpinner(fl);
        } else if (isActive() && StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90)))) {
            messageView = new TextView(activity);
            backgroundView = new ImageView(activity);
            contentLayout = new LinearLayout(activity);
            currentView = messageView;
            showTextOverlay(fl);
        } else if (isActive() && StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{})))) {
            fadeImage = new ImageView(activity);
            backgroundView = new ImageView(activity);
            // currentView is set only after showFadeOverlay returns, so when no image is found it
            // picks up the null that method leaves in fadeImage.
            showFadeOverlay(fl);
            currentView = fadeImage;
        } else {
            showSpinner(fl);
        }
    }

    public static boolean getPaused() {
        return paused;
    }

    /**
     * Starts the fade-out of one overlay view. A TextView goes from alpha 0.5 to 0.1 and any other
     * view from 0.3 to 0.0, each over animDuration milliseconds. setFillAfter keeps the last alpha
     * until the end listener takes the view away; the two branches use different listener classes.
     * Null arguments return at once, and any failure is only logged.
     */
    public static void fadeOutView(final FrameLayout fl, final View fadeView) {
        String str = logTag;
        FileLogger.verbose(str, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
        if (fl == null) {
            return;
        }
        if (fadeView == null) {
            return;
        }
        try {
            FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
            AlphaAnimation fadeOut = null;
            if (fadeView instanceof TextView) {
                FileLogger.debug(str, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
                fadeOut = new AlphaAnimation(0.5f, 0.1f);
                fadeOut.setFillAfter(true);
                fadeOut.setDuration(animDuration);
                fadeOut.setAnimationListener(new ViewRemovalListener(fadeView));
            } else {
                FileLogger.debug(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
                fadeOut = new AlphaAnimation(0.3f, 0.0f);
                fadeOut.setDuration(animDuration);
                fadeOut.setFillAfter(true);
                fadeOut.setAnimationListener(new RemoveViewOnEndListener(fadeView));
            }
            fadeView.startAnimation(fadeOut);
            fl.invalidate();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
    }

    /**
     * Fades the overlay after subtracting the time already spent waiting since scheduleLoading.
     * For example, with pendingStartMillis 1000, a call at 1300 and resolveDelay giving 500, the
     * elapsed time is 300, so remainingDelay becomes 200. That value becomes the fade length.
     * Without config, resolveDelay returns its argument. If the elapsed time has already reached
     * the delay, remainingDelay keeps its old value. If the clock is at or before the start, the
     * delay is taken as 0. Nothing is faded unless scheduleLoading set timerRunning.
     */
    static void updateFade(FrameLayout fl, View fadeView) {
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
        long now = System.currentTimeMillis();
        lastTickMillis = now;
        if (timerRunning) {
            if (now > pendingStartMillis) {
                long elapsed = now - pendingStartMillis;
                int i = remainingDelay;
                if (elapsed < resolveDelay(i)) {
                    remainingDelay = (int) (resolveDelay(i) - elapsed);
                }
            } else {
                remainingDelay = 0;
            }
            animDuration = remainingDelay;
            fadeOutView(fl, fadeView);
        }
    }

    /**
     * Repeats showLoading's text and fade checks in the same order and fades the matching view
     * only once enabled is set; any other configuration takes the spinner path and clears it.
     */
    static void refreshOverlay() {
        if (isActive() && StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90)))) {
            if (enabled) {
                FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
                fadeOutView(overlayLayout, messageView);
            }
        } else if (isActive() && StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{})))) {
            if (enabled) {
                FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
                fadeOutView(overlayLayout, fadeImage);
            }
        } else {
            clearLoading(overlayLayout);
        }
    }

    public static void setPaused(boolean pause) {
        paused = pause;
    }

    /**
     * Posts HandlerTask to the main looper after resolveDelay(remainingDelay) milliseconds;
     * activity must already be set, which scheduleLoading checks before calling it.
     */
    private static void scheduleFade() {
        new Handler(activity.getMainLooper()).postDelayed(new HandlerTask(), resolveDelay(remainingDelay));
    }

    /**
     * Returns true when some part of the view lies on the screen. A null or unshown view gives
     * false. Otherwise the view's global visible rectangle is intersected with the full screen
     * size from DisplayUtil. Rect.intersect returns false when they do not overlap, so a view
     * whose visible area lies entirely off screen also gives false. The context is cast to
     * Activity, so any other kind of context throws ClassCastException.
     */
    public static boolean isViewVisible(Context context, View view) {
        if (view == null) {
            FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
            return false;
        } else if (!view.isShown()) {
            FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
            return false;
        } else {
            Rect viewRect = new Rect();
            view.getGlobalVisibleRect(viewRect);
            Activity parentActivity = (Activity) context;
            int screenWidth = DisplayUtil.getScreenWidth(parentActivity);
            int screenHeight = DisplayUtil.getScreenHeight(parentActivity);
            Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
            return viewRect.intersect(screenRect);
        }
    }

    /**
     * Arms the fade: it stores the delay and whether updateFade should act. If a spinner is
     * loading or the overlay is enabled, the fade is scheduled now. Otherwise only the current
     * time is stored, so a later updateFade can subtract the wait already spent.
     */
    public static void scheduleLoading(boolean showNext, int intervalMs) {
        if (activity == null) {
            FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
            return;
        }
        remainingDelay = intervalMs;
        timerRunning = showNext;
        String str = logTag;
        FileLogger.verbose(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + imageLoading);
        if (imageLoading) {
            scheduleFade();
        } else if (enabled) {
            scheduleFade();
        } else {
            pendingStartMillis = System.currentTimeMillis();
            FileLogger.verbose(str, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + enabled);
        }
    }

    /**
     * Builds the spinner overlay. In frame mode, chosen by the same config value as showLoading,
     * the first name in an icon list gives the image resource. Otherwise ImageHelper.getStatus
     * supplies it. With a non-zero resource the view is built and added to fl. With zero,
     * animatedImage is nulled and callback.onLoaded runs instead. Exceptions, including a missing
     * resource id, are caught and logged, in which case neither the overlay nor onLoaded happens.
     */
    public static void showSpinner(final FrameLayout fl) {
        Drawable frameDrawable;
        if (activity == null) {
            return;
        }
        animatedImage = new ImageView(activity);
        needsLoad = true;
        imageLoading = true;
        try {
            currentView = animatedImage;
            Resources res = activity.getResources();
            activity.getPackageName();
            backgroundView = new ImageView(activity);
            String showOverlay = resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
            int imageRes = 0;
            if (StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equalsIgnoreCase(showOverlay)) {
                String str = logTag;
                FileLogger.verbose(str, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
                String iconString = resoHead.getConfigString(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
                FileLogger.verbose(str, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + iconString);
                // Resources.getIdentifier returns 0 for a name that does not exist, which sends
                // the method to the onLoaded path.
                if (iconString != null && !"".equals(iconString)) {
                    String[] iconArray = iconString.split(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
                    if (iconArray.length <= 0) {
                        imageRes = 0;
                    } else {
                        imageRes = res.getIdentifier(iconArray[0], StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90), activity.getPackageName());
                    }
                }
            } else {
                FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
                imageRes = ImageHelper.getStatus();
            }
            String str2 = logTag;
            FileLogger.debug(str2, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + imageRes + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + needsLoad);
            if (imageRes != 0 && needsLoad) {
                needsLoad = false;
                FileLogger.debug(str2, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + imageRes);
                // Frame mode uses a RotateAnimation from 0 to 0 degrees, which moves nothing but
                // still runs forever with the listener attached. The other mode turns the image a
                // full 360 degrees every 1000 ms around its centre.
                Animation anim = StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equalsIgnoreCase(showOverlay) ? new RotateAnimation(0.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) : new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                Drawable drawable = ContextCompat.getDrawable(activity, imageRes);
                if (drawable != null) {
                    animatedImage.setImageDrawable(drawable);
                }
                backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.resourceId));
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(1000L);
                anim.setRepeatCount(Animation.INFINITE);
                anim.setAnimationListener(new OneShotAnimationListener());
                animatedImage.setAdjustViewBounds(true);
                animatedImage.setAnimation(anim);
                // Only the rotating mode adds the colour background, before the image, so the
                // image draws above it. In frame mode backgroundView is created but never added.
                if (!StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equalsIgnoreCase(showOverlay)) {
                    fl.addView(backgroundView);
                    animatedImage.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    animatedImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    AnimationDrawable frameDrawable2 = new AnimationDrawable();
                    String OverlayDur = resoHead.getConfigString(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
                    int frameDelay = 0;
                    // A missing, empty or non-numeric frame length leaves frameDelay at 0; a parse
                    // failure is only logged.
                    try {
                        if (OverlayDur != null) {
                            if (!"".equals(OverlayDur)) {
                                frameDelay = Integer.parseInt(OverlayDur);
                            }
                        }
                    } catch (Exception e) {
                        FileLogger.info(logTag, e.getMessage());
                    }
                    List<Integer> iconList = new ArrayList<>();
                    String icons = resoHead.getConfigString(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
                    if (icons != null && !"".equals(icons)) {
                        String[] iconSplit = icons.split(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
                        for (String iconName : iconSplit) {
                            iconList.add(Integer.valueOf(res.getIdentifier(iconName, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90), activity.getPackageName())));
                        }
                    }
                    int i = 0;
                    while (true) {
                        if (i >= iconList.size()) {
                            break;
                        }
                        // Frame bounds use the view's current size, which is 0 by 0 before layout;
                        // FIT_XY scales the frames to the view once it is measured.
                        frameDrawable = activity.getResources().getDrawable(iconList.get(i).intValue(), null);
                        frameDrawable.setBounds(0, 0, animatedImage.getWidth(), animatedImage.getHeight());
                        frameDrawable2.addFrame(frameDrawable, frameDelay);
                        i++;
                    }
                    FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + iconList.size());
                    animatedImage.setImageDrawable(frameDrawable2);
                    // The frame animation is started by a global layout listener rather than here,
                    // once the view has been laid out.
                    animatedImage.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationStarter(frameDrawable2));
                }
                fl.addView(animatedImage);
                return;
            }
            FileLogger.debug(str2, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
            animatedImage = null;
            callback.onLoaded();
        } catch (Exception e2) {
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}), e2.getMessage());
        }
    }

    /**
     * Returns the config value as an integer when it is present and numeric, otherwise the
     * argument. For example, "2000" gives 2000 whatever was passed, while an empty or non-numeric
     * value returns the argument unchanged and logs the parse error.
     */
    public static int resolveDuration(int duration) {
        String holdOnTime = resoHead.getConfigString(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
        try {
            if (!TextUtils.isEmpty(holdOnTime)) {
                duration = Integer.valueOf(holdOnTime).intValue();
            }
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + duration);
        return duration;
    }

    public static boolean getTimerRunning() {
        return timerRunning;
    }

    public static void setInitialized(boolean b) {
        initialized = b;
    }

    public static void setActivity(Activity activity2) {
        activity = activity2;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * Posts the save to the UI thread and returns true once it is queued; the result says nothing
     * about whether the save later succeeds. Returns false only when no Activity is stored.
     */
    public static boolean saveImage(String base64Data) {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return false;
        }
        SaveImageRunnable saveImage = new SaveImageRunnable(activity2, base64Data);
        activity2.runOnUiThread(saveImage);
        return true;
    }

    /**
     * Same contract as saveImage: true means only that the clipboard runnable was queued on the UI
     * thread.
     */
    public static boolean copyToClipboard(String str) {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return false;
        }
        CopyToClipboardRunnable copyToClipboard = new CopyToClipboardRunnable(activity2, str);
        activity2.runOnUiThread(copyToClipboard);
        return true;
    }

    @SuppressLint({"NamingConventionWarning"})
    public static void cancelVibration() {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        VibrationCanceller vibrationCancel = new VibrationCanceller(activity2);
        activity2.runOnUiThread(vibrationCancel);
    }

    /**
     * Reverses two steps of onCreate: memory logging stops and invariants are disabled. The
     * Activity argument is not used.
     */
    public static void resetState(Activity activity2) {
        MemoryLogger.stop();
        resoHead.setInvariantsEnabled(false);
    }

    @SuppressLint({"NamingConventionWarning"})
    public static void vibrate(int mode) {
        long vibrateTime;
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        if (mode == 0) {
            vibrateTime = tinyDelay;
        } else {
            vibrateTime = shortDelay;
        }
        VibrateRunnable vb = new VibrateRunnable(activity2, vibrateTime);
        activity2.runOnUiThread(vb);
    }

    /**
     * Queues a ClipboardReader on the UI thread and returns true; false only when no Activity is
     * stored.
     */
    public static boolean notifyHostActivity() {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return false;
        }
        ClipboardReader host = new ClipboardReader(activity2);
        activity2.runOnUiThread(host);
        return true;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        defiArRefe.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses the directory for files. The app's internal files directory is stored first, as a
     * fallback. On API 29 and lower the candidate is the shared external storage root when
     * FileLogger reports storage permission, or else the internal files directory. Newer versions
     * use the app-specific external files directory. A decoded string and the package name are
     * appended to each. The candidate replaces the fallback only if it exists or mkdirs creates
     * it, and only then is defiArRefe asked to ensure a file there.
     */
    public static void initStoragePath(Activity ac) {
        filesPath = ac.getFilesDir().getAbsolutePath();
        String str = logTag;
        FileLogger.verbose(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + filesPath);
        FileLogger.verbose(str, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + filesPath);
        ApplicationInfo info = ac.getApplicationInfo();
        String filesPathN = "";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (FileLogger.hasStoragePermission()) {
                FileLogger.verbose(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
                filesPathN = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + info.packageName;
                FileLogger.verbose(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + filesPathN);
            } else {
                FileLogger.verbose(str, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
                filesPathN = ac.getFilesDir().getPath() + StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + info.packageName;
                FileLogger.verbose(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + filesPathN);
            }
        } else {
            filesPathN = ac.getExternalFilesDir(null).getAbsolutePath() + StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + info.packageName;
        }
        File file2 = new File(filesPathN);
        if (file2.exists() || file2.mkdirs()) {
            filesPath = filesPathN;
            defiArRefe.ensureFileExists(ac, filesPathN);
        }
    }

    /**
     * Sets up everything for a new Activity. The Activity is stored first, because the hook and
     * logging calls that follow rely on getActivity. The signature hash is computed only for its
     * log output and the result is discarded. Invariants are enabled before the periodic check and
     * memory logging start; resetState undoes those two steps.
     */
    public static void onCreate(Activity mainActivity, Bundle savedInstanceState) {
        String str = logTag;
        FileLogger.debug(str, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
        activity = mainActivity;
        pathSuffix = File.separator + resoHead.getAppPackageName();
        FileLogger.debug(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}) + activity);
        FileLogger.init(mainActivity, resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90)));
        ActivityHooks.onCreate(mainActivity, savedInstanceState);
        enumBorderReflection.onActivityCreate(mainActivity, savedInstanceState);
        getSignatureHash(mainActivity);
        resoHead.setInvariantsEnabled(true);
        portPollScope.scheduleCheck(mainActivity, savedInstanceState);
        MemoryLogger.startLogging(mainActivity, savedInstanceState);
    }

    /**
     * Builds a share Intent with the file array, subject and text as extras and opens the system
     * chooser. It runs on the caller's thread, unlike the other helpers here that post to the UI
     * thread.
     */
    public static void shareFiles(String[] files, String shareSubject, String shareText) {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        Intent shareIntent = new Intent(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
        shareIntent.setType(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90), files);
        shareIntent.putExtra(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), shareSubject);
        shareIntent.putExtra(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), shareText);
        activity2.startActivity(Intent.createChooser(shareIntent, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{})));
    }

    public static void setActive(boolean b) {
        active = b;
    }

    public static void showDialog(String title, String subTitle) {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        ActivityLauncher launch = new ActivityLauncher(title, subTitle);
        activity2.runOnUiThread(launch);
    }

    /**
     * Restarts the current overlay animation only when two config values both match a decoded
     * value and the view still holds an animation; the two hook classes are always notified first.
     */
    public static void onResume(Activity mainActivity) {
        enumBorderReflection.onResume(mainActivity);
        ActivityHooks.onResume(mainActivity);
        if (StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}))) && StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90))) && currentView != null && currentView.getAnimation() != null) {
            currentView.getAnimation().start();
        }
    }

    /**
     * Hashes each signing certificate with the named MessageDigest algorithm and Base64-encodes
     * the digest. With several signatures only the last hash is returned. Base64.DEFAULT adds line
     * breaks, including a trailing newline. A missing package, a missing algorithm or any other
     * failure is logged, and the method returns null, as it does when there are no signatures to
     * hash.
     */
    public static String getSignatureHash(Activity activity2) {
        String str = null;
        try {
            String package_name = activity2.getApplicationContext().getPackageName();
            PackageInfo packageInfo = activity2.getPackageManager().getPackageInfo(package_name, PackageManager.GET_SIGNATURES);
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), activity2.getApplicationContext().getPackageName());
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
                md.update(signature.toByteArray());
                str = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                FileLogger.verbose(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90), str);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            FileLogger.verbose(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), e1.toString());
        } catch (NoSuchAlgorithmException e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), e.toString());
        } catch (Exception e2) {
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90), e2.toString());
        }
        return str;
    }

    /**
     * hideMillis is stored in hideDelay, which no method here reads; only showDuration affects the
     * overlays.
     */
    public static void setDurations(int showMillis, int hideMillis) {
        showDuration = showMillis;
        hideDelay = hideMillis;
    }

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Builds the fading-image overlay using views that showLoading created beforehand. The image
     * comes from ImageHelper.getActivityStatus. It fades from alpha 1.0 to 0.3 over
     * resolveDuration(showDuration), and ClearLayoutListener handles the end. The background is
     * added before the image so the image draws on top. With no image, or on any call after the
     * first, the views are nulled and onLoaded runs. A colour string that Color.parseColor rejects
     * throws before anything is added, and the catch only logs it.
     */
    public static void showFadeOverlay(final FrameLayout fl) {
        if (activity == null) {
            return;
        }
        try {
            String str = logTag;
            FileLogger.debug(str, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}));
            activity.getResources();
            activity.getPackageName();
            int imageRes = ImageHelper.getActivityStatus(activity);
            if (imageRes != 0 && firstShow) {
                firstShow = false;
                FileLogger.debug(str, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90) + imageRes);
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.3f);
                anim.setDuration(resolveDuration(showDuration));
                anim.setFillAfter(true);
                anim.setAnimationListener(new ClearLayoutListener(fl));
                String backgroundColor = resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
                // An empty colour string selects the colour resource instead; a null value throws
                // here and ends in the catch block.
                if (!backgroundColor.isEmpty()) {
                    int fadeBackColor = Color.parseColor(backgroundColor);
                    backgroundView.setBackgroundColor(fadeBackColor);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.resourceId));
                }
                Drawable imgIcon = ContextCompat.getDrawable(activity, imageRes);
                if (imgIcon != null) {
                    fadeImage.setImageDrawable(imgIcon);
                }
                fadeImage.setAdjustViewBounds(true);
                fadeImage.setScaleType(ImageView.ScaleType.CENTER);
                fadeImage.setAnimation(anim);
                fl.addView(backgroundView);
                fl.addView(fadeImage);
                return;
            }
            FileLogger.debug(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
            fadeImage = null;
            backgroundView = null;
            callback.onLoaded();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
            FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}), e.getMessage());
        }
    }

    /**
     * Builds the text overlay: the background colour comes from config or from a resource. Three
     * config values fill a format string, with the third given a prefix only when it is not empty.
     * An optional icon loads through ImageHelper when an icon source is configured. The icon sits
     * above the message in a vertical LinearLayout that fills fl. Like the fade overlay, it runs
     * only for the first call after showLoading; later calls null the views and call onLoaded.
     */
    @SuppressLint("StringFormatInvalid")
    public static void showTextOverlay(final FrameLayout fl) {
        if (activity == null) {
            return;
        }
        try {
            String str = logTag;
            FileLogger.debug(str, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
            if (firstShow) {
                firstShow = false;
                FileLogger.debug(str, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
                // The message fades from alpha 1.0 to 0.5 over the resolved duration, and
                // setFillAfter keeps it at half opacity; LayoutRevealListener handles the end.
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.5f);
                anim.setDuration(resolveDuration(showDuration));
                anim.setFillAfter(true);
                anim.setAnimationListener(new LayoutRevealListener(fl));
                String backgroundColor = resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
                if (!backgroundColor.isEmpty()) {
                    int textBackColor = Color.parseColor(backgroundColor);
                    backgroundView.setBackgroundColor(textBackColor);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.resourceId));
                }
                String firstArg = resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), activity);
                String secondArg = resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), activity);
                String thirdArg = resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}), activity);
                if (!TextUtils.isEmpty(thirdArg)) {
                    thirdArg = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + thirdArg;
                }
                String iconSource = resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
                if (!StringUtils.isBlank(iconSource)) {
                    iconView = new ImageView(activity);
                    iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageHelper.reportImage(iconSource, iconView);
                }
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                messageView.setTextColor(Color.WHITE);
                messageView.setGravity(Gravity.CENTER);
                messageView.setAnimation(anim);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                contentLayout.setGravity(Gravity.CENTER);
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                // Landscape and portrait use different format strings from config, and give the
                // icon a 60 dp and an 80 dp height; its width always wraps its content.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    String text = String.format(resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90)), firstArg, secondArg, thirdArg);
                    messageView.setText(text);
                    if (iconView != null) {
                        params.height = DisplayUtil.dpToPx(activity, 60.0f);
                    }
                } else {
                    String text = String.format(resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{})), firstArg, secondArg, thirdArg);
                    messageView.setText(text);
                    if (iconView != null) {
                        params.height = DisplayUtil.dpToPx(activity, 80.0f);
                    }
                }
                ImageView icon = iconView;
                if (icon != null) {
                    contentLayout.addView(icon, params);
                }
                contentLayout.addView(messageView);
                // The background goes in before the content layout so the text and icon draw over
                // it.
                fl.addView(backgroundView);
                fl.addView(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return;
            }
            FileLogger.debug(str, StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
            messageView = null;
            backgroundView = null;
            callback.onLoaded();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
    }

    public static void setRootLayout(RelativeLayout rL) {
        rootLayout = rL;
    }

    @SuppressLint({"NamingConventionWarning"})
    public static void resetAll() {
        messageQueue = null;
        startMillis = 0;
        scheduled = false;
        cancelVibration();
    }

    @SuppressLint({"NamingConventionWarning"})
    public static void recordTimes(int nr, int period) {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        RecordTimesRunnable times = new RecordTimesRunnable(nr, period);
        activity2.runOnUiThread(times);
    }

    /**
     * Same contract as resolveDuration but with a different config key: a present, numeric value
     * replaces the argument, and anything else returns the argument unchanged.
     */
    public static int resolveDelay(int defaultDelay) {
        String timeOut = resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
        try {
            if (!TextUtils.isEmpty(timeOut)) {
                defaultDelay = Integer.valueOf(timeOut).intValue();
            }
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
        FileLogger.verbose(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + defaultDelay);
        return defaultDelay;
    }

    public static void setExecutor(MessageExecutor value) {
        executor = value;
    }

    /**
     * Without an executor set through setExecutor, the runnable is dropped with no log, so every
     * postMessage overload is then a no-op.
     */
    public static void post(Runnable runnable) {
        MessageExecutor messageExecutor = executor;
        if (messageExecutor != null) {
            messageExecutor.post(runnable);
        }
    }

    /**
     * Always queues an ActionRouteTask on the UI thread, then returns true only when callType
     * equals one of several decoded names. The result does not depend on what the task does.
     * Without an Activity nothing is queued and the result is false.
     */
    public static boolean routeAction(String callType) {
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return false;
        }
        ActionRouteTask route = new ActionRouteTask(callType);
        activity2.runOnUiThread(route);
        if (StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90).equals(callType) || StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}).equals(callType) || StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90).equals(callType) || StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90).equals(callType) || StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equals(callType) || StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90).equals(callType)) {
            return true;
        }
        return false;
    }

    @SuppressLint({"NamingConventionWarning"})
    public static void startVibration(boolean repeat) {
        scheduleState = repeat ? 0 : -1;
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        VibrationStarter vibrationStart = new VibrationStarter(activity2, repeat);
        activity2.runOnUiThread(vibrationStart);
    }

    /**
     * Waits until the next multiple of schedulePeriod counted from scheduleStartMillis. For
     * example, with start 1000, period 400 and now 2100, elapsed is 1100, and 1100 / 400 is 2. The
     * next boundary is then 1000 + 3 * 400 = 2200, so the delay is about 100 ms. The delay is used
     * only when the last start was repeating or elapsed is at most one period; otherwise, or with
     * a zero period, the start is immediate.
     */
    @SuppressLint({"NamingConventionWarning"})
    public static void startVibrationDelayed(boolean repeat) {
        long now = System.currentTimeMillis();
        long start = scheduleStartMillis;
        long elapsed = now - start;
        long period = schedulePeriod;
        long delay = 0L;
        // time left until the next period boundary counted from the schedule start
        long untilNextTick = period > 0L ? start + (elapsed / period + 1L) * period - System.currentTimeMillis() : 0L;
        if (scheduleState != -1 || elapsed <= schedulePeriod) {
            delay = untilNextTick;
        }
        scheduleState = repeat ? 0 : -1;
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        DelayedVibrationStarter vibrationStart = new DelayedVibrationStarter(activity2, repeat, delay);
        activity2.runOnUiThread(vibrationStart);
    }

    public static boolean getInitialized() {
        return initialized;
    }

    public static void placeholder() {
    }

    /**
     * Sends the text with a value of 0 through the same executor path as the two-argument form.
     */
    public static void postMessage(String text) {
        postMessage(text, 0);
    }

    public static void setListener(ShutdownListener shutdownListener) {
        listener = shutdownListener;
    }

    public static void postMessage(String text, int value) {
        MessageIntTask messageIntTask = new MessageIntTask(text, value);
        post(messageIntTask);
    }

    public static void postMessage(String text, String extra) {
        MessageTask scheduledTask = new MessageTask(text, extra);
        post(scheduledTask);
    }

    public static void postMessage(String text, String extra, int value) {
        MessageStringIntTask messageStringIntTask = new MessageStringIntTask(text, extra, value);
        post(messageStringIntTask);
    }

    /**
     * These methods are implemented in native code; a library that registers them must be loaded
     * before any is called, or the call throws UnsatisfiedLinkError.
     */
    public static native void staCreatePara(String s, String s2, boolean z, String str);

    static native void streamPlatformOver(String s, String s2);

    @SuppressLint({"NamingConventionWarning"})
    static native void argumentServOrdinary(String str);

    static native void binaScheduler(String str, int nr);

    public static native byte[] contRou(String str);

    public static native String headAss(String str);

    static native void preExpressionDelegation(String text, String path, int seconds);

    /**
     * Logs when no Activity is stored but still returns null, so every caller must check the
     * result itself, as the helpers here do.
     */
    public static Activity getActivity() {
        Activity localActivity = activity;
        if (localActivity == null) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90));
        }
        return localActivity;
    }

    public static ShutdownListener getListener() {
        return listener;
    }

    public static String getFilesPath() {
        return filesPath;
    }

    /**
     * Scans the installed package list and compares each package name with the path argument
     * exactly; it gives false when nothing matches or the list is null. The list holds only the
     * packages the platform lets this app see.
     */
    public static boolean isPackageInstalled(Context context, String path) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts an Intent with a decoded action and the parsed URL as its data. It returns true once
     * startActivity does not throw, and false when no Activity is stored or the start fails, for
     * example when no app can handle it.
     */
    public static boolean openUrl(String url) {
        boolean result = false;
        Activity activity2 = getActivity();
        if (activity2 == null) {
            return false;
        }
        try {
            Intent showIntent = new Intent(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}));
            showIntent.setData(Uri.parse(url));
            activity2.startActivity(showIntent);
            result = true;
            return true;
        } catch (Exception e) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}) + e.getMessage());
            return result;
        }
    }

    @SuppressLint({"NamingConventionWarning"})
    public static String listEntries(String text) {
        String delimiter = "";
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            String lastChar = text.trim().substring(text.length() - 1, text.length());
            if (StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}).equals(lastChar)) {
                text = text.substring(0, text.length() - 1);
            }
            if (text.contains(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90))) {
                AssetManager assetManager = getActivity().getResources().getAssets();
                String assetResourceName = text.replaceAll(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}), "");
                if (StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90).equals(assetResourceName)) {
                    String[] list = assetManager.list("");
                    for (int i = 0; i < list.length; i++) {
                        delimiter = delimiter + list[i];
                        if (i != list.length - 1) {
                            delimiter = delimiter + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90);
                        }
                    }
                } else {
                    String[] list2 = assetManager.list(assetResourceName);
                    for (int i2 = 0; i2 < list2.length; i2++) {
                        delimiter = delimiter + list2[i2];
                        if (i2 != list2.length - 1) {
                            delimiter = delimiter + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90);
                        }
                    }
                }
            } else {
                File file = new File(text);
                if (file.exists()) {
                    // File.list returns null for a path that is not a directory, so the next line
                    // throws and the catch returns the empty result.
                    String[] list3 = file.list();
                    for (int i3 = 0; i3 < list3.length; i3++) {
                        delimiter = delimiter + list3[i3];
                        if (i3 != list3.length - 1) {
                            delimiter = delimiter + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
        return delimiter;
    }

    /**
     * Mirror of onResume: the hooks are notified, then the current overlay animation is cancelled
     * under the same two config matches.
     */
    public static void onPause(Activity mainActivity) {
        enumBorderReflection.onPause(mainActivity);
        ActivityHooks.onPause(mainActivity);
        if (StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLead((byte) 90, new byte[]{}, new byte[]{}))) && StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 90, new byte[]{}).equals(resoHead.getConfigString(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 90))) && currentView != null && currentView.getAnimation() != null) {
            currentView.getAnimation().cancel();
        }
    }
}
