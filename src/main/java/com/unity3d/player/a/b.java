/*
 * Runnable that, when run, reports every stored permission as denied to the callbacks held by the
 * given d fragment, with one onPermissionDenied call per entry in array order.
 */
package com.unity3d.player.a;

class b implements Runnable {
    final d b;
    final String[] a;

    b(d fragment, String[] permissions) {
        this.b = fragment;
        this.a = permissions;
    }

    @Override // java.lang.Runnable
    public void run() {
        d fragment = this.b;
        String[] permissions = this.a;

        for (String permission : permissions) {
            d.lkWpEKxNah(fragment).onPermissionDenied(permission);
        }
    }
}
