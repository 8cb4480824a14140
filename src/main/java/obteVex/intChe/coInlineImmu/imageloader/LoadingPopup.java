/*
 * Shows a full-screen PopupWindow with a loading indicator that comes in one of two styles, chosen
 * by comparing loadingType with a string from StringDecryptor. In the spinning style, the image at
 * assetPath sits in a 180dp box with an asset bitmap as its background and rotates forever. In the
 * other style, every image in the assetPath folder becomes a looping frame animation inside a
 * full-size background layout. show creates the root layout, background, image view, popup and
 * frame animation the first time and reuses them on later calls. dismiss clears the animations and
 * closes the popup.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.File;
import java.io.InputStream;

import codec.StringDecryptor;

public class LoadingPopup {
    private Activity activity;
    private AnimationDrawable frameAnimation;
    PopupWindow popupWindow;
    private RelativeLayout backgroundLayout;
    private ImageView imageView;
    private RelativeLayout rootLayout;
    /**
     * Starts true; show sets it to true and dismiss sets it to false whether or not a popup was
     * actually closed. Being package-private, other classes in this package can read it.
     */
    boolean visible = true;
    private String loadingType;
    private String assetPath;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private Animation.AnimationListener fadeListener;

    public LoadingPopup(Activity activity, String assetPath, String loadingType) {
        this.assetPath = assetPath;
        this.activity = activity;
        this.loadingType = loadingType;
    }

    /**
     * Creates each animation and the FadeOutListener (given this popup) only once, but reapplies
     * the settings on every call. Both fades are linear and last 20 ms, and setFillAfter keeps the
     * final alpha once they end.
     */
    private void initAnimations() {
        if (this.fadeInAnimation == null) {
            this.fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        }

        this.fadeInAnimation.setFillAfter(true);
        this.fadeInAnimation.setDuration(20L);
        this.fadeInAnimation.setInterpolator(new LinearInterpolator());
        if (this.fadeOutAnimation == null) {
            this.fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        }

        this.fadeOutAnimation.setFillAfter(true);
        this.fadeOutAnimation.setDuration(20L);
        this.fadeOutAnimation.setInterpolator(new LinearInterpolator());
        if (this.fadeListener == null) {
            this.fadeListener = new FadeOutListener(this);
        }

        this.fadeOutAnimation.setAnimationListener(this.fadeListener);
    }

    /**
     * Returns false until show has created the popup, so it is safe to call before the first show.
     */
    public boolean isShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /**
     * The null checks are needed because both views are created only inside show.
     */
    public void clearAnimations() {
        if (this.backgroundLayout != null) {
            this.backgroundLayout.clearAnimation();
        }

        if (this.imageView != null) {
            this.imageView.clearAnimation();
        }

    }

    /**
     * The popup is built only when the activity exists and is not finishing. Even when it is
     * skipped, visible is still set to true and the animations are still prepared.
     */
    public void show() {
        this.visible = true;
        this.initAnimations();
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.rootLayout == null) {
                this.rootLayout = new RelativeLayout(this.activity);
            }

            // -1 is MATCH_PARENT for both width and height.
            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
            this.rootLayout.setLayoutParams(rootParams);
            if (this.imageView == null) {
                FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}));
                this.imageView = new ImageView(this.activity);
            }

            float density = this.activity.getResources().getDisplayMetrics().density;
            // dp to px: smaller icon for the spinning type, larger for frame animations
            int size = StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}).equals(this.loadingType) ? 80 : 160;
            // This converts dp to pixels, rounding to the nearest pixel. At density 2.0 the
            // spinning style gives 80 × 2 + 0.5 = 160.5, which becomes 160 px; the frame style
            // gives 320 px.
            size = (int) ((float) size * density + 0.5F);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the image sits centred in its parent.
            layoutParams.addRule(13);
            this.imageView.setLayoutParams(layoutParams);
            if (StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}).equals(this.loadingType)) {
                // This block runs only on the first show. If opening or decoding the asset throws,
                // backgroundLayout stays assigned but nothing is attached to it, and later calls
                // do not try again.
                if (this.backgroundLayout == null) {
                    try {
                        this.backgroundLayout = new RelativeLayout(this.activity);
                        // The background box is 180dp; at density 2.0 that is 360 px.
                        size = (int) (180.0F * density + 0.5F);
                        layoutParams = new RelativeLayout.LayoutParams(size, size);
                        this.backgroundLayout.setLayoutParams(layoutParams);
                        InputStream stream = this.activity.getAssets().open(StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}));
                        if (stream == null) {
                            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -90, new byte[] {}), StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -90, new byte[] {}));
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeStream(stream);
                            BitmapDrawable drawable = new BitmapDrawable(bitmap);
                            this.backgroundLayout.setBackground(drawable);
                            layoutParams.addRule(13);
                            this.rootLayout.addView(this.backgroundLayout);
                            this.backgroundLayout.addView(this.imageView);
                        }
                    } catch (Exception e) {
                        FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), e.getMessage());
                    }
                }
            } else if (this.backgroundLayout == null) {
                this.backgroundLayout = new RelativeLayout(this.activity);
                this.backgroundLayout.setLayoutParams(rootParams);
                this.rootLayout.addView(this.backgroundLayout);
                this.backgroundLayout.addView(this.imageView);
            }

            if (this.popupWindow == null) {
                // The popup wraps rootLayout and is sized MATCH_PARENT both ways. It is created
                // only once, so changes made later to the root layout carry over to it.
                this.popupWindow = new PopupWindow(this.rootLayout, -1, -1);
            }

            View contentView = this.activity.getWindow().findViewById(android.R.id.content);
            if (contentView != null) {
                // PopupShowRunnable receives this popup and the content view through post, so its
                // work runs later on that view's message queue, after show has returned. If there
                // is no content view, nothing is posted.
                contentView.post(new PopupShowRunnable(this, contentView));
            }

            this.popupWindow.setFocusable(false);
            this.popupWindow.setOutsideTouchable(false);
            // With touchable false, touch events go to the window behind the popup, so the
            // activity beneath still receives input while the indicator is up.
            this.popupWindow.setTouchable(false);
            this.backgroundLayout.startAnimation(this.fadeInAnimation);
            if (StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}).equals(this.loadingType)) {
                try {
                    // The spinner image is decoded again on every show call, and a new rotation
                    // replaces the previous one.
                    Bitmap bitmap = BitmapFactory.decodeStream(this.activity.getAssets().open(this.assetPath));
                    this.imageView.setImageBitmap(bitmap);
                    // Pivot type 1 is RELATIVE_TO_SELF, and 0.5 on both axes puts the pivot at the
                    // image's centre. Each full turn takes 900 ms, and a repeat count of -1 keeps
                    // it spinning until clearAnimations runs.
                    RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                    rotateAnimation.setDuration(900L);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setRepeatCount(-1);
                    rotateAnimation.setRepeatMode(-1);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    this.imageView.startAnimation(rotateAnimation);
                } catch (Exception e) {
                    FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}) + e.getMessage());
                }
            } else {
                try {
                    // Frames are loaded only on the first show; later calls simply restart the
                    // same drawable.
                    if (this.frameAnimation == null) {
                        // Build a looping frame animation from every image in the asset folder
                        this.frameAnimation = new AnimationDrawable();
                        // list returns names relative to the folder, which is why each path below
                        // is joined to assetPath with File.separator.
                        String[] frameNames = this.activity.getAssets().list(this.assetPath);

                        for (int i = 0; i < frameNames.length; ++i) {
                            Bitmap frame = BitmapFactory.decodeStream(this.activity.getAssets().open(this.assetPath + File.separator + frameNames[i]));
                            BitmapDrawable frameDrawable = new BitmapDrawable(frame);
                            // Every frame lasts 30 ms, so a folder of 20 images loops every 600
                            // ms. An empty folder produces an animation with no frames.
                            this.frameAnimation.addFrame(frameDrawable, 30);
                        }

                        this.frameAnimation.setOneShot(false);
                        this.imageView.setBackgroundDrawable(this.frameAnimation);
                    }

                    FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90));
                    this.frameAnimation.start();
                } catch (Exception e) {
                    FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}) + e.getMessage());
                }
            }
        }

    }

    /**
     * Nothing is closed unless the popup exists, is showing and the activity is not finishing. Any
     * exception from clearing the animations or dismissing is logged and not rethrown.
     */
    public void dismiss() {
        this.visible = false;
        FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}));
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -90, new byte[] {}));
            if (this.activity != null && !this.activity.isFinishing()) {
                FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedLead((byte) -90, new byte[] {}, new byte[] {}));

                try {
                    this.clearAnimations();
                    this.popupWindow.dismiss();
                } catch (Exception e) {
                    FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -90), StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -90, new byte[] {}) + e.getMessage());
                }
            }
        }

    }
}
