// Stand-in for Unity's com.unity3d.player.UnityPermissions (called members only).
package com.unity3d.player;

public class UnityPermissions {
    /**
     * Empty callbacks here; Unity's class waits for the reply.
     */
    public static class ModalWaitForPermissionResponse implements IPermissionRequestCallbacks {
        @Override
        public void onPermissionGranted(String permissionName) {
        }

        @Override
        public void onPermissionDenied(String permissionName) {
        }
    }
}
