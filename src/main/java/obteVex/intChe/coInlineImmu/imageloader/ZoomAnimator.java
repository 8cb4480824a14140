/*
 * Animates a ZoomImageView's matrix toward a target scale by scaling it by a fixed ratio about a
 * pivot on each frame and rescheduling itself on the view about every 16 ms. Each step clamps the
 * matrix through the view and applies it. Once the target is reached or passed, one corrective
 * scale lands exactly on it and clears the view's layoutPending flag. The direction is chosen
 * once, in the constructor, from the view's scale at that moment.
 */
package obteVex.intChe.coInlineImmu.imageloader;

class ZoomAnimator implements Runnable {

    final ZoomImageView target;
    private float targetScale;
    private float pivotX;
    private float pivotY;
    private float stepScale;
    /**
     * Per-frame growth ratio: going from 1.0 to 2.0, if clamping leaves the scale unchanged, takes
     * 11 steps (1.07^10 is about 1.967 and 1.07^11 about 2.105) before the final correction.
     */
    static final float ZOOM_IN_SCALE = 1.07f;


    static final float ZOOM_OUT_SCALE = 0.93f;


    public ZoomAnimator(ZoomImageView target, float targetScale, float pivotX, float pivotY) {
        this.target = target;
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // When the current scale already equals the target, zoom out is chosen; the first step
        // shrinks by 0.93 and the correction then scales back up to the target.
        if (target.getScale() < this.targetScale) {
            this.stepScale = ZOOM_IN_SCALE;
        } else {
            this.stepScale = ZOOM_OUT_SCALE;
        }
    }

    @Override
    public void run() {
        target.matrix.postScale(stepScale, stepScale, pivotX, pivotY);

        target.clampToBounds();

        target.setImageMatrix(target.matrix);

        float currentScale = target.getScale();

        // keep stepping every frame until the target scale is passed, then snap to it exactly
        if (stepScale > 1.0f && currentScale < targetScale || stepScale < 1.0f && targetScale < currentScale) {

            target.postDelayed(this, 16);
        } else {

            // The ratio is relative to the current scale, so post-multiplying by it lands on the
            // target: at 2.105 with a target of 2.0 the ratio is about 0.95.
            float targetScale1 = targetScale / currentScale;

            target.matrix.postScale(targetScale1, targetScale1, pivotX, pivotY);

            target.clampToBounds();

            target.setImageMatrix(target.matrix);

            target.layoutPending = false;
        }
    }
}
