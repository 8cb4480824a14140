/*
 * Starts or resumes the Unity view for the coSpeDelegation instance. It marks programmerExport as
 * running, hides the overlay and GL surface, starts a repeating refresh timer when a frame
 * listener exists, and makes sure a UnityPlayer exists. A posted step then attaches the player to
 * hudLayout on the UI thread, resumes it, and makes it and its children visible with focus. All
 * shared state lives in static fields of coSpeDelegation and programmerExport.
 */
package evreLix.popIllinois.deleInitialization;

import android.os.Handler;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.util.Timer;
import java.util.TimerTask;

import codec.StringDecryptor;

class UnityStartupRunnable implements Runnable {

    @Override
    public void run() {
        // Set first so that the refresh task below, which checks this flag on every tick, forwards
        // refreshes.
        programmerExport.running = true;

        if (coSpeDelegation.instance.overlayView != null) {
            coSpeDelegation.instance.overlayView.setVisibility(View.INVISIBLE);
        }

        if (coSpeDelegation.instance.glSurface != null) {
            coSpeDelegation.instance.glSurface.setVisibility(View.INVISIBLE);
        }

        if (coSpeDelegation.instance.frameListener != null) {
            // The timer and task are static and created once. Later runs reuse them, so the
            // schedule is set up only on the first run that has a frame listener.
            if (coSpeDelegation.refreshTimer == null) {
                coSpeDelegation.refreshTimer = new Timer();
            }
            if (coSpeDelegation.refreshTask == null) {
                coSpeDelegation.refreshTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Ticks run on the timer's thread. The refresh itself is handed to the
                        // activity, and the listener is null-checked again at that point.
                        if (programmerExport.running) {
                            coSpeDelegation.instance.runOnActivity(new Runnable() {
                                @Override
                                public void run() {
                                    if (coSpeDelegation.instance.frameListener != null) {
                                        coSpeDelegation.instance.frameListener.refresh();
                                    }
                                }
                            });
                        }
                    }
                };
                FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}) + coSpeDelegation.timeoutMs);
                // Fires at once, then every timeoutMs milliseconds.
                coSpeDelegation.refreshTimer.schedule(coSpeDelegation.refreshTask, 0, coSpeDelegation.timeoutMs);
            }
        }

        // An existing player with a root view only gets focus, and a missing player is created
        // with the instance passed for both arguments. An existing player without rootView is left
        // as it is.
        if (null != coSpeDelegation.instance.mUnityPlayer && null != coSpeDelegation.instance.rootView) {
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
            coSpeDelegation.instance.mUnityPlayer.requestFocus();
        } else if (coSpeDelegation.instance.mUnityPlayer == null) {
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
            coSpeDelegation.instance.mUnityPlayer = new UnityPlayer(coSpeDelegation.instance, coSpeDelegation.instance);
        }

        // The Handler binds to the calling thread's looper, so this run needs a thread with a
        // looper. The 1 ms delay defers attaching until after the current message is done.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                coSpeDelegation.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (coSpeDelegation.instance.hudLayout != null && coSpeDelegation.instance.mUnityPlayer != null) {
                            // The indexOfChild check keeps the player from being added twice;
                            // addView throws for a view that already has a parent.
                            if (coSpeDelegation.instance.hudLayout.indexOfChild(coSpeDelegation.instance.mUnityPlayer) == -1) {
                                coSpeDelegation.instance.hudLayout.addView(coSpeDelegation.instance.mUnityPlayer);
                            }
                            coSpeDelegation.instance.mUnityPlayer.resume();
                            for (int c = 0; c < coSpeDelegation.instance.mUnityPlayer.getChildCount(); c++) {
                                coSpeDelegation.instance.mUnityPlayer.getChildAt(c).setVisibility(View.VISIBLE);
                            }
                            coSpeDelegation.instance.hudLayout.setVisibility(View.VISIBLE);
                            coSpeDelegation.instance.mUnityPlayer.setVisibility(View.VISIBLE);
                            coSpeDelegation.instance.mUnityPlayer.windowFocusChanged(true);
                            coSpeDelegation.instance.hudLayout.requestFocus();
                        }
                    }
                });
            }
        }, 1);
    }
}
