/*
 * Drives the splash progress bar from an animator's integer values: each value is used as the
 * bar's pixel width and turned into a percentage of frameConfigs[3].totalWidth for the text.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.animation.ValueAnimator;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

// Grows the progress bar and updates the percentage text; finishes at 100% or when the value drops to 0
class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final SplashOverlay host;

    ProgressAnimationListener(SplashOverlay host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (Integer) animation.getAnimatedValue();
        if (progress > 0) {
            // The double casts avoid integer division, and the ceiling rounds up. For example,
            // with totalWidth 400 a value of 397 gives 99.25, which becomes 100 and finishes the
            // overlay slightly before the full width.
            int percentage = (int) Math.ceil(
                    ((double) progress * 100) / ((double) host.frameConfigs[3].totalWidth));

            FileLogger.log(StringDecoder.decode((byte) -118, new byte[]{}, new byte[]{}),
                    String.format(StringDecoder.decode((byte) -118, new byte[]{}, new byte[]{}), percentage));

            // When percentText is null, only the bar width changes.
            if (host.percentText != null) {
                host.percentText.setText(percentage + StringDecoder.decode((byte) -118, new byte[]{}, new byte[]{}));
            }

            // Changing the layout params alone does not resize the view; requestLayout schedules
            // the pass that applies the new width.
            host.progressImage.getLayoutParams().width = progress;
            host.progressImage.requestLayout();

            if (percentage >= 100) {
                host.finish();
            }
        } else {
            host.finish();
        }
    }
}
