/*
 * Puts a loaded bitmap on the owner's background image as a density-aware drawable. A null bitmap
 * leaves the current background unchanged.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class SplashBitmapCallback implements BitmapCallback {
  final SplashAdView owner;

  SplashBitmapCallback(SplashAdView ref) { owner = ref; }

  @Override
  public void onBitmapLoaded(Bitmap bmp) {
    if (bmp != null) {
      BitmapDrawable drawable = new BitmapDrawable(owner.activity.getResources(), bmp);
      owner.backgroundImage.setImageDrawable(drawable);
    }
  }
}
