package evreLix.popIllinois.deleInitialization;

import android.view.View;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.ImmutableFlags;

import app.codec.StringDecoder;

class PlayerViewResetter implements Runnable {
    @Override
    public void run() {
        FileLogger.info(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
        if (HostDelegate.instance.overlayView != null) {
            FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
            HostDelegate.instance.overlayView.setVisibility(View.VISIBLE);
        }
        if (HostDelegate.instance.glSurface != null) {
            HostDelegate.instance.glSurface.setVisibility(View.VISIBLE);
            FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 94));
            ImmutableFlags.refresh();
        }
        if (HostDelegate.instance.mUnityPlayer != null) {
            FileLogger.debug(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 94));
            HostDelegate.instance.mUnityPlayer.unload();
        }
    }
}
