package evreLix.popIllinois.deleInitialization;

import android.view.View;

import obteVex.guardRvalue.log.cache.Logger;
import obteVex.intChe.coInlineImmu.ImmutableFlags;

import app.codec.StringDecoder;

class PlayerViewResetter implements Runnable {
    @Override
    public void run() {
        Logger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
        if (HostDelegate.instance.overlayView != null) {
            Logger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
            HostDelegate.instance.overlayView.setVisibility(View.VISIBLE);
        }
        if (HostDelegate.instance.glSurface != null) {
            HostDelegate.instance.glSurface.setVisibility(View.VISIBLE);
            Logger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 94));
            ImmutableFlags.refresh();
        }
        if (HostDelegate.instance.mUnityPlayer != null) {
            Logger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 94));
            HostDelegate.instance.mUnityPlayer.unload();
        }
    }
}
