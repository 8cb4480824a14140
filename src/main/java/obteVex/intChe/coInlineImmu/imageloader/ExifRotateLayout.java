/*
 * Stacks a CropImageView under a BorderOverlayView, both filling this layout. The image padding
 * and the overlay border use the same pixel width, so the crop area lines up with the unmasked
 * window. loadImage reads the file's EXIF orientation, decodes the file, rotates the bitmap
 * upright and shows it. getBitmap returns the cropped result from the image view.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.codec.StringDecoder;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.FileInputStream;

public class ExifRotateLayout extends RelativeLayout {

    private CropImageView imageView;
    private BorderOverlayView borderView;
    private String logTag = StringDecoder.decodeWithSeedFirst( new byte[] {  }, (byte) 0x88, new byte[] {  });
    public ExifRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageView = new CropImageView(context);
        borderView = new BorderOverlayView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(imageView, params);
        addView(borderView, params);
        // borderWidth is a field declared further down, and its initializer runs before this
        // constructor body, so it is 20 here. That is 20 dp converted to pixels, for example 40 px
        // at density 2.0.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
        imageView.setHorizontalPadding(borderWidth);
        borderView.setBorderSize(borderWidth);
    }


    /**
     * Maps EXIF orientation to clockwise degrees. The rotate-90, rotate-180 and rotate-270 values
     * give 90, 180 and 270. Normal, flipped, transposed or missing orientations give 0, as do a
     * null or empty path and any read failure.
     */
    private static int readExifRotation(String filePath) {
        if (android.text.TextUtils.isEmpty(filePath)) return 0;
        int rotationDegrees = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(StringDecoder.decodeWithSeedLead((byte) 0x88, new byte[] {  }, new byte[] {  }),
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegrees = 270;
                    break;
            }
        } catch (Exception e) {
            // unreadable EXIF data: treat the image as unrotated
        }

        return rotationDegrees;
    }

    /**
     * Returns null for null input; otherwise it builds a new bitmap with filtering, so a 90-degree
     * turn of a 4000x3000 image yields 3000x4000.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private int borderWidth = 20;

    /**
     * Stores the value only; the child views keep the padding and border size set in the
     * constructor.
     */
    public void setBorderWidth(int px) {
        borderWidth = px;
    }

    /**
     * Any failure, such as a missing file or a failed decode, is logged under logTag and leaves
     * the image view showing its previous bitmap.
     */
    public void loadImage(String imagePath, boolean borderSupport) {
        try {
            FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) 0x88, new byte[] {  }, new byte[] {  }), StringDecoder.decodeWithSeedLead((byte) 0x88, new byte[] {  }, new byte[] {  }) + imagePath);
            int rotation = readExifRotation(imagePath);
            FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) 0x88, new byte[] {  }, new byte[] {  }), StringDecoder.decodeWithSeedLast( new byte[] {  }, new byte[] {  }, (byte) 0x88) + rotation);
            FileInputStream fis = new FileInputStream(imagePath);
            FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) 0x88, new byte[] {  }, new byte[] {  }), StringDecoder.decodeWithSeedLast( new byte[] {  }, new byte[] {  }, (byte) 0x88));
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD());
            if (bitmap != null) {
                if (rotation != 0) {
                    bitmap = rotateBitmap(bitmap, rotation);
                } else {
                    bitmap = rotateBitmap(bitmap, 0);
                }
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            FileLogger.debug(logTag, e.getMessage());
        }
    }

    public Bitmap getBitmap() {
        return imageView.getCroppedBitmap();
    }
}
