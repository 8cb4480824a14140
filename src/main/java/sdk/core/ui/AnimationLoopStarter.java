/*
 * Restarts a frame animation once the spinner view has been laid out, acting as a one-shot
 * global-layout listener on that view's tree observer.
 */
package sdk.core.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class AnimationLoopStarter implements ViewTreeObserver.OnGlobalLayoutListener
{
    final AnimationDrawable drawable;

    AnimationLoopStarter(AnimationDrawable drawable)
    {
        this.drawable = drawable;
    }

    @Override
    public void onGlobalLayout()
    {
        // Unregisters first, so later layout passes do not restart the animation. This only works
        // if the listener was added to OverlayManager.spinnerView's observer.
        OverlayManager.spinnerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Stopping a running drawable before start() makes it play again from its first frame.
        if (drawable.isRunning())
        {
            drawable.stop();
        }
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -64, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64));
        drawable.start();
    }
}
