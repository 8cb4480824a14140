// Stand-in for Unity's com.unity3d.player.UnityPlayer: a FrameLayout (the game's view) that keeps its
// lifecycle state and what UnitySendMessage was sent, so a run can show it. No engine runs here.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Messages sent to the game: {gameObject, method, message}. */
    public static final List<String[]> sentMessages = new ArrayList<>();

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean paused = true;
    private boolean windowFocused;
    private boolean destroyed;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(new String[]{gameObject, method, message});
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void windowFocusChanged(boolean hasFocus) {
        windowFocused = hasFocus;
    }

    public void unload() {
        paused = true;
        if (lifecycleEvents != null) {
            lifecycleEvents.onUnityPlayerUnloaded();
        }
    }

    public void destroy() {
        paused = true;
        destroyed = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isWindowFocused() {
        return windowFocused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
