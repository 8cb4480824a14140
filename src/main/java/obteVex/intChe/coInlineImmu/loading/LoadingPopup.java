/*
 * Shows a full-screen, non-touchable PopupWindow over an activity with a centered, animated
 * ImageView. The type field is compared with a decoded string to choose between two modes: one
 * spins a single asset bitmap inside a 180 dp box with an asset background, the other loops frames
 * loaded from an asset folder. show() creates the layouts, the window and the frame animation on
 * its first call and reuses them on later calls. prepareAnimations() builds the fade animations
 * and wires the fade-out to DismissOnAnimationEnd, which calls dismiss(). dismiss() clears the
 * view animations and closes the window.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.File;
import java.io.InputStream;

import app.codec.StringDecoders;

public class LoadingPopup {
    private Activity activity;
    private String assetPath;
    private String type;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    /**
     * Starts true, is set true by show and false by dismiss, even when those methods return early.
     * It is package-visible and is not read in this class.
     */
    boolean showing = true;

    private RelativeLayout rootLayout;
    private RelativeLayout backgroundLayout;
    private ImageView imageView;
    private AnimationDrawable frameAnimation;
    PopupWindow popupWindow;
    private Animation.AnimationListener animationListener;
    public LoadingPopup(Activity activity, String assetPath, String type) {

        this.assetPath = assetPath;

        this.activity = activity;
        this.type = type;
    }
    /**
     * Allocates each fade animation and the listener only once, but reapplies their 20 ms linear
     * settings on every call. With setFillAfter, the final alpha stays in place after the fade
     * ends.
     */
    private void prepareAnimations() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());

        if(fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());

        // The same DismissOnAnimationEnd instance is reused, so each call leaves exactly one
        // listener on the fade-out.
        if(animationListener == null) {
            animationListener = new DismissOnAnimationEnd(this);
        }
        fadeOutAnimation.setAnimationListener(animationListener);
    }

    /**
     * False until show has created the window at least once.
     */
    public boolean isPopupShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /**
     * The null checks are needed because both views are created lazily in show, so dismiss can run
     * before they exist.
     */
    public void clearAnimations() {
        if (backgroundLayout != null) {
            backgroundLayout.clearAnimation();
        }

        if (imageView != null) {
            imageView.clearAnimation();
        }

    }
    /**
     * showing is set and the animations are prepared before the activity check, so both happen
     * even when nothing is displayed.
     */
    public void show() {
        this.showing = true;
        prepareAnimations();
        if(activity == null||activity.isFinishing()){
            return;
        }

        if(rootLayout==null){
            rootLayout = new RelativeLayout(activity);
        }
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        if(imageView==null){
            byte[] key118 = new byte[] {  };
            byte[] nonce118 = new byte[] {  };
            LogManager.logWarn(StringDecoders.decodeTrailing(nonce118, key118, (byte) 123), StringDecoders.decodeString(nonce118, (byte) 123, key118));
            imageView = new ImageView(activity);
        }
        // Converts dp to pixels and rounds with +0.5f. For example, 80 dp at density 2.0 gives
        // 160.5, which truncates to 160 px; 160 dp at density 3.0 gives 480 px.
        float scale = activity.getResources().getDisplayMetrics().density;
        float size = StringDecoders.decodeString(new byte[] {  }, (byte) 123, new byte[] {  }).equals(type)?80:160;
        int w = (int)(size * scale + 0.5f);
        int h = (int)(size * scale + 0.5f);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                w,h);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageParams);

        // For the matching type, the image sits inside a 180 dp square centered in the root, with
        // an asset bitmap as its background. The null guard keeps the views from being added
        // twice, because adding a view that already has a parent throws IllegalStateException.
        if(StringDecoders.decodeString(new byte[] {  }, (byte) 123, new byte[] {  }).equals(type)) {
            if (backgroundLayout == null) {
                try {
                    backgroundLayout = new RelativeLayout(activity);
                    int backgroundSize = (int)(180 * scale + 0.5f);
                    RelativeLayout.LayoutParams backgroundLayoutParams = new RelativeLayout.LayoutParams(
                            backgroundSize,backgroundSize);
                    backgroundLayout.setLayoutParams(backgroundLayoutParams);
                    byte[] key119 = new byte[] {  };
                    byte[] nonce119 = new byte[] {  };
                    InputStream in = activity.getAssets().open(StringDecoders.decodeTrailing(nonce119, key119, (byte) 123));
                    if(in == null) {
                        byte[] key120 = new byte[] {  };
                        byte[] nonce120 = new byte[] {  };
                        LogManager.logWarn(StringDecoders.decodeReordered((byte) 123, nonce120, key120), StringDecoders.decodeReordered((byte) 123, nonce120, key120));
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        backgroundLayout.setBackground(drawable);
                        // The rule is added to the same params object already set on the layout,
                        // so it takes effect on the next layout pass.
                        backgroundLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        rootLayout.addView(backgroundLayout);
                        backgroundLayout.addView(imageView);
                    }
                } catch (Exception e) {
                    byte[] key121 = new byte[] {  };
                    byte[] nonce121 = new byte[] {  };
                    LogManager.logWarn(StringDecoders.decodeTrailing(nonce121, key121, (byte) 123), e.getMessage());
                }
            }
        }else{
            // For the other type, the background layout shares the root's MATCH_PARENT params and
            // fills the whole popup.
            if (backgroundLayout == null) {
                backgroundLayout = new RelativeLayout(activity);
                backgroundLayout.setLayoutParams(rootLayoutParams);
                rootLayout.addView(backgroundLayout);
                backgroundLayout.addView(imageView);
            }
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The window is not shown directly. PopupShowTask receives the content view and is queued
        // with post, so it runs on the UI thread after show returns. If the activity has no
        // content view, this method queues no task.
        View decorView = activity.getWindow().findViewById(android.R.id.content);
        if(decorView != null) {
            decorView.post(new PopupShowTask(this, decorView));
        }

        // These flags are set before the posted task can run. Because the window is not touchable,
        // touches reach the activity underneath.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(false);

        backgroundLayout.startAnimation(fadeInAnimation);

        // For the matching type, assetPath names a single image, which rotates around its own
        // center once every 900 ms, repeating indefinitely.
        if(StringDecoders.decodeString(new byte[] {  }, (byte) 123, new byte[] {  }).equals(type)) {
            try {

                InputStream inputStream = activity.getAssets().open(assetPath);

                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                imageView.setImageBitmap(bitmap);
                Animation animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(900);
                animation.setFillAfter(true);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(-1);
                animation.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(animation);
            } catch (Exception e) {
                byte[] key122 = new byte[] {  };
                byte[] nonce122 = new byte[] {  };
                LogManager.logWarn(StringDecoders.decodeTrailing(nonce122, key122, (byte) 123), StringDecoders.decodeReordered((byte) 123, nonce122, key122) + e.getMessage());
            }
        }else{
            // For the other type, assetPath names a folder, and each file in it becomes a 30 ms
            // frame. For example, 20 files give a 600 ms loop. The frames are built only on the
            // first call; later calls just restart the existing animation.
            try {
                if(frameAnimation==null) {
                    frameAnimation = new AnimationDrawable();
                    String[] files = activity.getAssets().list(assetPath);

                    for (int i = 0; i < files.length; i++) {
                        InputStream inputStream = activity.getAssets().open(assetPath + File.separator + files[i]);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        frameAnimation.addFrame(drawable, 30);
                    }
                    frameAnimation.setOneShot(false);
                    imageView.setBackgroundDrawable(frameAnimation);
                }
                byte[] key123 = new byte[] {  };
                byte[] nonce123 = new byte[] {  };
                LogManager.logWarn(StringDecoders.decodeTrailing(nonce123, key123, (byte) 123), StringDecoders.decodeReordered((byte) 123, nonce123, key123));
                frameAnimation.start();
            } catch (Exception e) {
                byte[] key124 = new byte[] {  };
                byte[] nonce124 = new byte[] {  };
                LogManager.logWarn(StringDecoders.decodeTrailing(nonce124, key124, (byte) 123), StringDecoders.decodeReordered((byte) 123, nonce124, key124) + e.getMessage());
            }
        }
    }
    /**
     * showing is cleared first, so it is false even when the method returns early because no
     * window is showing or the activity is missing or finishing.
     */
    public void dismiss() {
        this.showing = false;
        byte[] key125 = new byte[] {  };
        byte[] nonce125 = new byte[] {  };
        LogManager.logWarn(StringDecoders.decodeTrailing(nonce125, key125, (byte) 123), StringDecoders.decodeString(nonce125, (byte) 123, key125));
        if (this.popupWindow == null || !this.popupWindow.isShowing()) {
            return;
        }
        byte[] key126 = new byte[] {  };
        byte[] nonce126 = new byte[] {  };
        LogManager.logWarn(StringDecoders.decodeTrailing(nonce126, key126, (byte) 123), StringDecoders.decodeTrailing(nonce126, key126, (byte) 123));
        if (activity == null || activity.isFinishing()) {
            return;
        }
        byte[] key127 = new byte[] {  };
        byte[] nonce127 = new byte[] {  };
        LogManager.logWarn(StringDecoders.decodeTrailing(nonce127, key127, (byte) 123), StringDecoders.decodeString(nonce127, (byte) 123, key127));
        // Clearing the animations stops the infinite rotation before the window closes. Any
        // exception from closing is logged and not passed to the caller.
        try {
            clearAnimations();
            popupWindow.dismiss();
        } catch (Exception e) {
            byte[] key128 = new byte[] {  };
            byte[] nonce128 = new byte[] {  };
            LogManager.logWarn(StringDecoders.decodeTrailing(nonce128, key128, (byte) 123), StringDecoders.decodeReordered((byte) 123, nonce128, key128) + e.getMessage());
        }
    }

}
