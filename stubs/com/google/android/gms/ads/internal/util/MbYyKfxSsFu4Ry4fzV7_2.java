// Stand-in for the Play services ads helper com.google.android.gms.ads.internal.util.MbYyKfxSsFu4Ry4fzV7_2
// (called member only): sets the window's display-cutout mode, handing on to the platform field.
package com.google.android.gms.ads.internal.util;

import android.view.WindowManager;

public class MbYyKfxSsFu4Ry4fzV7_2 {
    public static void lkWpEKxNah(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
