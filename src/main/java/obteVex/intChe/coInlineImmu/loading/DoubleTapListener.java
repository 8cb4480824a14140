/*
 * Handles a double tap by zooming in or out around the tap point. Below midScale it animates
 * toward midScale; at or above it, back to the view's minScale.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
  final ZoomImageView zoomView;

  DoubleTapListener(ZoomImageView iv) {
    zoomView = iv;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    // While scaling is set, taps are consumed without queuing another ScaleAnimator.
    if (zoomView.scaling) return true;
    float centerX = e.getX();
    float centerY = e.getY();
    float curScale = zoomView.getCurrentScale();
    if (curScale < ZoomImageView.midScale) {
      // The first step is posted after 16 ms, about one frame. The flag is then set so later taps
      // are skipped.
      zoomView.postDelayed(new ScaleAnimator(zoomView, ZoomImageView.midScale, centerX, centerY), 16L);
      zoomView.scaling = true;
    } else {
      zoomView.postDelayed(new ScaleAnimator(zoomView, zoomView.minScale, centerX, centerY), 16L);
      zoomView.scaling = true;
    }
    return true;
  }
}
