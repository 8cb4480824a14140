/*
 * Starts the game on the shared GameHost.activity. It marks GameState.running, hides the loading
 * and GL views, and starts a repeating timer that drives the GL listener's onTick on a worker. It
 * then makes sure a UnityPlayer exists. A Handler post switches to the UI thread to attach the
 * player to overlayLayoutB, resume it and show it with focus. The timer and its task are created
 * at most once, so running this again schedules no second tick loop.
 */
package evreLix.popIllinois.deleInitialization;

import android.os.Handler;

import app.codec.StringDecoders;

import com.unity3d.player.UnityPlayer;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import sdk.core.ui.GameState;

import java.util.Timer;
import java.util.TimerTask;

class GameStartRunnable implements Runnable {
    GameStartRunnable() {
    }

    @Override
    public void run() {
        GameState.running = true;
        if (GameHost.activity.loadingView != null) {
            // Visibility 4 is View.INVISIBLE: the view keeps its layout space but is not drawn.
            GameHost.activity.loadingView.setVisibility(4);
        }
        if (GameHost.activity.glView != null) {
            GameHost.activity.glView.setVisibility(4);
        }
        if (GameHost.activity.glEventListener != null) {
            if (GameHost.gameTimer == null) {
                GameHost.gameTimer = new Timer();
            }
            // Scheduling happens only when the task is created, because a TimerTask can be
            // scheduled once and re-scheduling it throws.
            if (GameHost.gameTimerTask == null) {
                GameHost.gameTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread checks running on each tick, so clearing
                        // GameState.running pauses ticks without cancelling the timer.
                        if (GameState.running) {
                            GameHost.activity.runOnWorker(new Runnable() {
                                @Override
                                public void run() {
                                    if (GameHost.activity.glEventListener != null) {
                                        GameHost.activity.glEventListener.onTick();
                                    }
                                }
                            });
                        }
                    }
                };
                LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72),
                        StringDecoders.decodeString(new byte[]{}, (byte) 72, new byte[]{}) + GameHost.frameCounter);
                // There is no initial delay, then a fixed-delay period of frameCounter
                // milliseconds between ticks.
                GameHost.gameTimer.schedule(GameHost.gameTimerTask, 0, GameHost.frameCounter);
            }
        }
        // A missing player is created here but not focused. When both the player and rootView
        // exist, the player only gets focus. A player without a rootView is left untouched.
        if (GameHost.activity.mUnityPlayer == null || GameHost.activity.rootView == null) {
            if (GameHost.activity.mUnityPlayer == null) {
                LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72),
                        StringDecoders.decodeString(new byte[]{}, (byte) 72, new byte[]{}));
                GameHost.activity.mUnityPlayer = new UnityPlayer(GameHost.activity, GameHost.activity);
            }
        } else {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 72),
                    StringDecoders.decodeString(new byte[]{}, (byte) 72, new byte[]{}));
            GameHost.activity.mUnityPlayer.requestFocus();
        }
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GameHost.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GameHost.activity.overlayLayoutB != null && GameHost.activity.mUnityPlayer != null) {
                            // addView throws for a view that already has a parent, so the player
                            // is added only when it is not yet a child.
                            if (GameHost.activity.overlayLayoutB.indexOfChild(GameHost.activity.mUnityPlayer) == -1) {
                                GameHost.activity.overlayLayoutB.addView(GameHost.activity.mUnityPlayer);
                            }
                            GameHost.activity.mUnityPlayer.resume();
                            for (int i = 0; i < GameHost.activity.mUnityPlayer.getChildCount(); i++) {
                                // Visibility 0 is View.VISIBLE; every child of the player is shown
                                // after resume.
                                GameHost.activity.mUnityPlayer.getChildAt(i).setVisibility(0);
                            }
                            GameHost.activity.overlayLayoutB.setVisibility(0);
                            GameHost.activity.mUnityPlayer.setVisibility(0);
                            GameHost.activity.mUnityPlayer.windowFocusChanged(true);
                            GameHost.activity.overlayLayoutB.requestFocus();
                        }
                    }
                });
            }
        }, 1);
    }
}
