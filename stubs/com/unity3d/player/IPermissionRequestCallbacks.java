// Stand-in for Unity's com.unity3d.player.IPermissionRequestCallbacks (called members only).
package com.unity3d.player;

public interface IPermissionRequestCallbacks {
    void onPermissionGranted(String permissionName);

    void onPermissionDenied(String permissionName);
}
