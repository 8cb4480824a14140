/*
 * When the animation on the given view ends, removes programmerExport's contentLayout, that view
 * and backgroundView from overlayLayout, then clears backgroundView; start and repeat events are
 * ignored.
 */
package obteVex.intChe.coInlineImmu;

import android.view.View;
import android.view.animation.Animation;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class ViewRemovalListener implements Animation.AnimationListener{
    final View mView;
    ViewRemovalListener(View v){
        mView = v;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FileLogger.verbose(StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 113), StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 113));
        programmerExport.overlayLayout.removeView(programmerExport.contentLayout);
        programmerExport.overlayLayout.removeView(mView);
        programmerExport.overlayLayout.removeView(programmerExport.backgroundView);
        // After this, later readers of backgroundView see null instead of the view that was just
        // detached.
        programmerExport.backgroundView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
