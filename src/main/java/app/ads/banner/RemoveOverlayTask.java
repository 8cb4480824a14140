/*
 * Runnable that compares the window bounds of an anchor image and an overlay frame and, when they
 * overlap, detaches the overlay from the given parent layout. Positions and sizes are read when
 * run executes, so it should run after layout has placed both views; a log entry is written either
 * way.
 */
package app.ads.banner;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class RemoveOverlayTask implements Runnable {
    final NativeAdRenderer host;
    final ImageView anchorView;
    final FrameLayout overlayLayout;
    final RelativeLayout parentLayout;

    RemoveOverlayTask(NativeAdRenderer host, ImageView anchorView, FrameLayout overlayLayout, RelativeLayout parentLayout) {
        this.host = host;
        this.anchorView = anchorView;
        this.overlayLayout = overlayLayout;
        this.parentLayout = parentLayout;
    }

    @Override
    public void run() {
        // getLocationInWindow fills index 0 with x and index 1 with y, so each array needs length
        // two.
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        anchorView.getLocationInWindow(location1);
        overlayLayout.getLocationInWindow(location2);
        // Bounds are origin plus size; an anchor at (10, 20) sized 100 by 50 gives Rect(10, 20,
        // 110, 70).
        Rect imageViewRect = new Rect(
                location1[0],
                location1[1],
                location1[0] + anchorView.getWidth(),
                location1[1] + anchorView.getHeight()
        );
        Rect overlayRect = new Rect(
                location2[0],
                location2[1],
                location2[0] + overlayLayout.getWidth(),
                location2[1] + overlayLayout.getHeight()
        );
        // intersect needs a positive shared area, so views that only touch at an edge stay; on
        // overlap it also shrinks imageViewRect to the shared region.
        if (imageViewRect.intersect(overlayRect)) {
            // 如果重叠，则移除overlay
            if (parentLayout instanceof ViewGroup && parentLayout.equals(overlayLayout.getParent())) {
                parentLayout.removeView(overlayLayout);
            }
            FileLogger.log(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 96,  new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{},  (byte) 96));
        } else {
           FileLogger.log(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 96,  new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{},  (byte) 96));
        }
    }
}
