/*
 * Shows a loading overlay on top of a host RelativeLayout and drives its progress display until it
 * is completed and torn down. show() builds one of two layouts into rootLayout. The first is a
 * configured layout of background, logo, title with subtitle, progress track and fill, and percent
 * text, read from string resources and placed by loadFrameConfig into frameConfigs slots 0 to 4.
 * The second is a centered placeholder that plays frames read from an asset directory. Progress
 * moves through progressRunnable on handler, advanceProgress and animateProgress; completeProgress
 * leads to finish() and release(). The static imagesPending flag is shared by every instance and
 * gates both image loading and a one-time full-screen frame overlay.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.imageloader.ImageLoader;
import obteVex.guardRvalue.core.imageloader.decode.BitmapDecoder;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;
import obteVex.intChe.coInlineImmu.flasMul.FrameConfig;
import obteVex.intChe.coInlineImmu.analytics.EventTracker;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import codec.StringDecryptor;

import org.json.JSONObject;

public class SplashOverlay {
    /**
     * Set true by show and false by finish; show attaches rootLayout to the parent only while it
     * is true.
     */
    private boolean canShow = true;
    /**
     * Current percentage shown by the fill and the percent text; advanceProgress caps its own
     * random steps at 99, and completeProgress sets it to 100.
     */
    int progress = 0;
    /**
     * Value of progress just before completeProgress forces 100; the final fill animation starts
     * from it.
     */
    int lastProgress = 0;
    private String title = StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{});
    /**
     * Length in milliseconds of one cycle of the subtitle animator; a resource can override it,
     * and a zero value falls back to 400.
     */
    private int textDuration = 400;
    /**
     * Duration in milliseconds of each animateProgress run.
     */
    int animationDuration = 250;
    /**
     * advanceProgress adds a random 0..maxProgressStep inclusive, so with 5 each step adds 0 to 5.
     */
    private int maxProgressStep = 5;
    /**
     * Width ratio from the most recent loadFrameConfig call; scaled() multiplies text sizes by it,
     * so sizes stay unscaled (factor 1) until a config loads.
     */
    private double scaleFactor = 1;
    private RelativeLayout rootLayout;
    private RelativeLayout overlayLayout;
    private ImageView placeholderImage;
    ImageView logoImage;
    ImageView progressImage;
    TextView percentText;
    TextView subtitleText;
    ObjectAnimator progressAnimator;
    private ValueAnimator textAnimator;
    private AlphaAnimation fadeInAnimation;//loading逐渐浮现
    private AlphaAnimation fadeOutAnimation;//loading逐渐消失通道
    /**
     * Screen size set by updateScreenSize, swapped when needed so it matches the manifest
     * orientation; loadFrameConfig scales against it.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Host layout from programmerExport.getRootLayout(); release removes every child of it, not
     * only this overlay.
     */
    private RelativeLayout parentLayout;
    ImageView backgroundView;
    ImageView backgroundImage;
    String subtitle;
    /**
     * True from show() until release().
     */
    private boolean active;
    private Animation.AnimationListener fadeListener;

    /**
     * Last slot JSON parsed by loadFrameConfig; each call overwrites it.
     */
    JSONObject config;

    private String mode;
    private ProgressTarget progressTarget;
    private static final String LOG_TAG = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122);
    Handler handler;
    /**
     * Asset frame animation for the placeholder; built once, then restarted by later show calls.
     */
    private AnimationDrawable backgroundFrames;

    AnimationDrawable frameAnimation;
    /**
     * Static and separate from the local array of the same name in show; its length sets the size
     * of frameConfigs.
     */
    private static final String[] frameNames = {};
    /**
     * Static, so it holds across instances. When false, the loadImage calls are skipped and the
     * full-screen frame overlay may be built once; building it sets the flag to true.
     */
    private static boolean imagesPending = false;
    private String assetDir;
    /**
     * show builds the configured layout only when the constructor's mode equals this value; any
     * other mode gets the placeholder.
     */
    private static String configuredLayoutMode = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{});
    Activity activity;

    public boolean isActive() {
        return active;
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * Slots written by loadFrameConfig and read by show: 0 logo, 1 title text, 2 progress track, 3
     * progress fill, 4 percent text; a null slot means that element is not built.
     */
    FrameConfig[] frameConfigs = new FrameConfig[frameNames.length];

    /**
     * Only stores its arguments; no view is created until show().
     */
    public SplashOverlay(Activity activity, String assetDir, String mode) {
        this.assetDir = assetDir;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * The Handler is built on the calling thread's looper and views are created here, so this must
     * run on a thread with a looper, normally the UI thread. The order matters: flags first, then
     * screen size (needed by loadFrameConfig), then fade animations (needed by startAnimation near
     * the end), then the layout build, the attach, and the animation start.
     */
    public void show() {
        String mode = ConfigStore.getString(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), "");
        String imageMode = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));
        // A stored value that is non-empty and matches none of the four compared constants marks
        // images as pending. An empty stored value leaves the flag unchanged.
        if (!TextUtils.isEmpty(mode) && !StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}).equalsIgnoreCase(mode) && !StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}).equalsIgnoreCase(mode) && !StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122).equalsIgnoreCase(mode) && !StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}).equalsIgnoreCase(mode)) {
            imagesPending = true;
        }
        // An image-mode resource that differs from the constant also marks images as pending; a
        // null imageMode gives false from equalsIgnoreCase, so it sets the flag too.
        if (!StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}).equalsIgnoreCase(imageMode)) imagesPending = true;
        active = true;
        EventTracker.trackEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
        updateScreenSize();
        canShow = true;
        initFadeAnimations();
        // Nothing is built for a null or finishing activity, so isActive stays true with no views.
        if (activity != null && (activity == null || !activity.isFinishing())) {
            // rootLayout is reused across calls; removeAllViews drops the children of a previous
            // build so a second show does not stack duplicates.
            if (rootLayout == null) {
                rootLayout = new RelativeLayout(activity);
            }
            rootLayout.removeAllViews();
            if (handler == null) handler = new Handler();

            // 按配置构建布局
            if (configuredLayoutMode.equals(this.mode)) {
                try {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    rootLayout.setLayoutParams(params);
                    rootLayout.setBackgroundColor(Color.WHITE);
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    backgroundView = new ImageView(activity);
                    backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // An empty background image resource falls back to a color resource, then to a
                    // constant. Color.parseColor throws on a malformed color, which ends the
                    // configured build at the outer catch.
                    String bk = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity);
                    // 加载背景图/颜色
                    if (TextUtils.isEmpty(bk)) {
                        bk = resoHead.getStringResource(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}), activity);
                        if (bk == null) bk = StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{});
                        // 使用默认
                        backgroundView.setBackgroundColor(Color.parseColor(bk));
                    } else {
                        FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}) + bk);
                        // The background image loads only when images are pending; loadImage runs
                        // synchronously on this thread.
                        if (imagesPending) loadImage(bk, screenWidth, screenHeight, new BackgroundBitmapCallback(this));
                    }

                    // Added first, so later children draw over it, since RelativeLayout draws
                    // children in the order they were added.
                    rootLayout.addView(backgroundView, params);
                    String value;
                    String logo = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity);
                    // Slot 0 is filled only when a logo path exists; with no logo, slot 0 keeps
                    // whatever an earlier show left there.
                    if (!TextUtils.isEmpty(logo)) {
                        value = resoHead.getStringResource(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}), activity);
                        this.loadFrameConfig(value, 0);
                    }
                    if (frameConfigs[0] != null) {
                        logoImage = new ImageView(activity);
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The scaled slot size replaces WRAP_CONTENT; the logo is anchored
                        // bottom-left by the slot margins.
                        params.width = frameConfigs[0].width;
                        params.height = frameConfigs[0].height;

                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.setMargins(frameConfigs[0].marginLeft, 0, 0, frameConfigs[0].marginBottom);
                        if (imagesPending) loadImage(logo, params.width, params.height, new ImageCallback(this));
                        rootLayout.addView(logoImage, params);
                    }
                    // 标题配置
                    title = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity);
                    subtitle = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity);
                    value = resoHead.getStringResource(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}), activity);
                    String duration = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity);
                    String fontSize = resoHead.getStringResource(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}), activity);
                    // Integer.parseInt throws on non-numeric text, which skips the rest of the
                    // configured layout.
                    if (!StringUtils.isBlank(duration)) textDuration = Integer.parseInt(duration);
                    if (textDuration == 0) textDuration = 400;
                    // Slot 1 also resets scaleFactor, so both text sizes below use this slot's
                    // width ratio.
                    if (value != null) loadFrameConfig(value, 1);

                    if (title == null) title = StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{});

                    if (frameConfigs[1] != null) {
                        RelativeLayout.LayoutParams params2;
                        int fontSizeInt = 0;
                        // With no explicit font size, half the slot height is used; for example a
                        // scaled height of 60 gives 30, and with scaleFactor 1.5 scaled() makes
                        // that 45 px.
                        if (StringUtils.isBlank(fontSize)) fontSizeInt = frameConfigs[1].height / 2;
                        else {
                            fontSizeInt = Integer.parseInt(fontSize);
                        }
                        TextView titleText = new TextView(activity);
                        // A generated id lets params2 reference this view through RIGHT_OF and
                        // ALIGN_BASELINE.
                        titleText.setId(View.generateViewId());
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleText.getPaint().setFakeBoldText(true);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(fontSizeInt));
                        titleText.setText(title);
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params.setMargins(0, 0, 0, frameConfigs[1].marginBottom);

                        subtitleText = new TextView(activity);
                        subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        subtitleText.getPaint().setFakeBoldText(true);
                        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(fontSizeInt));
                        subtitleText.setText(subtitle);

                        int color;
                        // Title and subtitle share one color; a missing or unparsable slot color
                        // falls back to white.
                        if (!StringUtils.isBlank(frameConfigs[1].color)) {
                            try {
                                color = Color.parseColor(frameConfigs[1].color);
                            } catch (Exception ex) {
                                FileLogger.info(LOG_TAG, ex.getMessage());
                                color = Color.WHITE;
                            }
                        } else color = Color.WHITE;

                        subtitleText.setTextColor(color);
                        titleText.setTextColor(color);
                        // The subtitle sits right of the title on the same baseline, so both move
                        // together as the title's text changes width.
                        params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params2.addRule(RelativeLayout.RIGHT_OF, titleText.getId());
                        params2.addRule(RelativeLayout.ALIGN_BASELINE, titleText.getId());

                        // Built once, and only for a non-empty subtitle. It counts 0 to length+1
                        // (a three-character subtitle gives 0..4), each cycle takes textDuration,
                        // and repeat count -1 makes it loop until release cancels it.
                        if (textAnimator == null && !TextUtils.isEmpty(subtitle)) {
                            textAnimator = ValueAnimator.ofInt(0, subtitle.length() + 1).setDuration(textDuration);
                            textAnimator.setRepeatCount(-1);
                            textAnimator.addUpdateListener(new TextAnimationListener(this));
                        }

                        rootLayout.addView(titleText, params);
                        rootLayout.addView(subtitleText, params2);
                    }

                    // value now holds the image path for the progress track.
                    value = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}), activity);
                    String progress_ = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity);
                    String progress_text = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}), activity);

                    if (!StringUtils.isBlank(progress_)) loadFrameConfig(progress_, 2);
                    // A blank resource falls back to a constant; if parsing fails, progress keeps
                    // its earlier value and only a log entry is written.
                    if (StringUtils.isBlank(progress_text))
                        progress_text = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122);
                    try {
                        this.progress = Integer.parseInt(progress_text);
                    } catch (Exception e) {
                        FileLogger.info(LOG_TAG, e.getMessage());
                    }
                    // 进度条
                    String progress_image = resoHead.getStringResource(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}), activity);
                    // Slot 3 is loaded only when the fill image path is non-null.
                    if (progress_image != null) {
                        this.loadFrameConfig(resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity), 3);
                    }

                    if (frameConfigs[2] != null) {
                        ImageView progressBg = new ImageView(activity);
                        progressBg.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The MATCH_PARENT width is overwritten right away by the slot width.
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 宽度，高度
                        params.width = frameConfigs[2].width;
                        params.height = frameConfigs[2].height;
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.setMargins(frameConfigs[2].marginLeft, 0, 0, frameConfigs[2].marginBottom);
                        if (imagesPending) loadImage(value, params.width, params.height, new ImageLoadCallback(this, progressBg));
                        rootLayout.addView(progressBg, params);
                    }
                    if (frameConfigs[3] != null) {
                        progressImage = new ImageView(activity);
                        progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The fill starts at a width proportional to progress; for example a slot
                        // width of 600 at progress 30 gives 180.
                        params.width = (int) (frameConfigs[3].width * 1.0 / 100 * this.progress);
                        params.height = frameConfigs[3].height;
                        params.setMargins(frameConfigs[3].marginLeft, 0, 0, frameConfigs[3].marginBottom);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // The fill bitmap is requested at this partial width, not at the full slot
                        // width.
                        if (imagesPending) loadImage(progress_image, params.width, params.height, new ImageLoadCallback2(this));
                        rootLayout.addView(progressImage, params);
                    }
                    // 百分比
                    String text = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}), activity);
                    String text_size = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity);
                    if (text != null) this.loadFrameConfig(text, 4);

                    if (frameConfigs[4] != null) {
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.width = frameConfigs[4].width;
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.setMargins(frameConfigs[4].marginLeft, 0, 0, frameConfigs[4].marginBottom);
                        percentText = new TextView(activity);
                        // The percent text starts with the current progress value followed by a
                        // constant suffix.
                        percentText.setText(progress + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
                        // 字号
                        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaled(!StringUtils.isBlank(text_size) ? Integer.parseInt(text_size) : frameConfigs[4].height));
                        percentText.setGravity(Gravity.CENTER);
                        int color;
                        if (!StringUtils.isBlank(frameConfigs[4].color)) {
                            try {
                                color = Color.parseColor(frameConfigs[4].color);
                            } catch (Exception ex) {
                                FileLogger.info(LOG_TAG, ex.getMessage());
                                color = Color.WHITE;
                            }
                        } else color = Color.WHITE;
                        percentText.setTextColor(color);
                        rootLayout.addView(percentText, params);
                    }
                } catch (Exception e) {
                    FileLogger.info(LOG_TAG, e.getMessage());
                }
            }
            // 原本模式
            else {
                // The placeholder is created once and kept; each later show re-adds it to the
                // cleared rootLayout.
                if (placeholderImage == null) {
                    FileLogger.info(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));
                    placeholderImage = new ImageView(activity);
                }
                // The side is 80 dp in one mode and 160 dp otherwise, converted to pixels with
                // rounding; at density 2.0 that gives 160 or 320 px.
                int size = (int) ((StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}).equals(this.mode) ? 80.0f : 160.0f) * activity.getResources().getDisplayMetrics().density + 0.5f);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
                imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                placeholderImage.setLayoutParams(imageParams);
                rootLayout.addView(placeholderImage);
            }

            parentLayout = programmerExport.getRootLayout();
            // Without a host layout the overlay is never attached, and imagesPending becomes true
            // in the else branch.
            if (parentLayout != null) {
                if (canShow) {
                    FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));
                    parentLayout.addView(rootLayout);

                    // The full-screen frame overlay is built only while imagesPending is still
                    // false, and setting it true here keeps later calls from building it again in
                    // this process. rootLayout stays attached but becomes INVISIBLE underneath.
                    if (StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}).equalsIgnoreCase(imageMode) && !imagesPending) {
                        imagesPending = true;
                        rootLayout.setVisibility(View.INVISIBLE);
                        // 全屏帧动画覆盖层
                        if (parentLayout != null) {
                            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            backgroundImage = new ImageView(activity);
                            frameAnimation = new AnimationDrawable();

                            // Every frame gets the same duration; a missing or non-numeric
                            // resource leaves it at 0.
                            String fc = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
                            int duration = 0;
                            try {
                                if (fc != null && !"".equals(fc)) duration = Integer.parseInt(fc);
                            } catch (Exception ex) {
                                FileLogger.info(LOG_TAG, ex.getMessage());
                            }
                            List<Integer> frameList = new ArrayList<>();
                            String frameNamesStr = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));

                            FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}) + frameNamesStr);
                            if (frameNamesStr != null && !"".equals(frameNamesStr)) {
                                // Frame names come from one resource split on a separator.
                                // getIdentifier returns 0 for unknown names, and those are
                                // skipped, so frameList may be empty.
                                String[] frameNames = frameNamesStr.split(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
                                for (String frameName : frameNames) {
                                    int f = activity.getResources().getIdentifier(frameName, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122), activity.getPackageName());
                                    if (f != 0) {
                                        frameList.add(f);
                                    }
                                }

                            }
                            for (int i = 0; i < frameList.size(); i++) {
                                Drawable drawable = activity.getResources().getDrawable(frameList.get(i), null);
                                drawable.setBounds(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
                                //设置<item>标签属性"android:drawable"的图片来源,以及播放持续时间"android:duration"
                                frameAnimation.addFrame(drawable, duration);
                            }
                            FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}) + frameList.size());
                            backgroundImage.setImageDrawable(frameAnimation);//ImageView设置动画drawable
                            // A global-layout listener is registered on the image, and
                            // frameAnimation is never started directly in this method.
                            backgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(new StartAnimationOnLayout(this));

                            // The black overlay goes into parentLayout after rootLayout, so it
                            // draws on top of the hidden loader.
                            overlayLayout = new RelativeLayout(activity);
                            overlayLayout.setBackgroundColor(Color.BLACK);//view的背景颜色
                            backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);

                            overlayLayout.addView(backgroundImage, imageParams);
                            parentLayout.addView(overlayLayout, overlayParams);
                        }
                    }
                } else {
                    imagesPending = true;
                    FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));
                }
            }
            // The 20 ms fade-in runs in both branches; setFillAfter keeps the view at full alpha
            // afterwards.
            rootLayout.startAnimation(fadeInAnimation);
            // In one mode the subtitle animator and the progress loop are started; in every other
            // mode the asset frame animation plays instead.
            if (StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}).equals(this.mode)) {
                try {
                    if (textAnimator != null) textAnimator.start();
                    postUpdate();
                } catch (Exception e) {
                    FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}) + e.getMessage());
                }
            } else {
                try {
                    // Built once: each file in assetDir, in the order AssetManager.list returns,
                    // becomes a 30 ms frame, about 33 frames per second, looping because oneShot
                    // is false.
                    if (backgroundFrames == null) {
                        backgroundFrames = new AnimationDrawable();
                        String[] assetsList = activity.getAssets().list(this.assetDir);
                        for (int i = 0; i < assetsList.length; i++) {
                            InputStream is = activity.getAssets().open(this.assetDir + File.separator + assetsList[i]);
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            BitmapDrawable drawable = new BitmapDrawable(bitmap);
                            backgroundFrames.addFrame(drawable, 30);
                        }
                        backgroundFrames.setOneShot(false);
                        placeholderImage.setBackgroundDrawable(backgroundFrames);
                    }
                    FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}));
                    backgroundFrames.start();
                } catch (Exception e2) {
                    FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}) + e2.getMessage());
                }
            }
        }
    }

    /**
     * Swaps the measured width and height when their orientation disagrees with the manifest. For
     * example, 1080x1920 measured under a landscape manifest becomes width 1920 and height 1080.
     */
    private void updateScreenSize() {
        this.screenWidth = enumBorderReflection.getScreenWidth();
        this.screenHeight = enumBorderReflection.getScreenHeight();
        if ((this.screenWidth >= this.screenHeight) != enumBorderReflection.isManifestLandscape()) {
            this.screenWidth = enumBorderReflection.getScreenHeight();
            this.screenHeight = enumBorderReflection.getScreenWidth();
        }
    }

    /**
     * 初始化淡入淡出动画
     */
    private void initFadeAnimations() {
        // The animations are created once, but their settings are re-applied on every show; only
        // the fade-out gets the listener.
        if (fadeInAnimation == null) fadeInAnimation = new AlphaAnimation(0, 1.0f);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());//速率均匀
        if (fadeOutAnimation == null) fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());
        if (fadeListener == null) fadeListener = new FadeOutListener(this);
        fadeOutAnimation.setAnimationListener(fadeListener);
    }

    /**
     * Posts progressRunnable once; after release nulls handler this does nothing.
     */
    private void postUpdate() {
        if (handler != null) {
            handler.post(progressRunnable);
        }
    }

    /**
     * Scales a slot's design-space JSON to the screen. x values use screenWidth/designW and y
     * values use screenHeight/designH. For example, with design 720x1280 on 1080x1920 both ratios
     * are 1.5, so a width of 200 becomes 300 and a bottom margin of 40 becomes 60. Empty input
     * returns early and leaves the slot as it was.
     */
    private void loadFrameConfig(String configJson_, int INDEX) {
        if (TextUtils.isEmpty(configJson_)) return;
        int height = this.screenHeight;
        int width = this.screenWidth;
        FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122) + height + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}) + width);
        try {
            config = new JSONObject(configJson_);

            // The design size comes from a separate resource. If it is missing or malformed,
            // JSONObject throws before the slot is replaced, and the outer catch only logs.
            String strConfig = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}), activity);
            JSONObject designConfig = new JSONObject(strConfig);
            double designW = designConfig.getDouble(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));
            double designH = designConfig.getDouble(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}));
            double scaleWidth = (width / designW);
            double scaleHeight = (height / designH);
            // Only the width ratio becomes scaleFactor, so text sizes follow width even on screens
            // with a different aspect ratio than the design.
            this.scaleFactor = scaleWidth;
            FileLogger.debug(LOG_TAG, INDEX + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}) + config + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}) + this.scaleFactor);
            // The slot is replaced before its fields are read. If a later getDouble throws, the
            // slot remains non-null with the fields set so far and zeros after.
            frameConfigs[INDEX] = new FrameConfig();
            frameConfigs[INDEX].width = (int) (config.getDouble(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{})) * scaleWidth);
            frameConfigs[INDEX].height = (int) (config.getDouble(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{})) * scaleHeight);
            frameConfigs[INDEX].marginLeft = (int) (config.getDouble(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{})) * scaleWidth);
            frameConfigs[INDEX].marginBottom = (int) (config.getDouble(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{})) * scaleHeight);
            // optString returns an empty string for a missing key, which the callers treat as
            // blank and replace with white.
            frameConfigs[INDEX].color = config.optString(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));

            FileLogger.debug(LOG_TAG, String.format(Locale.CHINA, StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}), frameConfigs[INDEX].width, frameConfigs[INDEX].height, frameConfigs[INDEX].marginLeft, frameConfigs[INDEX].marginBottom));
        } catch (Exception ex) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122) + INDEX + ex.getMessage());
        }
    }

    /**
     * 按 UTF-8 字节截取字符串 * @param src 原始字符串 * @param start 起始字节下标 * @param newLength 需要的字节长度 * @return 截取后的字符串
    */
    static String truncateUtf8(String src, int start, int newLength) {

        // Works on UTF-8 bytes, so start and newLength count bytes, not characters.
        byte[] originalBytes = src.getBytes(StandardCharsets.UTF_8);
        // Clamps the length to the bytes left after start; for a 10-byte string, start 4 and
        // newLength 10 give 6 bytes. A start past the end makes the length negative, and the
        // String constructor throws.
        int length = Math.min(newLength, originalBytes.length - start);

        // A cut inside a multi-byte sequence decodes to replacement characters at the edges.
        String newStr = new String(originalBytes, start, length, StandardCharsets.UTF_8);
        // The pattern is applied as a regular expression through replaceAll, and every match is
        // removed from the result.
        newStr = newStr.replaceAll(StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}), "");

        return newStr;
    }

    /**
     * Tries three sources in turn on the calling thread: the ImageLoader memory cache, then bytes
     * from programmerExport.contRou decoded and stored back into the cache, then an asset file.
     * The asset file is tried only when bytes exist but fail to decode. When contRou returns null,
     * the callback is never called.
     */
    private void loadImage(String url, int width, int height, BitmapCallback callback) {
        Bitmap bitmap = ImageLoader.getInstance(activity).loadBitmap(url);
        if (bitmap == null) {
            byte[] data = programmerExport.contRou(url);
            if (data != null) {
                // The two zero arguments are passed through to decodeBytes unchanged, along with
                // the full byte range of the data.
                bitmap = BitmapDecoder.decodeBytes(data, 0, data.length, 0, 0);
                if (bitmap != null) {
                    ImageLoader.getInstance(activity).putToMemory(url, bitmap);
                    callback.onBitmapLoaded(bitmap);
                    FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLead((byte) -122, new byte[]{}, new byte[]{}) + bitmap.toString());
                } else {
                    AssetManager am = activity.getAssets();
                    InputStream in = null;
                    try {
                        in = am.open(url.replaceFirst(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}), ""));
                        if (in == null) {
                            FileLogger.debug(LOG_TAG, url + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));
                        } else {
                            bitmap = BitmapFactory.decodeStream(in);
                            if (bitmap == null) {
                                FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}) + url);
                            }
                            // The callback is invoked even when decodeStream returned null, so
                            // callbacks must accept a null bitmap.
                            callback.onBitmapLoaded(bitmap);
                        }
                    } catch (IOException ex) {
                        FileLogger.info(LOG_TAG, ex.getMessage());
                    }
                }
            } else {
                FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
            }
        } else {
            callback.onBitmapLoaded(bitmap);
        }
    }

    /**
     * Posted by postUpdate and removed by completeProgress and release.
     */
    Runnable progressRunnable = new ProgressUpdater(this);

    /**
     * 进度从小往大
     *
     * @param progress_ 新的进度
     */
    final void animateProgress(int last, int progress_) {
        try {
            if (progressAnimator == null && progressImage != null) {
                progressTarget = new ProgressTarget();
                progressTarget.setTargetView(progressImage);
                progressAnimator = new ObjectAnimator();
                progressAnimator.setTarget(progressTarget);
                progressAnimator.setPropertyName(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}));
                progressAnimator.setDuration(animationDuration);
                progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            }
            if (progressAnimator != null) {
                progressAnimator.setIntValues(last, progress_);
                progressAnimator.start();
            }
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
        }
    }

    private float scaled(int original) {
        // For example, 30 with a scaleFactor of 1.5 gives 45.0.
        return (float) (original * scaleFactor);
    }

    // 外部进度未超过当前进度时随机推进，最多到 99
    final void advanceProgress(int networkProgress) {
        // A larger external value is taken as is, with no upper cap, so 150 sets progress to 150.
        if (networkProgress > this.progress) {
            this.progress = networkProgress;
        } else {
            // Otherwise progress moves by 0 to maxProgressStep; for example 97 plus a random 4
            // gives 101, which is clamped to 99, so random steps alone never reach 100.
            this.progress = (this.progress + new Random().nextInt(this.maxProgressStep + 1));
            if (this.progress >= 100) this.progress = 99;
        }
    }

    /**
     * Clears canShow before release so this overlay is marked as not showable.
     */
    final void finish() {
        canShow = false;
        FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
        release();
    }

    /**
     * Stops the periodic update and drives progress to 100 in one of two ways. With no animator,
     * or with progress already at 100, it jumps: the text shows 100, the fill takes its full slot
     * width, and finish runs at once. Otherwise it animates the fill from lastProgress percent of
     * the slot width to the full width. Any exception falls through to finish so the overlay is
     * still torn down.
     */
    public void completeProgress() {
        try {
            this.lastProgress = this.progress;
            progress = 100;
            // lastProgress == 100 covers a second call, since the first call has already set
            // progress to 100.
            if (this.progressAnimator == null || lastProgress == 100) {
                if (handler != null) handler.removeCallbacks(progressRunnable);
                if (percentText != null)
                    percentText.setText(progress + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
                if (this.frameConfigs[3] != null) {
                    this.progressImage.getLayoutParams().width = this.frameConfigs[3].width;
                    this.progressImage.requestLayout();
                }
                FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
                finish();
            } else {
                if (handler != null) handler.removeCallbacks(progressRunnable);
                FileLogger.debug(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122) + lastProgress + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -122, new byte[]{}) + progress);
                FrameConfig frameConfig = frameConfigs[3];
                if (frameConfig != null) {
                    // Start and end are pixel widths; for example a slot width of 600 and
                    // lastProgress 40 animate from 240 to 600.
                    this.progressAnimator.setIntValues((int) (frameConfig.width / 100.0 * this.lastProgress), frameConfig.width);
                } else {
                    // Without slot 3 there is no width to animate to, so the overlay finishes at
                    // once.
                    FileLogger.error(LOG_TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -122));
                    finish();
                    return;
                }
                // A listener is added on every call that reaches here; the animator keeps earlier
                // listeners too.
                this.progressAnimator.addUpdateListener(new ProgressAnimationListener(this));
                this.progressAnimator.start();
            }
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
            finish();
        }
    }

    /**
     * 释放加载器
     */
    public void release() {
        // Safe to call more than once: each step checks for null, and animators and handler are
        // nulled so later postUpdate or animateProgress calls find nothing to drive.
        if (rootLayout != null) rootLayout.clearAnimation();
        if (placeholderImage != null) placeholderImage.clearAnimation();
        if (textAnimator != null) {
            textAnimator.cancel();
            textAnimator = null;
        }
        if (backgroundFrames != null) backgroundFrames.stop();
        if (frameAnimation != null) frameAnimation.stop();
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
            handler = null;
        }
        // Empties the whole host layout, taking the frame overlay with it along with any other
        // children it holds.
        if (parentLayout != null) {
            parentLayout.removeAllViews();
        }
        // rootLayout and placeholderImage are kept, so a later show() can reuse them.
        this.active = false;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
