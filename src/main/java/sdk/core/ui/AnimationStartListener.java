/*
 * Listens for animation events and uses the first start to set the shared programmerExport.isReady
 * flag and call programmerExport.callback.onReady once; end and repeat events are ignored.
 */
package sdk.core.ui;

import android.view.animation.Animation;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class AnimationStartListener implements Animation.AnimationListener {
    public void onAnimationStart(Animation animation) {
        LogManager.logInfo(StringDecoders.decode(new byte[]{}, (byte) -64, new byte[]{}), StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) -64) + programmerExport.isReady);
        // Only the first animation start triggers the callback
        if (!programmerExport.isReady) {
            programmerExport.isReady = true;
            LogManager.logInfo(StringDecoders.decode(new byte[]{}, (byte) -64, new byte[]{}), StringDecoders.decodeText(new byte[]{}, new byte[]{}, (byte) -64) + programmerExport.isReady);
            // The flag is already set when this runs, so an animation start raised during onReady
            // finds isReady true and does not call it again.
            programmerExport.callback.onReady();
        }
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
};
