/*
 * Restarts a frame animation once the next layout pass finishes, so it begins after the image view
 * has been laid out.
 */
package obteVex.intChe.coInlineImmu;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 动画启动器，用于在布局完成后（重新）启动帧动画。
 */
class AnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable drawable;

    AnimationStarter(AnimationDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters itself first so it runs once; otherwise every later layout pass would
        // restart the animation.
        programmerExport.animatedImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // start() does nothing on a running drawable, so stopping it first makes the animation
        // begin again from its first frame.
        if (drawable.isRunning()) {
            drawable.stop();
        }
        FileLogger.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 113),
                StringDecryptor.decrypt((byte) 113,
                new byte[]{}, new byte[]{}));
        drawable.start();
    }
}
