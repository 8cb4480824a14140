/*
 * Shows the splash overlay's logo once a bitmap load reports back. A loaded bitmap is wrapped in a
 * BitmapDrawable built with the activity's resources. A null bitmap instead falls back to a
 * drawable resource looked up by name in the app's own package.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

class ImageCallback implements BitmapCallback {
    final SplashOverlay dialog;

    ImageCallback(SplashOverlay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // Fall back to a bundled drawable resource when no bitmap was loaded
            FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte) -70, new byte[] {}, new byte[] {}), StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -70, new byte[] {}));
            // getIdentifier searches the activity's package for a resource whose name and type
            // come from StringDecryptor, and returns 0 when there is no match.
            int identifier = this.dialog.activity.getResources().getIdentifier(StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -70, new byte[] {}), StringDecryptor.decodeWithSeedFirst(new byte[] {}, (byte) -70, new byte[] {}), this.dialog.activity.getPackageName());
            this.dialog.logoImage.setImageResource(identifier);
        } else {
            FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte) -70, new byte[] {}, new byte[] {}), StringDecryptor.decodeWithSeedLead((byte) -70, new byte[] {}, new byte[] {}) + bitmap.toString());
            this.dialog.logoImage.setImageDrawable(new BitmapDrawable(this.dialog.activity.getResources(), bitmap));
        }

    }
}
