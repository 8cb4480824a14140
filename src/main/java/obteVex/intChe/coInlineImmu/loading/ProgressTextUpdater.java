/*
 * Typewriter-style text updater: each animator update passes host.subtitleText, 0 and the animated
 * value to SplashAdView.truncateUtf8, then shows the result in typewriterText.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.animation.ValueAnimator;

class ProgressTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView host;

    ProgressTextUpdater(SplashAdView host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        this.host.typewriterText.setText(SplashAdView.truncateUtf8(this.host.subtitleText, 0, animatedValue));
    }
}
