/*
 * Handles double taps on a CropImageView. A tap zooms to midScale when the current scale is below
 * it, and otherwise zooms back to minScale. The animation is centered on the tap point and starts
 * after 16 ms, about one frame at 60 Hz. While target.layoutPending is set, further double taps
 * are consumed and ignored.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final CropImageView target;

    DoubleTapListener(CropImageView target) {
        this.target = target;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Returning true here still consumes the gesture, so a tap during a pending zoom does
        // nothing.
        if (target.layoutPending) return true;
        float x = e.getX();
        float y = e.getY();

        if (target.getScale() < CropImageView.midScale) {
            target.postDelayed(
                    new ZoomAnimator(target, CropImageView.midScale, x, y), 16);
            target.layoutPending = true;
        } else {
            target.postDelayed(
                    new ZoomAnimator(target, target.minScale, x, y), 16);
            target.layoutPending = true;
        }
        return true;
    }
}
