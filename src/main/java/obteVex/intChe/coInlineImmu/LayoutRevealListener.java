/*
 * Connects a layout animation to shared programmerExport state. When the animation starts, it
 * notifies the optional callback. When it ends, it sets enabled and runs updateFade on the layout
 * and the message view.
 */
package obteVex.intChe.coInlineImmu;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

/**
 * 布局动画的监听器，动画开始时通知回调，结束后更新状态并继续处理布局。
 */
class LayoutRevealListener implements Animation.AnimationListener {
    final FrameLayout layout;

    LayoutRevealListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FileLogger.debug(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 113),
                StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 113));
        // enabled is set before updateFade is called.
        programmerExport.enabled = true;
        programmerExport.updateFade(layout, programmerExport.messageView);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The callback is optional; with none registered, the start event is ignored.
        if (programmerExport.callback != null) {
            programmerExport.callback.onLoaded();
        }
    }

    /**
     * Repeats need no handling.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
