/*
 * Shows a loaded bitmap in the holder's progressImage. The bitmap is wrapped in a BitmapDrawable
 * built with the holder activity's resources.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class BitmapLoadCallback implements BitmapCallback {
    final SplashAdView holder;

    BitmapLoadCallback(SplashAdView holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, so the image view keeps whatever drawable it already had.
        if (bitmap != null) {
            LogManager.logDebug(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}
                    , (byte) 34), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}
                    , (byte) 34) + bitmap.toString());
            holder.progressImage.setImageDrawable(new BitmapDrawable(holder.activity.getResources(), bitmap));
        }
    }
}
