/*
 * Runnable that restores the game activity's views and then unloads mUnityPlayer. It logs a
 * warning, makes the loading view and GL view visible when present, reports the game view as
 * shown, and finally calls unload.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.View;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import sdk.core.service.ViewEvents;

import app.codec.StringDecoders;

class ReinitRunnable implements Runnable {

    ReinitRunnable() {
    }

    @Override
    public void run() {
        LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72),
                StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72));
        // Each step checks its own field for null, so any of them may be absent while the
        // remaining steps still run.
        if (GameActivity.instance.loadingView != null) {
            LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72),
                    StringDecoders.decodeString(new byte[]{}, (byte) 72, new byte[]{}));
            GameActivity.instance.loadingView.setVisibility(View.VISIBLE);
        }
        if (GameActivity.instance.glView != null) {
            GameActivity.instance.glView.setVisibility(View.VISIBLE);
            LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72),
                    StringDecoders.decodeReordered((byte) 72, new byte[]{}, new byte[]{}));
            // The shown event fires only after the GL view has been made visible.
            ViewEvents.onGameViewShown();
        }
        if (GameActivity.instance.mUnityPlayer != null) {
            LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72),
                    StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72));
            GameActivity.instance.mUnityPlayer.unload();
        }
    }
}
