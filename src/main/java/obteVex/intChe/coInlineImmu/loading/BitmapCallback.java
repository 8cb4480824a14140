/*
 * A one-method callback that receives a loaded bitmap, which may be null.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.graphics.Bitmap;

interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
