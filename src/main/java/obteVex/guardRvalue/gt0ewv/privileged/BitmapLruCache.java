/*
 * Keeps bitmaps in a string-keyed memory cache and weighs each entry by its pixel memory in
 * kilobytes, so the limit given to the base cache is compared with kilobyte totals.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;

import obteVex.guardRvalue.gt0ewv.report.DeviceChecks;

class BitmapLruCache extends LruMemoryCache<String, Bitmap> {
    final ImageMemoryCache owner;

    BitmapLruCache(ImageMemoryCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    // Entry size in kilobytes.
    @Override
    @SuppressLint({"NewApi"})
    protected int sizeOf(String key, Bitmap bitmap) {
        super.sizeOf(key, bitmap);
        // Older releases lack getByteCount, so rowBytes times height gives the same byte count.
        // Integer division rounds down, for example 100x100 ARGB_8888 is 40000 bytes, which gives
        // 39.
        if (DeviceChecks.sdkLevel() < Build.VERSION_CODES.HONEYCOMB) {
            return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
        }
        return bitmap.getByteCount() / 1024;
    }
}
