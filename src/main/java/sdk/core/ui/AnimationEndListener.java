/*
 * Animation listener that, when the animation starts, calls
 * programmerExport.callback.notifyStarted. When the animation ends, it turns
 * programmerExport.autoHide on and then calls updateFadeDelay with the stored layout and
 * programmerExport.frameView.
 */
package sdk.core.ui;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class AnimationEndListener implements Animation.AnimationListener
{
    final FrameLayout layout;

    AnimationEndListener(FrameLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // autoHide is set before updateFadeDelay runs, so that call already sees it switched on.
        programmerExport.autoHide = true;
        programmerExport.updateFadeDelay(layout, programmerExport.frameView);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        programmerExport.callback.notifyStarted();
    }
}
