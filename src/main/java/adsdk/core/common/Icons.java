package adsdk.core.common;

import com.example.showdown.R;

/** Drawables of the ad overlays. */
public final class Icons {
    /** Corner icon of the native-ad overlay (BaseOverlayView). */
    public static final int cornerIcon = R.drawable.overlay_corner_icon;

    private Icons() {
    }
}
