/*
 * Drives a splash countdown from a ValueAnimator. Each update turns the animated integer into a
 * rounded-up percentage of host.elements[3].kind and writes it to countdownText. The raw value is
 * used as progressImage's width in pixels. finishSplash is called when the percentage reaches 100
 * or when the value is zero or less.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.animation.ValueAnimator;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ProgressBarUpdater implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView host;

    ProgressBarUpdater(SplashAdView host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (Integer) animation.getAnimatedValue();
        if (progress > 0) {
            // Example: progress 150 with kind 300 gives 50.0, which becomes 50. Progress 301 gives
            // ceil(100.33) = 101, so finishSplash runs. If kind is 0, the double division gives
            // Infinity, which casts to Integer.MAX_VALUE and finishes at once.
            int integer = (int) Math.ceil(((progress * 100.0d) / this.host.elements[3].kind));
            byte[] nonce136 = new byte[] {  };
            byte[] key136 = new byte[] {  };
            byte[] nonce137 = new byte[] {  };
            byte[] key137 = new byte[] {  };
            LogManager.logInfo(StringDecoders.decodeTrailing(nonce136, key136, (byte) 77), String.format(StringDecoders.decodeString(nonce137, (byte) 77, key137), Integer.valueOf(integer)));
            if (this.host.countdownText != null) {
                byte[] nonce138 = new byte[] {  };
                byte[] key138 = new byte[] {  };
                this.host.countdownText.setText(integer + StringDecoders.decodeTrailing(nonce138, key138, (byte) 77));
            }
            // The animator's range is also the bar's width in pixels. requestLayout is needed for
            // the changed width to be applied.
            this.host.progressImage.getLayoutParams().width = progress;
            this.host.progressImage.requestLayout();
            if (integer >= 100) {
                this.host.finishSplash();
            }
        } else {
            this.host.finishSplash();
        }
    }
}
