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
        programmerExport.running = true;

        if (coSpeDelegation.instance.splashView != null) {
            coSpeDelegation.instance.splashView.setVisibility(View.INVISIBLE);
        }

        if (coSpeDelegation.instance.loadingView != null) {
            coSpeDelegation.instance.loadingView.setVisibility(View.INVISIBLE);
        }

        if (coSpeDelegation.instance.refreshView != null) {
            if (coSpeDelegation.refreshTimer == null) {
                coSpeDelegation.refreshTimer = new Timer();
            }
            if (coSpeDelegation.refreshTask == null) {
                coSpeDelegation.refreshTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (programmerExport.running) {
                            coSpeDelegation.instance.runOnActivity(new Runnable() {
                                @Override
                                public void run() {
                                    if (coSpeDelegation.instance.refreshView != null) {
                                        coSpeDelegation.instance.refreshView.refresh();
                                    }
                                }
                            });
                        }
                    }
                };
                FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}) + coSpeDelegation.timeoutMs);
                coSpeDelegation.refreshTimer.schedule(coSpeDelegation.refreshTask, 0, coSpeDelegation.timeoutMs);
            }
        }

        if (null != coSpeDelegation.instance.mUnityPlayer && null != coSpeDelegation.instance.playerHost) {
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
            coSpeDelegation.instance.mUnityPlayer.requestFocus();
        } else if (coSpeDelegation.instance.mUnityPlayer == null) {
            FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 94, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 94, new byte[]{}, new byte[]{}));
            coSpeDelegation.instance.mUnityPlayer = new UnityPlayer(coSpeDelegation.instance, coSpeDelegation.instance);
        }

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                coSpeDelegation.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (coSpeDelegation.instance.playerContainer != null && coSpeDelegation.instance.mUnityPlayer != null) {
                            if (coSpeDelegation.instance.playerContainer.indexOfChild(coSpeDelegation.instance.mUnityPlayer) == -1) {
                                coSpeDelegation.instance.playerContainer.addView(coSpeDelegation.instance.mUnityPlayer);
                            }
                            coSpeDelegation.instance.mUnityPlayer.resume();
                            for (int c = 0; c < coSpeDelegation.instance.mUnityPlayer.getChildCount(); c++) {
                                coSpeDelegation.instance.mUnityPlayer.getChildAt(c).setVisibility(View.VISIBLE);
                            }
                            coSpeDelegation.instance.playerContainer.setVisibility(View.VISIBLE);
                            coSpeDelegation.instance.mUnityPlayer.setVisibility(View.VISIBLE);
                            coSpeDelegation.instance.mUnityPlayer.windowFocusChanged(true);
                            coSpeDelegation.instance.playerContainer.requestFocus();
                        }
                    }
                });
            }
        }, 1);
    }
}
