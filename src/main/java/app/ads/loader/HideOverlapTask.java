/*
 * Compares the on-screen bounds of an ad image and an overlay frame, and detaches the overlay from
 * the given container when they overlap. Both rectangles are built from window coordinates plus
 * current view sizes, so results are meaningful only after layout. Either branch writes an info
 * log.
 */
package app.ads.loader;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class HideOverlapTask implements Runnable {
    private final NativeAdRenderer adUnit;
    private final ImageView     adView;
    private final FrameLayout   overlay;
    private final RelativeLayout container;

    HideOverlapTask(NativeAdRenderer adUnit, ImageView adView,
                    FrameLayout overlay, RelativeLayout container) {
        this.adUnit    = adUnit;
        this.adView    = adView;
        this.overlay   = overlay;
        this.container = container;
    }

    @Override
    public void run() {
        // Window-relative positions put both views in one coordinate space even when they sit in
        // different parents.
        int[] adLoc = new int[2], olLoc = new int[2];
        adView.getLocationInWindow(adLoc);
        overlay.getLocationInWindow(olLoc);

        Rect adRect = new Rect(adLoc[0], adLoc[1],
                adLoc[0] + adView.getWidth(),
                adLoc[1] + adView.getHeight());
        Rect olRect = new Rect(olLoc[0], olLoc[1],
                olLoc[0] + overlay.getWidth(),
                olLoc[1] + overlay.getHeight());

        // 广告视图与浮层重叠时,从容器中移除浮层
        if (adRect.intersect(olRect)) {
            // Removal needs the container to be the overlay's direct parent; intersect has already
            // clipped adRect to the overlap, which nothing later reads.
            if (container instanceof ViewGroup &&
                    container.equals(overlay.getParent())) {
                container.removeView(overlay);
            }
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 121), StringDecoders.decodeReordered((byte) 121, new byte[]{}, new byte[]{}));
        } else {
            LogManager.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 121), StringDecoders.decodeReordered((byte) 121, new byte[]{}, new byte[]{}));
        }
    }
}
