/*
 * Claims the loader's current ad slot and, if that slot is enabled, posts a DismissItemTask for
 * it.
 */
package app.ads.loader;

import common.util.thread.ThreadUtils;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class PendingDismissTask implements Runnable {
    final AdLoader loader;

    PendingDismissTask(AdLoader adLoader) {
        loader = adLoader;
    }

    @Override
    public void run() {
        LogManager.log(StringDecoders.decodeString(new byte[]{}, (byte) -11, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) -11, new byte[]{}));
        
        AdSlot currentAd = loader.currentAd;
        // The field is cleared before the check, so a disabled slot is dropped too, and a repeated
        // run finds null and posts nothing.
        loader.currentAd = null;
        
        if (currentAd != null && currentAd.isEnabled()) {
            ThreadUtils.post(new DismissItemTask(this, currentAd));
        }
    }
}
