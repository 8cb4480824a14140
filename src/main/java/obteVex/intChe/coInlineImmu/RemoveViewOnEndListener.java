/*
 * When an animation ends, removes the given view and the shared background view from
 * programmerExport.overlayLayout, then clears backgroundView. Start and repeat events are ignored.
 */
package obteVex.intChe.coInlineImmu;

import android.view.View;
import android.view.animation.Animation;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class RemoveViewOnEndListener implements Animation.AnimationListener {
    final View v;

    RemoveViewOnEndListener(View v) {
        this.v = v;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        FileLogger.info(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x71), StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x71, new byte[]{}));
        // The views are removed only at the end, so the animation plays out while the view is
        // still attached.
        programmerExport.overlayLayout.removeView(v);
        programmerExport.overlayLayout.removeView(programmerExport.backgroundView);
        // Clearing the field records that no background view is attached any more.
        programmerExport.backgroundView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
