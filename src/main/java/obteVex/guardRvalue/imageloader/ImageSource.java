package obteVex.guardRvalue.imageloader;

import android.graphics.Bitmap;

/**
 * where image data comes from
 */
public interface ImageSource {

    Bitmap getBitmap(String url);

    byte[] getBytes(String url);
}
