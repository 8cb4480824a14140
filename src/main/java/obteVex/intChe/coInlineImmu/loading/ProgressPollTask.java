/*
 * Reads a progress value from a string resource and updates the owner's progress. On the UI thread
 * it then refreshes the countdown text and either animates the progress bar width or finishes the
 * splash. While progress is below 100 and a handler exists, it reposts the owner's
 * progressRunnable after progressDuration.
 */
package obteVex.intChe.coInlineImmu.loading;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.guardRvalue.gt0ewv.report.TextUtil;
import obteVex.intChe.coInlineImmu.resoHead;

import static app.codec.StringDecoders.decodeString;
import static app.codec.StringDecoders.decodeTrailing;

class ProgressPollTask implements Runnable {
  final SplashAdView owner;

  ProgressPollTask(SplashAdView splashView) { owner = splashView; }

  @Override
  public void run() {
    String progStr = resoHead.getStringResource(decodeString(new byte[]{}, (byte)34, new byte[]{}), owner.activity);
    if (TextUtil.isBlank(progStr)) {
      // A blank resource falls back to a built-in default string.
      progStr = decodeString(new byte[]{}, (byte)34, new byte[]{});
    }
    if (!TextUtil.isBlank(progStr)) {
      // Stays 1 when the string cannot be parsed as an integer.
      int val = 1;
      try {
        val = Integer.parseInt(progStr);
      } catch (Exception e) {
        LogManager.logWarn(decodeTrailing(new byte[]{}, new byte[]{}, (byte)34), e.getMessage());
      }
      // Saves the old value before updateProgress changes it, so the animation has a starting
      // width.
      owner.lastProgress = owner.progress;
      owner.updateProgress(val);
      if (val != owner.progress && owner.progressImage != null && owner.elements[3] != null) {
        owner.activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (owner.countdownText != null) {
              owner.countdownText.setText(owner.progress + decodeString(new byte[]{}, (byte)120, new byte[]{}));
            }
            // Uses the previous value, so finishing happens one poll after progress reaches 100,
            // and only when an animator exists.
            if (owner.lastProgress >= 100) {
              if (owner.progressAnimator != null) {
                owner.progressAnimator.removeAllUpdateListeners();
                owner.finishSplash();
              }
            } else {
              // Treats element 3's kind as a full width scaled by percent. For example, kind 600
              // with progress moving from 30 to 45 animates the width from 180 to 270.
              int fromVal = (int)((owner.elements[3].kind / 100.0) * owner.lastProgress);
              int toVal = (int)((owner.elements[3].kind / 100.0) * owner.progress);
              owner.animateWidth(fromVal, toVal);
            }
          }
        });
      }
    }
    if (owner.progress < 100 && owner.handler != null) {
      owner.handler.postDelayed(owner.progressRunnable, owner.progressDuration);
    }
  }
}
