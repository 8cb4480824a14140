/*
 * Receives the result of a bitmap load and shows it in the ImageView given at construction. A null
 * result leaves the view with only a background colour; otherwise the view is logged and the
 * bitmap is set as its drawable.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class ImageLoadCallback implements BitmapCallback {

    final SplashOverlay host;
    final ImageView imageView;

    ImageLoadCallback(SplashOverlay host, ImageView imageView) {
        this.host = host;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // No bitmap: fall back to a plain background colour
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decipher(new byte[]{}, (byte) -70, new byte[]{})));
        } else {
            FileLogger.log(StringDecoder.decode((byte) -70, new byte[]{}, new byte[]{}),
                    StringDecoder.decipher(new byte[]{}, (byte) -70, new byte[]{}) + imageView.toString());
            // The activity's resources give the BitmapDrawable the screen density, so the bitmap
            // is scaled like other drawables.
            imageView.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
        }
    }
}
