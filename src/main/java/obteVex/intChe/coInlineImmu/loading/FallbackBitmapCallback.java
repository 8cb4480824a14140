/*
 * Sets the owner's bottom image from a loaded bitmap. When the load yields null, it uses a
 * drawable resource looked up by name in the activity's own package instead.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import static app.codec.StringDecoders.decodeReordered;
import static app.codec.StringDecoders.decodeString;
import static app.codec.StringDecoders.decodeTrailing;

class FallbackBitmapCallback implements BitmapCallback {
    final SplashAdView owner;

    FallbackBitmapCallback(SplashAdView splash) { owner = splash; }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            LogManager.logInfo(decodeTrailing(new byte[]{}, new byte[]{}, (byte)34), decodeTrailing(new byte[]{}, new byte[]{}, (byte)34));
            // getIdentifier returns 0 when no resource of that name and type exists, and the id is
            // passed to setImageResource as is.
            int resId = owner.activity.getResources().getIdentifier(decodeReordered((byte)34, new byte[]{}, new byte[]{}), decodeString(new byte[]{}, (byte)34, new byte[]{}), owner.activity.getPackageName());
            owner.bottomImage.setImageResource(resId);
        } else {
            LogManager.logInfo(decodeTrailing(new byte[]{}, new byte[]{}, (byte)34), decodeReordered((byte)34, new byte[]{}, new byte[]{}) + bitmap.toString());
            // Building the drawable with the activity's resources lets it scale to the screen
            // density, rather than the default density.
            BitmapDrawable drawable = new BitmapDrawable(owner.activity.getResources(), bitmap);
            owner.bottomImage.setImageDrawable(drawable);
        }
    }
}
