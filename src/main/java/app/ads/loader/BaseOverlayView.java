/*
 * Holds the shared state and helpers for an ad overlay: the context and size given at
 * construction, a title and click listener set afterwards, a list of child views, and one
 * class-wide last-shown timestamp. getDuration reads a base duration from remote settings. When
 * the interval check is on, it compares the time since that timestamp with a random delay and may
 * choose a second duration instead. The timestamp changes only through setLastShownTime, so the
 * check depends on that call. Helpers build a corner icon and run an endless pulse animation on a
 * view.
 */
package app.ads.loader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adsdk.core.common.Icons;
import obteVex.guardRvalue.logcache.DisplayUtil;
import obteVex.guardRvalue.gt0ewv.report.DeviceChecks;
import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.codec.StringDecoders;

/**
 * 广告覆盖层基类
 * 
 * 提供广告覆盖层的基础功能：
 * - 布局管理
 * - 显示时机控制
 * - 动画效果
 */
public class BaseOverlayView {

    public static final float DEFAULT_SIZE = 25.0f;
    
    Context context;
    protected int size;
    protected String title;
    protected View.OnClickListener clickListener;
    /**
     * getChildViews returns this list itself, so callers share it and can change it.
     */
    List<View> childViews = new ArrayList<>();
    View contentView;
    View rootView;
    /**
     * Static, so every overlay instance shares one timestamp. While it is 0, the gap equals the
     * current epoch milliseconds, so the first check keeps the default duration.
     */
    private static long lastShownTime = 0;
    private final String logTag = StringDecoders.decodeReordered((byte) 80, new byte[]{}, new byte[]{});

    /**
     * 构造函数
     * 
     * @param context Android 上下文
     * @param size 覆盖层大小
     */
    public BaseOverlayView(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置点击监听器
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    /**
     * 获取覆盖层的持续时间
     * 根据配置和时间间隔决定返回哪个持续时间
     * 
     * @return 持续时间
     */
    public double getDuration() {
        double duration = RemoteConfig.getDoubleSetting1();

        // 启用间隔检查时，若距上次显示未超过随机间隔，则改用另一个持续时间
        if (RemoteConfig.getBooleanSetting32()) {
            long now = System.currentTimeMillis();
            long timeSinceLast = now - lastShownTime;
            LogManager.log(logTag, StringDecoders.decodeReordered((byte) 80, new byte[]{}, new byte[]{}) + now + 
                StringDecoders.decodeReordered((byte) 80, new byte[]{}, new byte[]{}) + lastShownTime);
            
            float minDelay = RemoteConfig.getMinDelay();
            float maxDelay = RemoteConfig.getFloatSetting10();
            
            // Keeps the range at least one second, because nextInt throws on a bound of zero or
            // less. For example, min 5 and max 5.5 become max 6, which gives range 1 and a delay
            // of exactly 5000 ms.
            if (maxDelay - minDelay < 1.0f) {
                LogManager.log(logTag, StringDecoders.decodeReordered((byte) 80, new byte[]{}, new byte[]{}) + maxDelay + 
                    StringDecoders.decodeString(new byte[]{}, (byte) 80, new byte[]{}) + minDelay + 
                    StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 80) + (minDelay + 1.0f));
                maxDelay = minDelay + 1.0f;
            }
            
            Random random = new Random();
            float range = maxDelay - minDelay;
            // The random offset is a whole number below the truncated range, and the sum is
            // truncated to whole seconds before scaling. Min 3 and max 10 give 3000 to 9000 ms;
            // min 2.5 and max 10 give 2 to 8 seconds.
            long requiredDelay = (long)(minDelay + random.nextInt((int) range)) * 1000L;
            
            LogManager.log(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 80) + timeSinceLast + 
                StringDecoders.decodeString(new byte[]{}, (byte) 80, new byte[]{}) + requiredDelay);
            
            if (timeSinceLast < requiredDelay) {
                LogManager.log(logTag, StringDecoders.decodeReordered((byte) 80, new byte[]{}, new byte[]{}));
                duration = RemoteConfig.getDoubleSetting2();
            }
        }

        return duration;
    }

    /**
     * 广告关闭时的回调
     */
    public void onDismiss() {
    }

    /**
     * 设置最后一次显示的时间
     */
    public void setLastShownTime(long time) {
        LogManager.log(logTag, StringDecoders.decodeReordered((byte) 80, new byte[]{}, new byte[]{}) + time);
        lastShownTime = time;
    }

    /**
     * Delegates entirely to DeviceChecks.isIntegrityValid with the context given at construction.
     */
    protected boolean isOnline() {
        return DeviceChecks.isIntegrityValid(this.context);
    }

    protected void playPulseAnimation(final View view) {
        float scale = RemoteConfig.getFloatSetting11();
        // Pivot type 1 is relative to the view itself, so the view scales about its centre. With
        // REVERSE and INFINITE it grows and shrinks in 500 ms steps until cleared.
        Animation animation = new ScaleAnimation(1.0f, scale, 1.0f, scale, 1, 0.5f, 1, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    public List<View> getChildViews() {
        return childViews;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    /**
     * Makes a square icon of the given size with 2 dp of padding on each side. The top-end gravity
     * takes effect only inside a FrameLayout parent.
     */
    protected ImageView createIconView(Context context, int iconSize) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(Icons.cornerIcon);
        int padding = DisplayUtil.dpToPx(context, 2.0f);
        icon.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
        params.gravity = Gravity.TOP|Gravity.END;
        icon.setLayoutParams(params);
        return icon;
    }

    public String getTitle2() {
        return this.title;
    }

}
