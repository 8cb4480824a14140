/*
 * Runnable that works on coSpeDelegation's shared instance, skipping each part that is null. It
 * makes the overlay view and GL surface visible again, then unloads the Unity player, with each
 * step logged through FileLogger using decoded strings.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.View;

import obteVex.guardRvalue.logcache.FileLogger;
import sdk.core.ui.enumFlexibility;

import app.codec.StringDecoder;

class PlayerViewResetter implements Runnable {
    @Override
    public void run() {
        FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
        if (coSpeDelegation.instance.overlayView != null) {
            FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
            coSpeDelegation.instance.overlayView.setVisibility(View.VISIBLE);
        }
        // enumFlexibility.forImmutable is called only when the GL surface exists, and only after
        // it has been made visible.
        if (coSpeDelegation.instance.glSurface != null) {
            coSpeDelegation.instance.glSurface.setVisibility(View.VISIBLE);
            FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 94));
            enumFlexibility.forImmutable();
        }
        // Unloading comes last, after both views are shown. The mUnityPlayer reference is not
        // cleared here, so the instance still holds it afterward.
        if (coSpeDelegation.instance.mUnityPlayer != null) {
            FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 94));
            coSpeDelegation.instance.mUnityPlayer.unload();
        }
    }
}
