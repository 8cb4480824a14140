package obteVex.intChe.coInlineImmu.loading;

import android.graphics.Matrix;

/**
 * Animates a ZoomImageView's matrix toward a target scale around a fixed pivot, one multiplicative
 * step per frame. run reposts itself on the view until the target is reached or passed. It then
 * corrects to the exact scale and clears the view's scaling flag.
 */
class ScaleAnimator implements Runnable {
  static final float ZOOM_IN_FACTOR = 1.07f;
  static final float ZOOM_OUT_FACTOR = 0.93f;

  final ZoomImageView view;
  private float scaleStep;
  private float targetScale;
  private float pivotX;
  private float pivotY;

  public ScaleAnimator(ZoomImageView view, float targetScale, float pivotX, float pivotY) {
    this.view = view;
    this.targetScale = targetScale;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    // A target equal to the current scale picks the zoom-out step. One 0.93 step is applied, and
    // the snap then multiplies by 1/0.93 to return to the target.
    if (view.getCurrentScale() < this.targetScale) {
      scaleStep = ZOOM_IN_FACTOR;
    } else {
      scaleStep = ZOOM_OUT_FACTOR;
    }
  }

  @Override
  public void run() {
    Matrix matrix = view.matrix;
    matrix.postScale(scaleStep, scaleStep, pivotX, pivotY);
    view.fixTranslation();
    view.setImageMatrix(view.matrix);
    float currentScale = view.getCurrentScale();
    if ((scaleStep > 1f && currentScale < targetScale) ||
            (scaleStep < 1f && targetScale < currentScale)) {
      // 1000/60 is integer division, so frames are posted every 16 ms.
      view.postDelayed(this, 1000/60);
    } else {
      // Snap exactly to the target scale
      float deltaScale = targetScale / currentScale;
      view.matrix.postScale(deltaScale, deltaScale, pivotX, pivotY);
      view.fixTranslation();
      view.setImageMatrix(view.matrix);
      view.scaling = false;
    }
  }
}
