// Stand-in for Unity's com.unity3d.player.IUnityPlayerLifecycleEvents (the UnityPlayer constructor takes it).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();
}
