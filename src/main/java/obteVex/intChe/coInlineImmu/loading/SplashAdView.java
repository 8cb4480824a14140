/*
 * Builds and drives a full-screen splash overlay for an Activity. show() assembles a
 * RelativeLayout and attaches it to the container returned by programmerExport, then fades it in.
 * For one ad type the layout holds a background, a title image, a typewriter text, a progress bar
 * and a percentage text, all placed from JSON frame strings in string resources; for other types
 * it holds a centred looping loading image. parseFrame scales the design coordinates to the
 * current screen and stores them in the elements slots 0 to 4, which the later layout steps read.
 * The progress field is advanced by updateProgress, posted through handler with progressRunnable,
 * and finished by animateProgress, which ends in finishSplash and stopAnimations. show() must run
 * first, because it creates the handler, the progress image and the animator state that the other
 * methods use.
 */
package obteVex.intChe.coInlineImmu.loading;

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
import obteVex.guardRvalue.lib.imageloader.util.BitmapDecoder;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.gt0ewv.report.TextUtil;
import obteVex.intChe.coInlineImmu.flasMul.TaskInfo;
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

import app.codec.StringDecoders;

import org.json.JSONObject;

/**
 * 开屏动画管理，支持多种动画类型
 */
public class SplashAdView {

    /**
     * Tag passed to every LogManager call in this class that takes one.
     */
    private static final String logTag = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59);

    /**
     * Wraps progressImage so progressAnimator can animate a named property on it. Created lazily
     * by animateWidth.
     */
    private ViewSizer targetWrapper;
    /**
     * Set by updateScreenSize, with width and height swapped when needed to match the manifest
     * orientation. parseFrame divides these by the design size.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Set true at the start of show() and false by finishSplash. show() reads it just before
     * attaching rootLayout, so a finish that happens while the layout is being built keeps the
     * overlay from being attached.
     */
    private boolean showAllowed = true;
    /**
     * True from the start of show() until stopAnimations, even when show() skips building because
     * the activity is finishing.
     */
    private boolean running;
    /**
     * Repeating animator over the subtitle length. It is built once and then reused until
     * stopAnimations nulls it, so a changed subtitle only takes effect after a stop.
     */
    private ValueAnimator typeAnimator;
    private String titleText = StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{});
    String subtitleText;
    /**
     * Static, so it is shared by all instances. While false, show() skips every loadBitmap call.
     * It is set true by the config and ad-id checks in show(), by the overlay branch and by the
     * no-attach branch. Being private, only this class writes it, and nothing here resets it to
     * false.
     */
    private static boolean needsRefresh = false;
    /**
     * When adType equals this value, show() builds the configurable layout. Any other adType gets
     * the centred loading image.
     */
    private static String variantKey = StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{});
    /**
     * Width ratio from the last parseFrame call, used by scaleDp for text sizes. It stays at 1.0
     * until a frame parses.
     */
    private double scale = 1.0D;
    /**
     * Created in show() on the calling thread's looper and nulled by stopAnimations, after which
     * postProgressUpdate does nothing.
     */
    Handler handler;
    private RelativeLayout overlayLayout;
    private RelativeLayout rootLayout;
    private RelativeLayout adContainer;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    /**
     * Looping frames decoded from the files under assetDir. They are built once per instance and
     * restarted on later shows.
     */
    private AnimationDrawable fallbackFrames;
    /**
     * Shared by animateWidth for step changes and by animateProgress for the final fill.
     * stopAnimations cancels it and sets it to null.
     */
    ObjectAnimator progressAnimator;
    private ImageView loadingImage;
    /**
     * Attached only to fadeOutAnimation.
     */
    private Animation.AnimationListener fadeListener;
    /**
     * Frames of the full-screen overlay built in show(), with each frame lasting the configured
     * time.
     */
    AnimationDrawable frameAnimation;
    Activity activity;
    private String assetDir;
    private String adType;

    // 背景处理
    ImageView backgroundImage;
    ImageView bottomImage;
    TextView typewriterText;
    ImageView frameImage;
    ImageView progressImage;

    TextView countdownText;
    /**
     * Duration in milliseconds of one pass of the typing animator. A configured value replaces it,
     * and a configured 0 is reset to 400.
     */
    private int typingInterval = 400;
    /**
     * Duration in milliseconds of each animateWidth step.
     */
    int progressDuration = 250;
    /**
     * Upper bound, inclusive, of the random increment that updateProgress adds when no higher
     * value arrives.
     */
    private int randomStep = 5;
    private static final String[] delayed = {};

    // 解析配置后的对象
    JSONObject configJson;
    /**
     * One TaskInfo per layout frame, indexed by the slot passed to parseFrame, and sized by
     * delayed.length. Slots are not cleared between shows, so a frame that is not re-parsed keeps
     * its earlier value.
     */
    TaskInfo[] elements = new TaskInfo[delayed.length];
    /**
     * Posted through handler by postProgressUpdate, and removed in animateProgress and
     * stopAnimations.
     */
    Runnable progressRunnable = new ProgressPollTask(this);
    /**
     * Percentage shown by the bar and text. lastProgress holds its value at the moment
     * animateProgress was called.
     */
    int progress = 0;
    int lastProgress = 0;

    /**
     * Only stores its arguments; no view exists until show(). assetDir is the asset folder listed
     * for fallback frames, and adType chooses the layout branch.
     */
    public SplashAdView(Activity activity, String assetDir, String adType) {
        this.assetDir = assetDir;
        this.activity = activity;
        this.adType = adType;
    }

    /**
     * On the first call where progressImage exists, builds an animator bound to a ViewSizer around
     * that image. Later calls reuse it and only replace the value range, so each call animates
     * from "from" to "to" over progressDuration. If progressImage is still null, nothing happens.
     * After stopAnimations nulls the animator, the next call builds a new one. Exceptions are
     * logged, never thrown.
     */
    final void animateWidth(int from, int to) {
        try {
            if (progressAnimator == null && progressImage != null) {
                targetWrapper = new ViewSizer();
                // 给包装器设置View
                targetWrapper.setTarget(progressImage);
                progressAnimator = new ObjectAnimator();
                progressAnimator.setTarget(targetWrapper);
                progressAnimator.setPropertyName(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}));
                progressAnimator.setDuration(progressDuration);
                progressAnimator.addUpdateListener(new ResizeAnimatorListener(this));
            }
            if (progressAnimator != null) {
                progressAnimator.setIntValues(from, to); // 数值(数值区间)
                progressAnimator.start();
            }
        } catch (Exception e) {
            LogManager.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * Multiplies by the width ratio from the last parsed frame, for example a scale of 1.5 and a
     * size of 20 give 30.0, which callers use as pixels.
     */
    private float scaleDp(int size) {
        return (float) (scale * size);
    }

    // 渐显渐消动画
    private void initFadeAnimations() {
        if (fadeInAnimation == null) {
            // 从 0 透明到 1 不透明
            fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        }

        // fillAfter：是否停留在结束位置
        fadeInAnimation.setFillAfter(true);
        // duration：动画持续时间，单位为毫秒
        fadeInAnimation.setDuration(20);
        // 匀速的插值器
        fadeInAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());

        // 实现动画开始与结束的监听器
        if (fadeListener == null) {
            fadeListener = new AnimationEndListener(this);
        }

        fadeOutAnimation.setAnimationListener(fadeListener);
    }

    /**
     * Looks the bitmap up in three tiers. First comes the ImageLoader memory cache by key. Next
     * come bytes from programmerExport.contRou, decoded and put in the cache. Last comes an asset
     * named by the key with a decoded prefix removed. The width and height arguments play no part
     * in the lookup. The asset tier is tried only when contRou returned bytes that failed to
     * decode; when contRou returns null, the miss is only logged. The callback runs synchronously,
     * and on the asset path it also runs with a null bitmap when decoding fails.
     */
    private void loadBitmap(String key, int width, int height, BitmapCallback callback) {
        Bitmap bitmap = ImageLoader.getInstance(activity).getBitmap(key);
        if (bitmap == null) {
            byte[] content = programmerExport.contRou(key);
            if (content != null) {
                bitmap = BitmapDecoder.decode(content, 0, content.length, 0, 0);
                if (bitmap != null) {
                    // Only bitmaps from the contRou tier are cached here. Asset-decoded bitmaps
                    // are not cached, so they are read again on every show.
                    ImageLoader.getInstance(activity).putToMemory(key, bitmap);
                    callback.onBitmapLoaded(bitmap);
                    LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}) + bitmap.toString());
                } else {
                    AssetManager assets = activity.getAssets();
                    try {
                        // replaceFirst treats its first argument as a regular expression, and only
                        // the first match is removed from the key.
                        InputStream stream = assets.open(key.replaceFirst(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), ""));
                        if (stream == null) {
                            LogManager.logDebug(logTag, key + StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}));
                        } else {
                            bitmap = BitmapFactory.decodeStream(stream);
                            if (bitmap == null) {
                                LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + key);
                            }

                            callback.onBitmapLoaded(bitmap);
                        }
                    } catch (IOException e) {
                        LogManager.logWarn(logTag, e.getMessage());
                    }
                }
            } else {
                LogManager.logDebug(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}));
            }
        } else {
            callback.onBitmapLoaded(bitmap);
        }
    }

    /**
     * A higher reported value is taken as is, with no cap. Otherwise progress creeps forward by a
     * random 0 to randomStep and is capped at 99, so only animateProgress reaches 100. For
     * example, progress 40 with input 30 becomes 40 to 45, and 97 plus 4 gives 101, which is
     * clamped to 99.
     */
    final void updateProgress(int newProgress) {
        if (newProgress > progress) {
            progress = newProgress;
        } else {
            Random random = new Random();
            int step = randomStep;
            progress += random.nextInt(step + 1);
            if (progress >= 100) {
                progress = 99;
            }
        }
    }

    // 更新屏幕宽高
    private void updateScreenSize() {
        // 获取屏幕的实际宽度和高度
        screenWidth = enumBorderReflection.getScreenWidth();
        screenHeight = enumBorderReflection.getScreenHeight();
        // 屏幕方向与声明的方向不一致时，调换宽高信息
        if ((screenWidth >= screenHeight) != enumBorderReflection.isManifestLandscape()) {
            screenWidth = enumBorderReflection.getScreenHeight();
            screenHeight = enumBorderReflection.getScreenWidth();
        }
    }

    // 结束开屏并停止动画
    final void finishSplash() {
        showAllowed = false;
        LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59));
        stopAnimations();
    }

    // 线程投递
    private void postProgressUpdate() {
        if (handler != null) {
            handler.post(progressRunnable);
        }
    }

    // 解析配置文件的信息
    private void parseFrame(String config, int index) {
        if (TextUtils.isEmpty(config)) {
            return;
        }

        int paramScreenHeight = screenHeight;
        int paramScreenWidth = screenWidth;
        LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + paramScreenHeight + StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}) + paramScreenWidth);

        try {
            configJson = new JSONObject(config);
            // 设计时的尺寸
            String logo = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), activity);
            JSONObject json = new JSONObject(logo);
            double scaleX = paramScreenWidth / json.getDouble(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}));
            double scaleY = paramScreenHeight / json.getDouble(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59));
            scale = scaleX;
            LogManager.logDebug(logTag, index + StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}) + configJson + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + scale);
            TaskInfo te = new TaskInfo();
            // The slot is filled before the fields are read, so a missing key after this point
            // leaves a TaskInfo with zero fields in it. A failure earlier, in the design JSON,
            // leaves the slot as it was.
            elements[index] = te;
            te.kind = (int) (configJson.getDouble(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{})) * scaleX);
            te.length = (int) (configJson.getDouble(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59)) * scaleY);
            te.endOffset = (int) (configJson.getDouble(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{})) * scaleX);
            te.startOffset = (int) (configJson.getDouble(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{})) * scaleY);
            // optString yields an empty label when the key is absent, and callers treat a blank
            // label as white.
            te.label = configJson.optString(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}));

            LogManager.logDebug(logTag, String.format(Locale.CHINA, StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}), te.kind, te.length, te.endOffset, te.startOffset));
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + index + e.getMessage());
        }
    }

    // 截断utf-8格式的文本 max：注意截断字节数量
    static String truncateUtf8(String content, int startIndex, int max) {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);    // 中文会识别为3个字节
        int cutLen = Math.min(max, bytes.length - startIndex);
        return new String(bytes, startIndex, cutLen, StandardCharsets.UTF_8).replaceAll(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), "");
    }

    // 结束时把进度动画补全
    public void animateProgress() {
        try {
            // 记录最后一次的进度
            lastProgress = progress;
            progress = 100;
            if (progressAnimator == null || lastProgress == 100) {
                if (handler != null) {
                    // Removing the pending poll keeps a later ProgressPollTask run from
                    // overwriting the final 100.
                    handler.removeCallbacks(progressRunnable);
                }
                if (countdownText != null) {
                    countdownText.setText(progress + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59));
                }

                if (elements[3] != null) {
                    progressImage.getLayoutParams().width = elements[3].kind;
                    progressImage.requestLayout();
                }

                LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}));
                finishSplash();
            } else {
                if (handler != null) {
                    handler.removeCallbacks(progressRunnable);
                }

                LogManager.logDebug(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}) + lastProgress + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + progress);
                TaskInfo endProgressElement = elements[3];
                if (endProgressElement == null) {
                    LogManager.logError(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}));
                    finishSplash();
                    return;
                }

                // For example, a slot width of 600 with lastProgress 40 animates from 240 to 600.
                progressAnimator.setIntValues((int) (endProgressElement.kind / 100D * lastProgress), endProgressElement.kind);

                // Each call adds one more listener to the shared animator; none are removed before
                // start.
                progressAnimator.addUpdateListener(new ProgressBarUpdater(this));
                progressAnimator.start();
            }
        } catch (Exception exception) {
            LogManager.logWarn(logTag, exception.getMessage());
            finishSplash();
        }
    }


    public boolean isRunning() {
        return running;
    }

    /**
     * Null until show() reaches programmerExport.getRootLayout().
     */
    public RelativeLayout getAdContainer() {
        return adContainer;
    }

    /**
     * Sets needsRefresh from config, measures the screen and prepares the fade animations, then
     * builds rootLayout for the current adType. It then attaches rootLayout to the program's
     * container, possibly with a one-time full-screen frame overlay, starts the fade-in, and
     * starts either the typing and progress polling or the looping loading frames. Exceptions
     * while building the configurable layout are logged, and they stop the remaining elements from
     * being added.
     */
    public void show() {

        String bottomLabel = ConfigStore.getString(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), "");

        String adId = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}));

        // A stored value that is non-empty and matches none of four decoded values, compared
        // without regard to case, turns image loading on.
        if (!TextUtils.isEmpty(bottomLabel) && !StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59).equalsIgnoreCase(bottomLabel) && !StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}).equalsIgnoreCase(bottomLabel) && !StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59).equalsIgnoreCase(bottomLabel) && !StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}).equalsIgnoreCase(bottomLabel)) {
            needsRefresh = true;
        }

        if (!StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}).equalsIgnoreCase(adId)) {
            needsRefresh = true;
        }

        running = true;

        ConfigStore.matchesString(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}));
        // 更新屏幕宽高
        updateScreenSize();
        showAllowed = true;
        initFadeAnimations();
        // When the activity is missing or finishing, nothing is built, though running is already
        // true.
        if (activity != null && (activity == null || !activity.isFinishing())) {
            if (rootLayout == null) {
                rootLayout = new RelativeLayout(activity);
            }
            // 放元素时候要进行清空
            rootLayout.removeAllViews();

            if (handler == null) {
                // The no-argument Handler binds to the current thread's Looper, so show() must run
                // on a thread that has one, and the progress polls run there.
                handler = new Handler();
            }

            // 按类型决定加载的布局
            if (variantKey.equals(adType)) {
                try {

                    // 根部容器
                    RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    rootLayout.setLayoutParams(containerParams);
                    rootLayout.setBackgroundColor(Color.WHITE);

                    // 背景图设置
                    RelativeLayout.LayoutParams backgroundImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    backgroundImage = new ImageView(activity);
                    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String snapshotDir = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), activity);

                    // With no background image configured, a color resource is used, with a
                    // decoded default. Color.parseColor throws on a malformed value, which the
                    // outer catch turns into an aborted layout.
                    if (TextUtils.isEmpty(snapshotDir)) {
                        String backgroundColor = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);
                        // 背景色
                        if (backgroundColor == null) {
                            backgroundColor = StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59);
                        }
                        backgroundImage.setBackgroundColor(Color.parseColor(backgroundColor));
                    } else {
                        LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + snapshotDir);
                        // Without needsRefresh the background view is still added, just without a
                        // bitmap.
                        if (needsRefresh) {
                            this.loadBitmap(snapshotDir, screenWidth, screenHeight, new SplashBitmapCallback(this));
                        }
                    }
                    rootLayout.addView(backgroundImage, backgroundImageParams);

                    String imageKey = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);
                    if (!TextUtils.isEmpty(imageKey)) {
                        // Slot 0 is parsed only when an image key exists. Otherwise it keeps
                        // whatever an earlier show stored.
                        parseFrame(resoHead.getStringResource(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}), activity), 0);
                    }
                    if (elements[0] != null) {
                        // 图片标题
                        bottomImage = new ImageView(activity);
                        RelativeLayout.LayoutParams imageTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        TaskInfo splashElement = elements[0];
                        imageTitleParams.width = splashElement.kind;
                        imageTitleParams.height = splashElement.length;
                        // 相对于父元素向下
                        imageTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        splashElement = elements[0];
                        // Bottom-anchored: endOffset becomes the left margin and startOffset the
                        // bottom margin, both already scaled by parseFrame.
                        imageTitleParams.setMargins(splashElement.endOffset, 0, 0, splashElement.startOffset);
                        if (needsRefresh) {
                            this.loadBitmap(imageKey, imageTitleParams.width, imageTitleParams.height, new FallbackBitmapCallback(this));
                        }
                        rootLayout.addView(bottomImage, imageTitleParams);
                    }

                    // 文字闪烁过程
                    titleText = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);
                    subtitleText = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);
                    String imageFrames = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);
                    String typewriterSpeed = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);
                    String text_size = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);

                    if (!TextUtil.isBlank(typewriterSpeed)) {
                        // A non-numeric value throws NumberFormatException into the outer catch,
                        // which skips the rest of the layout.
                        typingInterval = Integer.parseInt(typewriterSpeed);
                    }

                    // Keeps the typing animator's duration above zero.
                    if (typingInterval == 0) {
                        typingInterval = 400;
                    }

                    if (imageFrames != null) {
                        parseFrame(imageFrames, 1);
                    }

                    if (titleText == null) {
                        titleText = StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{});
                    }

                    if (elements[1] != null) {
                        int size;
                        if (TextUtil.isBlank(text_size)) {
                            // Without an explicit size, half the scaled frame height is used, and
                            // scaleDp scales it again. For example, a height of 80 gives 40, which
                            // at a scale of 1.5 becomes 60 px.
                            size = elements[1].length / 2;
                        } else {
                            size = Integer.parseInt(text_size);
                        }

                        TextView keyTitleView = new TextView(activity);
                        // A generated id lets the typewriter text be placed RIGHT_OF and
                        // baseline-aligned with this title.
                        keyTitleView.setId(View.generateViewId());

                        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                        keyTitleView.setTypeface(typeface);
                        keyTitleView.getPaint().setFakeBoldText(true);
                        keyTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(size));

                        keyTitleView.setText(titleText);

                        RelativeLayout.LayoutParams keyTitleViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        keyTitleViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        keyTitleViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        keyTitleViewParams.setMargins(0, 0, 0, elements[1].startOffset);

                        typewriterText = new TextView(activity);
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                        typewriterText.setTypeface(typeface);
                        typewriterText.getPaint().setFakeBoldText(true);
                        typewriterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(size));

                        typewriterText.setText(subtitleText);

                        int colorValue;
                        // An unparsable or blank color falls back to white, and both texts share
                        // the result.
                        if (!TextUtil.isBlank(elements[1].label)) {
                            try {
                                colorValue = Color.parseColor(elements[1].label);
                            } catch (Exception e) {
                                LogManager.logWarn(logTag, e.getMessage());
                                colorValue = Color.WHITE;
                            }
                        } else {
                            colorValue = Color.WHITE;
                        }
                        typewriterText.setTextColor(colorValue);
                        keyTitleView.setTextColor(colorValue);

                        RelativeLayout.LayoutParams typewriterLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        typewriterLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        typewriterLayoutParams.addRule(RelativeLayout.RIGHT_OF, keyTitleView.getId());
                        typewriterLayoutParams.addRule(RelativeLayout.ALIGN_BASELINE, keyTitleView.getId());
                        if (typeAnimator == null && !TextUtils.isEmpty(subtitleText)) {
                            // Runs from 0 to length + 1 over typingInterval and repeats forever
                            // until stopAnimations cancels it. ProgressTextUpdater receives every
                            // update.
                            typeAnimator = ValueAnimator.ofInt(0, subtitleText.length() + 1)
                                    .setDuration(typingInterval);
                            typeAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            typeAnimator.addUpdateListener(new ProgressTextUpdater(this));
                        }

                        rootLayout.addView(keyTitleView, keyTitleViewParams);
                        rootLayout.addView(typewriterText, typewriterLayoutParams);
                    }

                    String imgTitleKey = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), activity);
                    String progressBg = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), activity);
                    String startProgressStr = resoHead.getStringResource(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}), activity);
                    if (!TextUtil.isBlank(progressBg)) {
                        parseFrame(progressBg, 2);
                    }
                    // 读取进度条值
                    String maxProgressStr = TextUtil.isBlank(startProgressStr) ? StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}) : startProgressStr;

                    try {
                        progress = Integer.parseInt(maxProgressStr);
                    } catch (Exception e) {
                        LogManager.logWarn(logTag, e.getMessage());
                    }

                    String endProgressKey = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity);
                    if (endProgressKey != null) {
                        // Slot 3 comes from a separate frame resource and is parsed only when the
                        // bar image key exists.
                        parseFrame(resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), activity), 3);
                    }

                    if (elements[2] != null) {
                        // This local shadows the frameImage field, which only the overlay branch
                        // below assigns.
                        ImageView frameImage = new ImageView(activity);
                        frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        TaskInfo frame = elements[2];
                        frameParams.width = frame.kind;
                        frameParams.height = frame.length;
                        frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        frame = elements[2];
                        frameParams.setMargins(frame.endOffset, 0, 0, frame.startOffset);
                        if (needsRefresh) {
                            this.loadBitmap(imgTitleKey, frameParams.width, frameParams.height, new BitmapImageTarget(this, frameImage));
                        }
                        rootLayout.addView(frameImage, frameParams);
                    }

                    if (elements[3] != null) {
                        progressImage = new ImageView(activity);
                        progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        TaskInfo splashElement = elements[3];
                        // The bar starts at the share of its full width given by progress, for
                        // example width 600 at progress 25 gives 150.
                        progressParams.width = (int) (splashElement.kind / 100D * progress);
                        progressParams.height = splashElement.length;
                        progressParams.setMargins(splashElement.endOffset, 0, 0, splashElement.startOffset);
                        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        if (needsRefresh) {
                            this.loadBitmap(endProgressKey, progressParams.width, progressParams.height, new BitmapLoadCallback(this));
                        }
                        rootLayout.addView(progressImage, progressParams);
                    }

                    String logoKey = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), activity);
                    String logoFont = resoHead.getStringResource(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}), activity);

                    if (logoKey != null) {
                        parseFrame(logoKey, 4);
                    }

                    if (elements[4] != null) {
                        RelativeLayout.LayoutParams countdownParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        countdownParams.width = elements[4].kind;
                        countdownParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        TaskInfo index = elements[4];
                        countdownParams.setMargins(index.endOffset, 0, 0, index.startOffset);
                        countdownText = new TextView(activity);
                        countdownText.setText(progress + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59));
                        int textSize;
                        if (TextUtil.isBlank(logoFont)) {
                            // Without an explicit font size, the scaled frame height is used and
                            // then scaled again by scaleDp.
                            textSize = elements[4].length;
                        } else {
                            textSize = Integer.parseInt(logoFont);
                        }
                        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(textSize));
                        countdownText.setGravity(Gravity.CENTER);
                        int countdownColor;
                        if (!TextUtil.isBlank(elements[4].label)) {
                            try {
                                countdownColor = Color.parseColor(elements[4].label);
                            } catch (Exception e) {
                                LogManager.logWarn(logTag, e.getMessage());
                                countdownColor = Color.WHITE;
                            }
                        } else {
                            countdownColor = Color.WHITE;
                        }
                        countdownText.setTextColor(countdownColor);
                        rootLayout.addView(countdownText, countdownParams);
                    }
                } catch (Exception e) {
                    LogManager.logWarn(logTag, e.getMessage());
                }
            } else {
                // Any adType other than variantKey ends here: a square image centred in
                // rootLayout.
                if (loadingImage == null) {
                    LogManager.logWarn(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}));
                    loadingImage = new ImageView(activity);
                }
                // The side is 80 dp for one decoded type and 160 dp otherwise, rounded by adding
                // 0.5 before truncation. At density 3 that gives 240 or 480 pixels.
                int size = (int) (activity.getResources().getDisplayMetrics().density * (StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}).equals(adType) ? 80.0F : 160.0F) + 0.5F);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                loadingImage.setLayoutParams(params);
                rootLayout.addView(loadingImage);
            }

            adContainer = programmerExport.getRootLayout();
            // With no container, rootLayout is never attached, yet the fade and animations below
            // still start on it.
            if (adContainer != null) {
                if (showAllowed) {
                    LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}));
                    adContainer.addView(rootLayout);
                    // The overlay runs only when the ad id matches and needsRefresh is still
                    // false. Setting the static flag makes it a one-time event while the class
                    // stays loaded, and rootLayout stays invisible beneath it.
                    if (StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}).equalsIgnoreCase(adId)) {
                        if (!needsRefresh) {
                            needsRefresh = true;
                            rootLayout.setVisibility(View.INVISIBLE);

                            if (adContainer != null) {
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                                frameImage = new ImageView(activity);
                                frameAnimation = new AnimationDrawable();

                                String timeStr = resoHead.getStringResource(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59));
                                // The frame duration stays 0 when the resource is missing, empty
                                // or not a number.
                                int time = 0;
                                if (timeStr != null) {
                                    try {
                                        if (!"".equals(timeStr)) {
                                            time = Integer.parseInt(timeStr);
                                        }
                                    } catch (Exception e) {
                                        LogManager.logWarn(logTag, e.getMessage());
                                    }

                                }

                                List<Integer> resources = new ArrayList<>();
                                String imageName = resoHead.getStringResource(StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}));
                                LogManager.logDebug(logTag, StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}) + imageName);
                                if (imageName != null && !"".equals(imageName)) {
                                    // Names are split by a decoded separator and resolved by
                                    // getIdentifier in a decoded resource type. Names that do not
                                    // resolve return 0 and are skipped.
                                    for (String val : imageName.split(StringDecoders.decodeString(new byte[]{}, (byte) -59, new byte[]{}))) {
                                        int localID = activity.getResources().getIdentifier(val, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59), activity.getPackageName());
                                        if (localID != 0) {
                                            resources.add(localID);
                                        }
                                    }
                                }

                                for (int i = 0; i < resources.size(); ++i) {
                                    Drawable drawable = activity.getResources().getDrawable(resources.get(i), null);
                                    // Bounds are taken before layout, when the view still reports
                                    // 0 by 0.
                                    drawable.setBounds(0, 0, frameImage.getWidth(), frameImage.getHeight());
                                    frameAnimation.addFrame(drawable, time);
                                }

                                LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + resources.size());
                                frameImage.setImageDrawable(frameAnimation);
                                // The frame animation is not started here; StartAnimationOnLayout
                                // is registered as a global layout listener and given this
                                // instance.
                                frameImage.getViewTreeObserver().addOnGlobalLayoutListener(new StartAnimationOnLayout(this));

                                overlayLayout = new RelativeLayout(activity);
                                overlayLayout.setBackgroundColor(Color.BLACK);
                                frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                overlayLayout.addView(frameImage, layoutParams);
                                // Added after rootLayout, so the black overlay draws above it in
                                // the container.
                                adContainer.addView(overlayLayout, overlayParams);
                            }
                        }
                    }
                } else {
                    needsRefresh = true;
                    LogManager.logDebug(logTag, StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}));
                }
            }
            // Runs whether or not rootLayout was attached.
            rootLayout.startAnimation(fadeInAnimation);

            if (StringDecoders.decodeReordered((byte) -59, new byte[]{}, new byte[]{}).equals(adType)) {

                try {
                    if (typeAnimator != null) {
                        typeAnimator.start();
                    }
                    // Starts the progress polling chain by posting progressRunnable once.
                    postProgressUpdate();
                } catch (Exception e) {
                    LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + e.getMessage());

                }
            } else {
                try {
                    if (fallbackFrames == null) {

                        fallbackFrames = new AnimationDrawable();
                        // Every file under assetDir becomes one 30 ms frame, in the order returned
                        // by list, and the sequence loops.
                        String[] frameFiles = activity.getAssets().list(assetDir);
                        for (int i = 0; i < frameFiles.length; i++) {
                            Bitmap frame = BitmapFactory.decodeStream(activity.getAssets().open(assetDir + File.separator + frameFiles[i]));
                            BitmapDrawable drawable = new BitmapDrawable(frame);
                            fallbackFrames.addFrame(drawable, 30);
                        }

                        fallbackFrames.setOneShot(false);
                        loadingImage.setBackgroundDrawable(fallbackFrames);
                    }

                    LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59));
                    fallbackFrames.start();
                } catch (Exception e) {
                    LogManager.logDebug(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -59) + e.getMessage());
                }
            }
        }
    }

    // 清空动画
    public void stopAnimations() {
        if (rootLayout != null) {
            rootLayout.clearAnimation();
        }

        if (loadingImage != null) {
            loadingImage.clearAnimation();

        }

        if (typeAnimator != null) {
            typeAnimator.cancel();
            typeAnimator = null;
        }

        if (fallbackFrames != null) {
            fallbackFrames.stop();
        }

        if (frameAnimation != null) {
            frameAnimation.stop();
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
            handler = null;
        }

        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        running = false;

    }

    /**
     * Null until the first show() with a live activity creates it.
     */
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
