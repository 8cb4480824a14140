/*
 * When its animation ends, this listener removes three views from the static overlay layout in
 * programmerExport and clears the background view reference. Start and repeat events do nothing.
 */
package sdk.core.ui;

import android.view.View;
import android.view.animation.Animation;

import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

// Removes the overlay views once the animation has ended.
class RemoveViewsListener implements Animation.AnimationListener {

    /**
     * The animated view, removed along with programmerExport's text container and background view.
     */
    final View view;


    RemoveViewsListener(View view)
    {
        this.view = view;
    }


    @Override
    public void onAnimationEnd(Animation animation)
    {
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -64, new byte[]{}), StringDecoders.decodeReordered((byte) -64, new byte[]{}, new byte[]{}));
        programmerExport.overlayLayout.removeView(programmerExport.textContainer);
        programmerExport.overlayLayout.removeView(view);
        programmerExport.overlayLayout.removeView(programmerExport.backgroundView);
        // Clearing the static reference drops the background view, so later reads of
        // programmerExport.backgroundView see null.
        programmerExport.backgroundView=null;
    }
    @Override
    public void onAnimationRepeat(Animation animation) {}
    @Override
    public void onAnimationStart(Animation animation) {  }

}
