/*
 * Decodes a byte range into a Bitmap in two passes: the first reads only the dimensions, and the
 * second does a full decode at a power-of-two sample size chosen from those dimensions.
 */
package obteVex.guardRvalue.lib.imageloader.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * decode image bytes, sampled down to the requested size (0/0: no limit)
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static Bitmap decode(byte[] data, int offset, int length, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, length, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, offset, length, options);
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        // Doubles the sample while the halved image still meets both targets; for example,
        // 4000x3000 with a 1000x700 target gives sample 4 and a 1000x750 bitmap.
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
