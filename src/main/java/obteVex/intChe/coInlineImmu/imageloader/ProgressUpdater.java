/*
 * Polls a string resource for a progress percentage and pushes it into the SplashOverlay, then
 * reschedules itself. The value is parsed into an int, lastProgress is recorded and
 * advanceProgress is called. On the UI thread, the percent label is updated and the bar is
 * animated from the old width to the new one, or the overlay is finished once lastProgress reaches
 * 100. While progress stays below 100, the overlay's progressRunnable is posted again after
 * animationDuration.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.os.Handler;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;
import obteVex.intChe.coInlineImmu.resoHead;

import codec.StringDecryptor;

class ProgressUpdater implements Runnable {
    final SplashOverlay dialog;

    ProgressUpdater(SplashOverlay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        String value = resoHead.getStringResource(StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -70), this.dialog.activity);
        if (StringUtils.isBlank(value)) {
            // A blank resource value is replaced with a fallback string from StringDecryptor.
            value = StringDecryptor.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) -70);
        }
        // This stays 1 when parsing throws, so a bad value still moves progress through
        // advanceProgress.
        int progressValue = 1;
        if (!StringUtils.isBlank(value)) {
            try {
                progressValue = Integer.parseInt(value);
            } catch (Exception e) {
                FileLogger.info(StringDecryptor.decodeWithSeedLead((byte) -70, new byte[] {}, new byte[] {}), e.getMessage());
            }

            SplashOverlay overlay = this.dialog;
            // This snapshot is taken before advanceProgress, so the animation starts from the
            // value held before this tick.
            overlay.lastProgress = overlay.progress;
            this.dialog.advanceProgress(progressValue);
            // The UI update runs only when the parsed value differs from the overlay's progress
            // after advancing, the progress image exists, and frame config 3 is set.
            if (progressValue != this.dialog.progress && this.dialog.progressImage != null && this.dialog.frameConfigs[3] != null) {
                this.dialog.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ProgressUpdater.this.dialog.percentText != null) {
                            ProgressUpdater.this.dialog.percentText.setText(String.valueOf(ProgressUpdater.this.dialog.progress) + StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -78, new byte[] {}));
                        }

                        if (ProgressUpdater.this.dialog.lastProgress < 100) {
                            // Convert the old and new percentages into positions along the progress frame
                            int fromWidth = (int) ((double) ProgressUpdater.this.dialog.frameConfigs[3].width / 100.0D * (double) ProgressUpdater.this.dialog.lastProgress);
                            int toWidth = (int) ((double) ProgressUpdater.this.dialog.frameConfigs[3].width / 100.0D * (double) ProgressUpdater.this.dialog.progress);
                            ProgressUpdater.this.dialog.animateProgress(fromWidth, toWidth);
                        } else if (ProgressUpdater.this.dialog.progressAnimator != null) {
                            // Listeners are removed before finish so that no further updates reach
                            // the finished overlay. This path is skipped if no animator exists.
                            ProgressUpdater.this.dialog.progressAnimator.removeAllUpdateListeners();
                            ProgressUpdater.this.dialog.finish();
                        }
                    }
                });
            }
        }

        // Rescheduling stops once progress reaches 100, and also when the overlay has no handler.
        if (this.dialog.progress < 100) {
            SplashOverlay overlay = this.dialog;
            Handler handler = overlay.handler;
            if (handler != null) {
                handler.postDelayed(overlay.progressRunnable, overlay.animationDuration);
            }
        }

    }
}
