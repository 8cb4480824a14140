/*
 * Animation listener that acts only at the end of the animation. There it logs a fixed message,
 * removes both the given view and programmerExport.backgroundView from
 * programmerExport.overlayLayout, and then clears backgroundView.
 */
package sdk.core.ui;

import android.view.View;
import android.view.animation.Animation;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class RemoveViewOnAnimationEnd implements Animation.AnimationListener
{
    final View view;

    RemoveViewOnAnimationEnd(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -64, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -64));
        programmerExport.overlayLayout.removeView(view);
        // The background is removed together with the animated view, so the overlay is left with
        // neither of them.
        programmerExport.overlayLayout.removeView(programmerExport.backgroundView);
        // The reference is cleared after removal, so programmerExport no longer holds a view that
        // has been detached from the overlay.
        programmerExport.backgroundView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
