package obteVex.intChe.coInlineImmu;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Listener of the image overlay's fade-in: tells the callback when it starts, then lets the fade-out run.
 */
class ClearLayoutListener implements Animation.AnimationListener {
    final FrameLayout layout;

    ClearLayoutListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        programmerExport.enabled = true;
        programmerExport.updateFade(layout, programmerExport.fadeImage);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (programmerExport.callback != null) {
            programmerExport.callback.onLoaded();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
