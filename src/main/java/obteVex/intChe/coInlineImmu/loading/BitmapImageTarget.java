/*
 * Handles the result of a bitmap load for a splash image view. A null bitmap leaves the view
 * without an image and paints its background with a color parsed from a decoded string. A loaded
 * bitmap is logged with the view's description and shown as the view's drawable.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class BitmapImageTarget implements BitmapCallback {
    final SplashAdView owner;
    final ImageView view;

    BitmapImageTarget(SplashAdView owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string, and nothing here catches it.
        if (bitmap == null) {
            byte[] nonce133 = new byte[] {  };
            byte[] key133 = new byte[] {  };
            this.view.setBackgroundColor(Color.parseColor(StringDecoders.decodeReordered((byte) 34, nonce133, key133)));
        } else {
            byte[] nonce134 = new byte[] {  };
            byte[] key134 = new byte[] {  };
            byte[] nonce135 = new byte[] {  };
            byte[] key135 = new byte[] {  };
            LogManager.logInfo(StringDecoders.decodeTrailing(nonce134, key134, (byte) 34), StringDecoders.decodeReordered((byte) 34, nonce135, key135) + this.view.toString());
            // Building the drawable with the owner activity's Resources gives it the display
            // density, so the bitmap is scaled to match the screen.
            this.view.setImageDrawable(new BitmapDrawable(owner.activity.getResources(), bitmap));
        }
    }
}
