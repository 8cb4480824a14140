/*
 * Links an overlay animation to OverlayManager. When the animation starts, it notifies the
 * registered start callback. When it ends, it turns on auto-hide and recomputes the fade delay for
 * the given layout and message view.
 */
package sdk.core.ui;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class FrameAnimationListener implements Animation.AnimationListener
{
    final FrameLayout layout;

    FrameAnimationListener(FrameLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        LogManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte) -64, new byte[]{}), StringDecoders.decodeReordered((byte) -64, new byte[]{}, new byte[]{}));

        // Set before updateFadeDelay runs, so that call already sees the new flag.
        OverlayManager.autoHide = true;
        OverlayManager.updateFadeDelay(layout, OverlayManager.messageView);
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        // The callback is optional. With none registered, the start event is ignored.
        if (OverlayManager.callback != null)
        {
            OverlayManager.callback.onStart();
        }
    }

    /**
     * Repeats need no handling here.
     */
    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
