/*
 * On each animator frame, sets the holder's progressImage width in pixels to the animated int
 * value.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.animation.ValueAnimator;

class ResizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView holder;

    ResizeAnimatorListener(SplashAdView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (holder.progressImage != null) {
            // The cast requires the animator to produce Integer values.
            int animatedValue = (int) animation.getAnimatedValue();
            // Zero or negative values are skipped. requestLayout is needed because editing the
            // layout params alone does not remeasure the view.
            if (animatedValue > 0) {
                holder.progressImage.getLayoutParams().width = animatedValue;
                holder.progressImage.requestLayout();
            }
        }
    }
}
