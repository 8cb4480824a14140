/*
 * Uses the shared programmerExport.retryEnabled flag as a latch. callback.onLoaded runs on a start
 * event seen while the flag is false; later starts only log the flag. End and repeat events do
 * nothing.
 */
package obteVex.intChe.coInlineImmu;

import android.view.animation.Animation;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class OneShotAnimationListener implements Animation.AnimationListener {

    // Fires the callback only on the first animation start.
    @Override
    public void onAnimationStart(Animation animation) {
        FileLogger.info(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x71), StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{},(byte)0x71) + programmerExport.retryEnabled);
        // The flag is set before the callback, so a start event raised during onLoaded cannot call
        // it twice. Nothing here resets the flag, so it stays true until something clears it.
        if(!programmerExport.retryEnabled) {
            programmerExport.retryEnabled = true;
            FileLogger.info(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x71), StringDecoder.decodeSeedFirst((byte)0x71, new byte[]{}, new byte[]{}) + programmerExport.retryEnabled);
            programmerExport.callback.onLoaded();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}

}
